/*
 * Home tab that shows a one-image banner, a video list filled by a home-list request, and shortcut
 * buttons that dial a phone number or open an activity or web pages. initContentView builds the
 * view binding that every other method uses. initView then sets up the banner, list and click
 * handlers, and initData requests the first list page. A pull-down refresh clears the adapter,
 * releases all videos and requests the list again, and each response appends to the adapter and
 * ends the refresh layout's spinners. Dragging the list pauses playback, and the banner and videos
 * are stopped or released as the fragment stops and is destroyed.
 */
package com.alberia.xinfang.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.alberia.xinfang.R;
import com.alberia.xinfang.adapter.AdapterVideo;
import com.alberia.xinfang.adapter.BannerAdapter;
import com.alberia.xinfang.bean.VideoEntity;
import com.alberia.xinfang.databinding.FragmentHomeBinding;
import com.alberia.xinfang.http.NetCallback;
import com.alberia.xinfang.http.RetrofitHelper;
import com.alberia.xinfang.http.RxHelper;
import com.alberia.xinfang.ui.ActivityXinFang;
import com.alberia.xinfang.utils.WebViewUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

public class FragmentHome extends BaseFagment {

    FragmentHomeBinding fragmentHomeBinding;
    BannerAdapter bannerAdapter;
    AdapterVideo adapterVideo;
    /**
     * Reset to 1 on refresh and increased by one after every non-empty response.
     */
    int page = 1;

    @Override
    protected View initContentView() {
        // Inflated without a parent; BaseFagment returns this root from onCreateView.
        fragmentHomeBinding = FragmentHomeBinding.inflate(LayoutInflater.from(mContext));
        return fragmentHomeBinding.getRoot();
    }

    @Override
    protected void initView() {
        // setAlpha takes 0 to 255, so 50 leaves the name background about 20% opaque (50/255).
        fragmentHomeBinding.tvName.getBackground().setAlpha(50);
        initBanner();
        initList();
        initViewListener();

    }


    @Override
    protected void initData() {
        getListData();
    }

