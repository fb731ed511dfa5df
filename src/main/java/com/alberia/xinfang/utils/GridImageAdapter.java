/*
 * Backs the picker grid with a RecyclerView adapter. Positions 0 to list.size()−1 show the picked
 * media with a delete button and, for videos, a duration. While fewer than selectMax items are
 * picked, one extra add cell follows them. Tapping the add cell calls the listener passed to the
 * constructor, and tapping a picture calls the optional item listener. Deleting removes the item
 * from the stored list itself and redraws the grid.
 */
package com.alberia.xinfang.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alberia.xinfang.databinding.GvFilterImageBinding;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the picked images, followed by an add cell while fewer than selectMax are picked.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    /**
     * The add cell's view type; TYPE_PICTURE is used for every picked item.
     */
    private static final int TYPE_CAMERA = 1;
    private static final int TYPE_PICTURE = 2;

    private final Context mContext;
    /**
     * setList keeps the caller's list object, so deletions made here also change that list.
     */
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Cap on picked items; once the list reaches it, the add cell disappears.
     */
    private int selectMax = 9;
    private final onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;

    /**
     * 点击添加图片
     */
    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    /**
     * 点击已选图片
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.mContext = context;
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public List<LocalMedia> getData() {
        return list;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.mItemClickListener = l;
    }

    @Override
    public int getItemCount() {
        // Example: with selectMax 9 and 3 picked, the count is 4 and position 3 is the add cell;
        // with 9 picked, the count is 9 and there is no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The add cell comes right after the last picked image.
        return position == list.size() ? TYPE_CAMERA : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every cell uses the same layout, and onBindViewHolder decides per view type what it
        // shows.
        return new ViewHolder(GvFilterImageBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // The add cell hides the delete and duration views, which a recycled picture holder may
        // have left visible.
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.binding.fiv.setImageResource(android.R.drawable.ic_input_add);
            holder.binding.ivDel.setVisibility(View.GONE);
            holder.binding.tvDuration.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
            return;
        }
        LocalMedia media = list.get(position);
        holder.binding.ivDel.setVisibility(View.VISIBLE);
        holder.binding.ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The holder's current position is read at click time because earlier deletions
                // can shift it away from the bound position.
                int index = holder.getAdapterPosition();
                if (index != RecyclerView.NO_POSITION) {
                    list.remove(index);
                    // The add cell may come back, so the whole grid is redrawn.
                    notifyDataSetChanged();
                }
            }
        });
        if (PictureMimeType.isHasVideo(media.getMimeType())) {
            holder.binding.tvDuration.setVisibility(View.VISIBLE);
            // Only video items show their length, formatted by PictureSelector's DateUtils.
            holder.binding.tvDuration.setText(DateUtils.formatDurationTime(media.getDuration()));
        } else {
            holder.binding.tvDuration.setVisibility(View.GONE);
        }
        // The picture is loaded from the media's path and centre-cropped into the cell.
        Glide.with(mContext).load(media.getPath()).centerCrop().into(holder.binding.fiv);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Generated view binding for the cell layout; the holder keeps it so binding avoids
         * repeated findViewById calls.
         */
        GvFilterImageBinding binding;

        public ViewHolder(GvFilterImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
