/*
 * Shows a web page whose title and URL come from the "webTitle" and "webUrl" extras; loading is
 * handed to WebViewUtils. A WebChromeClient handles full-screen video. It hides the WebView and
 * title bar and puts the video view into a separate container, then reverses this on exit. Each
 * time it also flips the screen orientation.
 */
package com.alberia.xinfang.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;

import com.alberia.xinfang.databinding.ActivityWebBinding;
import com.alberia.xinfang.utils.WebViewUtils;

public class ActivityWeb extends BaseActivity {

    ActivityWebBinding activityWebBinding;
    String title;
    String url;

    @Override
    protected View initContentView() {
        activityWebBinding = ActivityWebBinding.inflate(LayoutInflater.from(mContext));
        return activityWebBinding.getRoot();
    }

    @Override
    protected void initView() {
        activityWebBinding.titleBar.setVisibility(View.VISIBLE);
        activityWebBinding.titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        title  = intent.getStringExtra("webTitle");
        url  = intent.getStringExtra("webUrl");
        activityWebBinding.titleBar.setTitle(title);


        // The client is set before initWebviewDatas loads the URL, so full-screen requests from
        // the page reach it.
        activityWebBinding.wb.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // fullScreen flips orientation based on the current one. Here a portrait screen
                // turns to landscape; the matching call in onHideCustomView turns it back.
                fullScreen();
                activityWebBinding.wb.setVisibility(View.GONE);
                activityWebBinding.flVideoContainer.setVisibility(View.VISIBLE);
                activityWebBinding.flVideoContainer.addView(view);
                activityWebBinding.titleBar.setVisibility(View.GONE);
                super.onShowCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                fullScreen();
                activityWebBinding.wb.setVisibility(View.VISIBLE);
                activityWebBinding.flVideoContainer.setVisibility(View.GONE);
                // Removing the video view lets the next onShowCustomView add a new one to an empty
                // container.
                activityWebBinding.flVideoContainer.removeAllViews();
                activityWebBinding.titleBar.setVisibility(View.VISIBLE);
                super.onHideCustomView();
            }
        });
        WebViewUtils.initWebviewDatas(this,activityWebBinding.wb,url);
    }


    @Override
    protected Context getActivityContext() {
        return this;
    }
    // 全屏-----切换屏幕
    private void fullScreen() {
        // 获取横竖屏状态  如果是竖屏
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // 设置横屏显示
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            // 如果是横屏的话--切换竖屏
            // 切换成竖屏
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

}
