package com.alberia.xinfang.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.alberia.xinfang.R;
import com.alberia.xinfang.bean.VideoEntity;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import cn.jzvd.JzvdStd;

/**
 * Home video list: each item_video row is a player set up with the item's video and title, its
 * poster loaded from the item's thumbnail.
 */
public class AdapterVideo extends BaseQuickAdapter<VideoEntity.VideoInfo, BaseViewHolder> {

    private final Context mContext;

    public AdapterVideo(Context context, List<VideoEntity.VideoInfo> data) {
        super(R.layout.item_video, data);
        this.mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, VideoEntity.VideoInfo item) {
        JzvdStd jzvdStd = holder.getView(R.id.jz_video);
        jzvdStd.setUp(item.getFirstVideo(), item.getTitle());
        Glide.with(mContext).load(item.getThumbnail()).into(jzvdStd.posterImageView);
    }
}
