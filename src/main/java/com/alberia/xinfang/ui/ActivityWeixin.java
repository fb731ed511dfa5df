/*
 * Screen whose only behaviour is that the title bar's left button closes it; everything it shows
 * comes from its layout.
 */
package com.alberia.xinfang.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.alberia.xinfang.databinding.ActivityWeixinBinding;

public class ActivityWeixin extends BaseActivity {

    ActivityWeixinBinding activityWeixinBinding;

    @Override
    protected View initContentView() {
        activityWeixinBinding = ActivityWeixinBinding.inflate(LayoutInflater.from(mContext));
        return activityWeixinBinding.getRoot();
    }

    @Override
    protected void initView() {

        activityWeixinBinding.titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }

    /**
     * Nothing is loaded here; the screen has no data of its own.
     */
    @Override
    protected void initData() {

    }

}
