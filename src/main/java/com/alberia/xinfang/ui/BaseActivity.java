/*
 * Base of every screen: onCreate sets mContext, installs the view from initContentView, then calls
 * initView and initData in that order, so subclasses can use mContext while inflating and have
 * their listeners set before any data arrives. It also offers a toast, a reusable waiting dialog
 * and a network check.
 */
package com.alberia.xinfang.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Template for every screen: a subclass supplies its content view, then sets it up and loads its
 * data, in the same order as BaseFagment.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context mContext;
    private AlertDialog waitingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first, because subclasses inflate their views with mContext.
        mContext = getActivityContext();
        setContentView(initContentView());
        initView();
        initData();
    }

    protected abstract View initContentView();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract Context getActivityContext();

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showWaiting() {
        // Built once on first use and reused; setCancelable(false) keeps a back press from closing
        // it.
        if (waitingDialog == null) {
            waitingDialog = new AlertDialog.Builder(this)
                    .setMessage("请稍候...")
                    .setCancelable(false)
                    .create();
        }
        waitingDialog.show();
    }

    public void dimissWaiting() {
        // Does nothing when the dialog was never built or is already hidden.
        if (waitingDialog != null && waitingDialog.isShowing()) {
            waitingDialog.dismiss();
        }
    }

    /**
     * 判断网络是否连接
     */
    public boolean isNetworkConnected() {
        // Before onCreate sets mContext this returns false without querying.
        if (this.mContext != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            return mNetworkInfo != null && mNetworkInfo.isAvailable();
        }
        return false;
    }
}
