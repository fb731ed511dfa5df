/*
 * Wraps one private SharedPreferences file, opened by name in the constructor, with string and
 * boolean getters and setters. Several instances made with the same name share one file, as the
 * permissions answer does.
 */
package com.alberia.xinfang.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A named SharedPreferences file.
 */
public class SPUtils {

    private final SharedPreferences sp;

    public SPUtils(Context context, String name) {
        // MODE_PRIVATE limits the file to this app.
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /*未保存时返回null*/
    public String getString(String key) {
        return sp.getString(key, null);
    }

    public void putString(String key, String value) {
        // apply updates the in-memory value at once and writes it to disk in the background.
        sp.edit().putString(key, value).apply();
    }

    /*未保存时返回false*/
    public boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }
}
