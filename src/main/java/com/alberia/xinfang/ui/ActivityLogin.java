/*
 * Logs a user in with a phone number and an SMS code, stores the returned JWT under the "header"
 * preference and then closes. The code button starts a 60-second countdown and requests a code;
 * the login button sends the phone number and code. Both buttons check their input through
 * getEditText, which also copies the inputs into str_Phone and str_VerificationCode for the
 * request calls. setTextClick turns two phrases of the agreement text into links to web pages.
 */
package com.alberia.xinfang.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;

import com.alberia.xinfang.bean.LoginEntity;
import com.alberia.xinfang.databinding.ActivityLoginBinding;
import com.alberia.xinfang.http.NetCallback;
import com.alberia.xinfang.http.RetrofitHelper;
import com.alberia.xinfang.http.RxHelper;
import com.alberia.xinfang.utils.PreferencesUtil;
import com.alberia.xinfang.utils.WebViewUtils;

public class ActivityLogin extends BaseActivity {
    ActivityLoginBinding activityLoginBinding;
    MyCountDownTimer myCountDownTimer;
    /**
     * 手机号码
     */
    String str_Phone;
    /**
     * 验证码
     */
    String str_VerificationCode;

    @Override
    protected View initContentView() {
        activityLoginBinding = ActivityLoginBinding.inflate(LayoutInflater.from(this));
        return activityLoginBinding.getRoot();
    }

    @Override
    protected void initData() {
        // 60,000 ms in 1,000 ms steps; created here, started by the code button, and cancelled on
        // failure or in onDestroy.
        myCountDownTimer = new MyCountDownTimer(60 * 1000, 1000);
    }

    @Override
    protected void initView() {
        setTextClick();
        activityLoginBinding.ivVerificationCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing false skips the code check, since no code has been sent yet.
                if (getEditText(false)) {
                    // The countdown starts before the request, and its ticks keep the button
                    // disabled so repeated taps send no further requests.
                    myCountDownTimer.start();
                    RxHelper.HttpRequest(RetrofitHelper.getRetrofit().getVerificationCode(str_Phone), new NetCallback<Boolean>() {
                        @Override
                        public void onCompleted(Boolean booleanResponse) {}

                        @Override
                        public void onFailed(String error) {
                            super.onFailed(error);
                            myCountDownTimer.cancel();
                            activityLoginBinding.ivVerificationCode.setText("获取验证码");
                            activityLoginBinding.ivVerificationCode.setClickable(true);

                        }
                    });

                }
            }
        });

        activityLoginBinding.ivLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getEditText(true)) {
                    showWaiting();
                    // The third argument is the fixed "1111" on every login.
                    RxHelper.HttpRequest(RetrofitHelper.getRetrofit().loginMethod(str_Phone, str_VerificationCode, "1111"), new NetCallback<LoginEntity>() {
                        @Override
                        public void onCompleted(LoginEntity loginEntity) {
                            dimissWaiting();
                            // An empty JWT leaves the user on this screen with the waiting dialog
                            // closed and no message.
                            if (!TextUtils.isEmpty(loginEntity.getJwt())) {
                                PreferencesUtil.putString("header", loginEntity.getJwt());
                                finish();
                            }

                        }

                        @Override
                        public void onFailed(String error) {
                            super.onFailed(error);
                            dimissWaiting();
                        }
                    });
                }

            }
        });
    }

    /**
     * Copies both inputs into the fields, then checks phone, code (only when forLogin is true) and
     * the agreement checkbox, in that order. The first failing check shows its toast.
     */
    private boolean getEditText(boolean forLogin) {
        str_Phone = activityLoginBinding.etPhone.getText().toString();
        str_VerificationCode = activityLoginBinding.etVerificationCode.getText().toString();

        if (TextUtils.isEmpty(str_Phone)) {
            showToast("手机号不能为空");
            return false;
        }

        if (forLogin && TextUtils.isEmpty(str_VerificationCode)) {
            showToast("验证码不能为空");
            return false;
        }

        if (!activityLoginBinding.checkbox.isChecked()) {
            showToast("请勾选用户协议");
            return false;
        }

        return true;
    }

    private void setTextClick() {
        // The agreement box starts unchecked each time the screen is created, so getEditText
        // blocks both buttons until it is ticked.
        activityLoginBinding.checkbox.setChecked(false);
        // LinkMovementMethod lets the ClickableSpans receive taps, and the transparent highlight
        // keeps a coloured block from showing when a link is pressed.
        activityLoginBinding.tvDescription.setMovementMethod(LinkMovementMethod.getInstance());
        activityLoginBinding.tvDescription.setHighlightColor(Color.TRANSPARENT);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("我已经仔细阅读同意用户服务条款和用户隐私协议");
        // In the 22-character text, 9 to 15 covers the terms-of-service phrase and 16 to 22 the
        // privacy phrase, leaving the 和 at index 15 plain; the offsets have to follow any change
        // to the text.
        builder.setSpan(new TextClick(1), 9, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new TextClick(2), 16, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        activityLoginBinding.tvDescription.setText(builder);
    }

    private class TextClick extends ClickableSpan {

        /**
         * The value 1 opens the terms page; any other value opens the privacy page.
         */
        int index;

        public TextClick(int i) {
            index = i;

        }

        @Override
        public void onClick(View widget) {
            if (index == 1) {
                WebViewUtils.jumpWebActivty(mContext, "用户服务条款",
                        "http://app.vendor.example/apphtml/PetitionLetterPage/append_01.html");
            } else {
                WebViewUtils.jumpWebActivty(mContext, "用户隐私协议",
                        "http://app.vendor.example/apphtml/PetitionLetterPage/append_02.html");
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Both links are drawn in the same colour and underlined.
            ds.setColor(Color.parseColor("#57CAB6"));
            ds.setUnderlineText(true);
        }
    }

    private class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick keeps the button disabled and shows the whole seconds left, for example
            // 42,300 ms left shows 42秒.
            activityLoginBinding.ivVerificationCode.setClickable(false);
            activityLoginBinding.ivVerificationCode.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            // When the time runs out, the button is enabled again with a retry label.
            activityLoginBinding.ivVerificationCode.setText("重新获取");
            activityLoginBinding.ivVerificationCode.setClickable(true);
        }
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so they cannot update the views of a destroyed screen.
        myCountDownTimer.cancel();
    }
}
