/*
 * Settings screen with a back button, a version text filled from VersionUtils.packageName, and a
 * logout button that clears the stored token and closes the screen. Nothing is loaded from the
 * server.
 */
package com.alberia.xinfang.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.alberia.xinfang.databinding.ActivitySettingBinding;
import com.alberia.xinfang.utils.PreferencesUtil;
import com.alberia.xinfang.utils.VersionUtils;

/**
 * Settings: shows the installed version and logs out.
 */
public class ActivitySetting extends BaseActivity {
    ActivitySettingBinding activitySettingBinding;

    @Override
    protected View initContentView() {
        activitySettingBinding = ActivitySettingBinding.inflate(LayoutInflater.from(mContext));
        return activitySettingBinding.getRoot();
    }

    @Override
    protected void initView() {
        activitySettingBinding.titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        activitySettingBinding.tvVersion.setText(VersionUtils.packageName(mContext));
        //退出登录
        activitySettingBinding.ivLoginOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty token counts as logged out, so the 我的 tab shows its logged-out header.
                PreferencesUtil.putString("header", "");
                // Clearing "header" also stops OkHttpHelper's interceptor from sending a token on
                // later requests, since it skips empty values; no server call is made for logout.
                showToast("已退出登录");
                finish();
            }
        });
    }

    /**
     * Empty: this screen has nothing to fetch.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected Context getActivityContext() {
        return this;
    }
}
