/*
 * Binds each VideoRoom to one item_video_session row by copying its name, description and creation
 * time strings into three text views.
 */
package com.alberia.xinfang.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.alberia.xinfang.R;
import com.alberia.xinfang.bean.VideoRoom;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Video rooms of the room list: name, description and creation time.
 */
public class AdapterParty extends BaseQuickAdapter<VideoRoom, BaseViewHolder> {
    public AdapterParty(Context context, List<VideoRoom> data) {
        // The context is not kept; only the row layout and the list go to the base adapter.
        super(R.layout.item_video_session, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, VideoRoom item) {
        // Runs each time a row is bound, so a recycled row has all three texts overwritten.
        holder.setText(R.id.roomname, item.getRoomName())
                .setText(R.id.roomMsg, item.getRoomDesc())
                .setText(R.id.roomTime, item.getCreated());
    }
}
