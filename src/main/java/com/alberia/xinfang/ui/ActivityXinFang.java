/*
 * Petition hub: a one-image banner on top and a set of entries, each wired in initViewListener to
 * open a native screen, a web page through WebViewUtils, the phone dialer, or a web page whose
 * address is first fetched from the server. initView builds the banner before the listeners;
 * initData does nothing, so no request runs until the 快手 entry is tapped. The two video-list
 * entries share ActivityVideoList and differ only in their type and title extras.
 */
package com.alberia.xinfang.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import com.alberia.xinfang.R;
import com.alberia.xinfang.adapter.BannerAdapter;
import com.alberia.xinfang.databinding.ActivityXinFangBinding;
import com.alberia.xinfang.http.NetCallback;
import com.alberia.xinfang.http.RetrofitHelper;
import com.alberia.xinfang.http.RxHelper;
import com.alberia.xinfang.utils.WebViewUtils;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Petition hub: each entry opens one petition screen or page.
 */
public class ActivityXinFang extends BaseActivity {
    ActivityXinFangBinding activityXinFangBinding;
    /**
     * Kept as a field so its data can be set after it is attached to the banner.
     */
    BannerAdapter bannerAdapter;

    @Override
    protected View initContentView() {
        activityXinFangBinding = ActivityXinFangBinding.inflate(LayoutInflater.from(mContext));
        return activityXinFangBinding.getRoot();
    }

    @Override
    protected void initView() {
        activityXinFangBinding.titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initBanner();
        initViewListener();
    }

    @Override
    protected void initData() {

    }

    private void initBanner() {
        // Created with an empty list; the single page is supplied by setDatas below.
        bannerAdapter = new BannerAdapter(mContext, new ArrayList<>());
        // Enables swiping and ties the banner to this activity's lifecycle.
        activityXinFangBinding.banner.setAdapter(bannerAdapter)
                .setUserInputEnabled(true)
                .addBannerLifecycleObserver(this)
                .setIndicator(new CircleIndicator(mContext));
        List<Integer> list = new ArrayList<>();
        list.add(R.drawable.home_top);
        bannerAdapter.setDatas(list);
        // Redraws the banner with the one page just set.
        bannerAdapter.notifyDataSetChanged();
    }

    private void initViewListener() {
        //写信
        activityXinFangBinding.xiexin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, ActivityWriteLetter.class));
            }
        });
        //局长信箱
        activityXinFangBinding.juzhangxin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, ActivityJuzhangMail.class));
            }
        });
        //微信
        activityXinFangBinding.weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, ActivityWeixin.class));
            }
        });
        //局长接访
        activityXinFangBinding.juzhang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ActivityVideoList reads its title under the key "tilte".
                Intent intent = new Intent(mContext, ActivityVideoList.class);
                // Type "1" here and "2" for 复查复核 are the only difference besides the title between
                // the two video-list entries.
                intent.putExtra("type", "1");
                intent.putExtra("tilte", "局长接访");
                startActivity(intent);
            }
        });
        //复查复核
        activityXinFangBinding.fuhe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ActivityVideoList.class);
                intent.putExtra("type", "2");
                intent.putExtra("tilte", "复查复核");
                startActivity(intent);
            }
        });
        //信访进度
        activityXinFangBinding.jindu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each web entry passes a title and a fixed page address.
                WebViewUtils.jumpWebActivty(mContext, "信访流程",
                        "http://apptest.example/apphtml/PetitionLetterPage/PetitionLetterPath.html");
            }
        });
        //快手
        activityXinFangBinding.kuaishou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The 快手 address comes from the server, so nothing opens until the request
                // completes, and each tap sends a new request.
                RxHelper.HttpRequest(RetrofitHelper.getRetrofit().getKuaishou(), new NetCallback<String>() {
                    @Override
                    public void onCompleted(String url) {
                        WebViewUtils.jumpWebActivty(mContext, "快手", url);
                    }
                });
            }
        });
        //电话
        activityXinFangBinding.phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only fills in the dialer; the user still places the call, so no call
                // permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                String number = "(0000)5550100";
                // The "tel:" prefix forms the URI the dialer reads.
                intent.setData(Uri.parse("tel:" + number));
                startActivity(intent);
            }
        });
        //疏导
        activityXinFangBinding.tvShuDao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three entries below are web pages opened the same way as 信访进度.
                startActivity(new Intent(mContext, ActivityIntelligentGrooming.class));
            }
        });
        //民生
        activityXinFangBinding.tvMinsheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewUtils.jumpWebActivty(mContext, "民生类",
                        "http://apptest.example/apphtml/PetitionLetterPage/Livehoodpage/livehood.html");
            }
        });
        //服务
        activityXinFangBinding.tvFuwu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewUtils.jumpWebActivty(mContext, "服务类",
                        "http://apptest.example/apphtml/PetitionLetterPage/Severpage/Sever.html");
            }
        });
        //发展
        activityXinFangBinding.tvFazhan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewUtils.jumpWebActivty(mContext, "发展类",
                        "http://apptest.example/apphtml/PetitionLetterPage/Developpage/develop.html");
            }
        });
    }

    /**
     * BaseActivity stores this as mContext before it calls initContentView.
     */
    @Override
    protected Context getActivityContext() {
        return this;
    }
}
