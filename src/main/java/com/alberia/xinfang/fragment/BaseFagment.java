/*
 * Abstract base fragment that fixes the setup order for its subclasses. onCreateView first stores
 * the context from getActivityContext and then builds the layout through initContentView; once the
 * view exists, onViewCreated runs initView and then initData. Subclasses must therefore create
 * their binding in initContentView, because initView and initData rely on it. It also provides a
 * network check and a short toast helper.
 */
package com.alberia.xinfang.fragment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class BaseFagment extends Fragment {

    Context mContext;
    View view;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This is set before initContentView so that subclasses can inflate their layout with
        // mContext.
        mContext = getActivityContext();
        return initContentView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs before initData, so the loading code finds adapters and listeners already
        // in place.
        initView();
        initData();
    }

    public void showEmptyLayout(){
        view.setVisibility(View.VISIBLE);
    }

    public void hideEmptyLayout(){
        view.setVisibility(View.GONE);
    }

    protected abstract View initContentView();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract Context getActivityContext();

    /**
     * 判断网络是否连接
     */
    public boolean isNetworkConnected() {
        // Until a context has been stored, this reports no network instead of querying the system.
        if (this.mContext != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            // Returns true only when an active network exists and reports itself available; no
            // active network gives null and therefore false.
            return mNetworkInfo != null && mNetworkInfo.isAvailable();
        }
        return false;
    }

    public void showToast(String message){
        Toast.makeText(getActivity(),message,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
