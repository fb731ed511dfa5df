/*
 * Reads the installed app's version code and version name from its own package entry in
 * PackageManager, and falls back to 0 or an empty string if that entry is not found.
 */
package com.alberia.xinfang.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Version of the installed app, as PackageManager reports it.
 */
public class VersionUtils {

    public static int packageCode(Context context) {
        try {
            // Flag 0 asks for the basic PackageInfo, which already holds the version fields.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // 0 compares lower than any real version code.
            return 0;
        }
    }

    public static String packageName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
