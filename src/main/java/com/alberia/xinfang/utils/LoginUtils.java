/*
 * Reports logged in when a non-empty token is stored in the preferences.
 */
package com.alberia.xinfang.utils;

import android.text.TextUtils;

public class LoginUtils {

    /*已保存非空的登录令牌("header")即为已登录*/
    public static boolean isLogin() {
        return !TextUtils.isEmpty(PreferencesUtil.getString("header"));
    }
}
