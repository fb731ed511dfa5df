package com.alberia.xinfang.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.alberia.xinfang.databinding.ActivityWeixinBinding;

/**
 * Screen with a title bar whose left button closes it. All content comes from the layout.
 */
public class ActivityWeixin extends BaseActivity {

    ActivityWeixinBinding activityFeedBackBinding;

    @Override
    protected View initContentView() {
        activityFeedBackBinding = ActivityWeixinBinding.inflate(LayoutInflater.from(mContext));
        return activityFeedBackBinding.getRoot();
    }

    @Override
    protected void initView() {

        activityFeedBackBinding.titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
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
     * Nothing to load; the layout is static.
     */
    @Override
    protected void initData() {

    }

}
