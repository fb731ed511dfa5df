/*
 * Tab holding a single WebView that shows an online chat page and supports the page's fullscreen
 * mode. initView installs a chrome client that swaps the WebView for the page's custom view on the
 * root layout, and swaps it back when that view is dismissed. The page is set up through
 * WebViewUtils in onResume, so that setup runs again each time the fragment resumes.
 */
package com.alberia.xinfang.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

import com.alberia.xinfang.databinding.FragmentMsgBinding;
import com.alberia.xinfang.utils.WebViewUtils;

public class FragmentPetition extends BaseFagment {

    FragmentMsgBinding fragmentMsgBinding;
    /**
     * Holds the fullscreen view between show and hide, so onHideCustomView removes the same view
     * it added.
     */
    View customView;

    @Override
    protected View initContentView() {
        fragmentMsgBinding = FragmentMsgBinding.inflate(LayoutInflater.from(mContext));
        return fragmentMsgBinding.getRoot();
    }

    @Override
    protected void initView() {
        // The WebView is hidden while the page's custom fullscreen view takes its place, and made
        // visible again when that view is dismissed.
        fragmentMsgBinding.wb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                fragmentMsgBinding.wb.setVisibility(View.GONE);
                customView = view;
                // The view is added at full size to the binding root, which must be a ViewGroup
                // for addView to compile.
                fragmentMsgBinding.getRoot().addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                super.onShowCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                fragmentMsgBinding.wb.setVisibility(View.VISIBLE);
                fragmentMsgBinding.getRoot().removeView(customView);
                super.onHideCustomView();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected Context getActivityContext() {
        return getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume rather than once, so the chat page is set up again each time the
        // tab comes back.
        WebViewUtils.initWebviewDatas(getActivity(), fragmentMsgBinding.wb,
                "http://bwt.zoosnet.net/LR/Chatpre.aspx?id=YOUR_CHAT_ACCOUNT_ID&lng=cn&oname=000");
    }

}