    private void initList() {
        //初始化列表
        fragmentHomeBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts empty; getListData fills it through addData.
        adapterVideo = new AdapterVideo(mContext, new ArrayList<>());
        //设置适配器
        fragmentHomeBinding.rvList.setAdapter(adapterVideo);
        fragmentHomeBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        fragmentHomeBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        //下拉刷新
        fragmentHomeBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // When offline, the list is left as it is and only the refresh animation ends, so
                // a pull without network does not wipe the items already shown.
                if (isNetworkConnected()){
                    page = 1;
                    // Clearing and notifying before the request makes the old items disappear at
                    // once, and the response fills the list from scratch; releasing videos first
                    // stops playback tied to rows that are about to go.
                    adapterVideo.getData().clear();
                    adapterVideo.notifyDataSetChanged();
                    Jzvd.releaseAllVideos();
                    getListData();
                }else {
                    fragmentHomeBinding.refreshLayout.finishRefresh();
                }
            }
        });
        //上拉加载
        fragmentHomeBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more only closes the footer as successful and allows further loading; it
                // sends no request.
                fragmentHomeBinding.refreshLayout.finishLoadMore(true);
                fragmentHomeBinding.refreshLayout.setNoMoreData(false);
            }
        });
        //添加滑动事件
        fragmentHomeBinding.rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Playback is paused through goOnPlayOnPause as soon as the user starts dragging
                // the list.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    Jzvd.goOnPlayOnPause();
                }
            }
        });
    }

    private void initViewListener() {
        //举报
        fragmentHomeBinding.jubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                String number = "(0000)5550100";
                intent.setData(Uri.parse("tel:" + number));
                mContext.startActivity(intent);
            }
        });

        //信访
        fragmentHomeBinding.tvXinfang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This one is started through the fragment rather than through mContext, unlike
                // the dial button above.
                startActivity(new Intent(mContext, ActivityXinFang.class));
            }
        });
        //民生
        fragmentHomeBinding.tvMinsheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each of these three buttons opens a web page with a fixed title through
                // WebViewUtils.
                WebViewUtils.jumpWebActivty(mContext, "民生类",
                        "http://apptest.example/apphtml/PetitionLetterPage/Livehoodpage/livehood.html");
            }
        });
        //服务
        fragmentHomeBinding.tvFuwu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewUtils.jumpWebActivty(mContext, "服务类",
                        "http://apptest.example/apphtml/PetitionLetterPage/Severpage/Sever.html");
            }
        });
        //发展
        fragmentHomeBinding.tvFazhan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewUtils.jumpWebActivty(mContext, "发展类",
                        "http://apptest.example/apphtml/PetitionLetterPage/Developpage/develop.html");
            }
        });

    }

    /**
     * The banner gets a single local drawable instead of server data, so the circle indicator
     * shows one dot.
     */
    private void initBanner() {
        bannerAdapter = new BannerAdapter(mContext, new ArrayList<>());
        //初始化Banner
        fragmentHomeBinding.banner.setAdapter(bannerAdapter)
                .setUserInputEnabled(true)
                .addBannerLifecycleObserver(getActivity())
                .setIndicator(new CircleIndicator(getActivity()));
        List<Integer> list = new ArrayList<>();
        list.add(R.drawable.home_top);
        bannerAdapter.setDatas(list);//设置轮播图数据源
        bannerAdapter.notifyDataSetChanged();//刷新数据
    }

    /**
     * Same home-list call as getListData but with another request code; both callbacks are empty,
     * so a response changes nothing.
     */
    private void getBinnerList() {
        RxHelper.HttpRequest(RetrofitHelper.getRetrofit().getHomeList("10006"), new NetCallback<VideoEntity>() {
            @Override
            public void onCompleted(VideoEntity entity) {

            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
            }
        });
    }

    /**
     * 请求首页列表
     */
    private void getListData() {
        // The toast is only a warning; the request below is still sent when offline, and its
        // failure path ends the spinners.
        if (!isNetworkConnected()){
            showToast("当前网络不可用");
        }
        RxHelper.HttpRequest(RetrofitHelper.getRetrofit().getHomeList("10005"), new NetCallback<VideoEntity>() {
            @Override
            public void onCompleted(VideoEntity entity) {
                // A non-empty page is appended and the footer stays open for more; an empty page
                // ends both spinners and marks the list as having no more data. For example, if
                // the first load returns 5 items, the adapter holds 5 and page goes from 1 to 2.
                // getList() must not return null here.
                if (!entity.getList().isEmpty()) {
                    adapterVideo.addData(entity.getList());
                    page++;
                    fragmentHomeBinding.refreshLayout.finishRefresh();
                    fragmentHomeBinding.refreshLayout.finishLoadMore(true);
                    fragmentHomeBinding.refreshLayout.setNoMoreData(false);
                } else {
                    fragmentHomeBinding.refreshLayout.finishRefresh();
                    fragmentHomeBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onFailed(String msg) {
                // Failure ends both the refresh and load-more states so no spinner keeps running,
                // and it blocks load-more until a later successful response calls
                // setNoMoreData(false).
                super.onFailed(msg);
                isNetworkConnected();
                fragmentHomeBinding.refreshLayout.finishRefresh();
                fragmentHomeBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
    }

    @Override
    protected Context getActivityContext() {
        // The returned activity becomes mContext in BaseFagment.
        return getActivity();
    }


    @Override
    public void onStop() {
        super.onStop();
        // Stops the banner's autoplay while the fragment is not visible.
        fragmentHomeBinding.banner.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The banner is torn down and every Jzvd player is released here, so no video keeps
        // playing after the fragment is gone.
        fragmentHomeBinding.banner.destroy();
        Jzvd.releaseAllVideos();
    }
}
