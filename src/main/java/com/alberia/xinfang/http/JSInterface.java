/*
 * Exposes two methods that JavaScript in a WebView page can call. A success call finishes the held
 * activity, and a failure call only logs its message.
 */
package com.alberia.xinfang.http;

import android.app.Activity;
import android.util.Log;
import android.webkit.JavascriptInterface;

public class JSInterface {

    Activity activity;

    public JSInterface(Activity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void onSuccess() {
        // H5调用原生Android的方法
        activity.finish();
        Log.e("lc", "-----1-------");
    }

    @JavascriptInterface
    public void onFaild(String message) {
        // H5调用原生Android的方法
        Log.e("lc", "-----2-----" + message);
    }
}
