/*
 * Sends the text typed into one message box through the same setFeedBack request the feedback
 * screen uses, then closes on success. The binding made in initContentView is what initView's
 * listeners read; initData is empty.
 */
package com.alberia.xinfang.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.alberia.xinfang.databinding.ActivityJuzhangMailBinding;
import com.alberia.xinfang.http.NetCallback;
import com.alberia.xinfang.http.RetrofitHelper;
import com.alberia.xinfang.http.RxHelper;

public class ActivityJuzhangMail extends BaseActivity {
    ActivityJuzhangMailBinding activityJuzhangMailBinding;

    @Override
    protected View initContentView() {
        activityJuzhangMailBinding = ActivityJuzhangMailBinding.inflate(LayoutInflater.from(mContext));
        return activityJuzhangMailBinding.getRoot();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The left area of the title bar only finishes the activity.
        activityJuzhangMailBinding.titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        activityJuzhangMailBinding.ivCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String str_Content = activityJuzhangMailBinding.etMsg.getText().toString();
                // Only an empty field is refused; text of spaces alone passes TextUtils.isEmpty
                // and is submitted.
                if (TextUtils.isEmpty(str_Content)) {
                    showToast("填写信息不能为空");
                } else {
                    // The fixed "1" first argument is the same as on the feedback screen; any
                    // successful reply, whatever its Boolean, shows the success toast and
                    // finishes.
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
