/*
 * Version check result: an integer version code plus update status, change notes and upgrading
 * strings, all read-only.
 */
package com.alberia.xinfang.bean;

public class VersionEntity {

    private int versionCode;
    /**
     * "2" asks for an update.
     */
    private String updateStatus;
    private String modifyContent;
    private String upgrading;

    public int getVersionCode() {
        return versionCode;
    }

    public String getUpdateStatus() {
        return updateStatus;
    }

    public String getModifyContent() {
        return modifyContent;
    }

    public String getUpgrading() {
        return upgrading;
    }
}
