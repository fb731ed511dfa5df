package com.alberia.xinfang.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static access to the app's own preferences file, through the application context. The login
 * token is kept here under "header".
 */
public class PreferencesUtil {

    private static final String NAME = "xinfang";

    private static SharedPreferences getPreferences() {
        return ContextUtils.getApplication().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    /*未保存时返回null*/
    public static String getString(String key) {
        return getPreferences().getString(key, null);
    }
}
