/*
 * Read-only profile of the current user; ActivityMyInfo copies its five strings into its edit
 * fields.
 */
package com.alberia.xinfang.bean;

public class MyInfoEntity {

    private String nickname;
    private String gender;
    private String birthday;
    private String QQ;
    private String address;

    public String getNickname() {
        return nickname;
    }

    public String getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getQQ() {
        return QQ;
    }

    public String getAddress() {
        return address;
    }
}
