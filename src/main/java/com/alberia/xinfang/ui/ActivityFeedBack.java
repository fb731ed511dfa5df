/*
 * Collects free text from one input and posts it with setFeedBack, closing the screen once the
 * request succeeds. The binding created in initContentView is what the click handlers set up in
 * initView read; initData does nothing here.
 */
package com.alberia.xinfang.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.alberia.xinfang.databinding.ActivityFeedBackBinding;
import com.alberia.xinfang.http.NetCallback;
import com.alberia.xinfang.http.RetrofitHelper;
import com.alberia.xinfang.http.RxHelper;

public class ActivityFeedBack extends BaseActivity {
    ActivityFeedBackBinding activityFeedBackBinding;

    @Override
    protected View initContentView() {
        activityFeedBackBinding = ActivityFeedBackBinding.inflate(LayoutInflater.from(mContext));
        return activityFeedBackBinding.getRoot();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The title bar's left area acts as a back button and only finishes the activity.
        activityFeedBackBinding.titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        activityFeedBackBinding.ivCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String str_Content = activityFeedBackBinding.etMsg.getText().toString();
                // TextUtils.isEmpty refuses only null or zero-length text, so an entry of spaces
                // alone is still sent.
                if (TextUtils.isEmpty(str_Content)) {
                    showToast("填写信息不能为空");
                } else {
                    // The first argument is the fixed "1" on every submission; the Boolean in the
                    // reply is not checked, so reaching onCompleted alone counts as success.
                    RxHelper.HttpRequest(RetrofitHelper.getRetrofit().setFeedBack("1" , str_Content), new NetCallback<Boolean>() {
                        @Override
                        public void onCompleted(Boolean booleanResponse) {
                            showToast("提交成功");
                            finish();
                        }

                        @Override
                        public void onFailed(String error) {
                            super.onFailed(error);
                        }
                    });
                }
            }
        });
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }
}
