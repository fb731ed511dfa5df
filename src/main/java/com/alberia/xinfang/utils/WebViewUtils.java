package com.alberia.xinfang.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alberia.xinfang.http.JSInterface;
import com.alberia.xinfang.ui.ActivityWeb;

public class WebViewUtils {

    /**
     * Opens ActivityWeb on the given page, titled by title.
     */
    public static void jumpWebActivty(Context context, String title, String url) {
        Intent intent = new Intent(context, ActivityWeb.class);
        intent.putExtra("webTitle", title);
        intent.putExtra("webUrl", url);
        context.startActivity(intent);
    }

    /**
     * Sets the WebView up for the app's H5 pages and loads url. Links open inside the WebView; the
     * page reaches JSInterface (bound to activity) as window.android.
     */
    public static void initWebviewDatas(Activity activity, WebView webView, String url) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.addJavascriptInterface(new JSInterface(activity), "android");
        webView.loadUrl(url);
    }
}
