/*
 * Feeds a banner with drawable resource ids, each page's image view showing one of them.
 */
package com.alberia.xinfang.adapter;

import android.content.Context;

import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * Banner pages, one image per drawable id.
 */
public class BannerAdapter extends BannerImageAdapter<Integer> {

    /**
     * The context is not used; only the list is passed on.
     */
    public BannerAdapter(Context context, List<Integer> datas) {
        super(datas);
    }

    @Override
    public void onBindView(BannerImageHolder holder, Integer data, int position, int size) {
        // data is a drawable id such as R.drawable.home_top, not a URL.
        holder.imageView.setImageResource(data);
    }
}
