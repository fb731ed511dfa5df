/*
 * Adapts Glide to PictureSelector's ImageEngine interface, so the picker's previews, folder covers
 * and grid cells are loaded by Glide. One shared instance comes from createGlideEngine. The
 * preview overload decodes a bitmap first and decides from its size whether it goes to the
 * zoomable long-image view or to the ordinary ImageView. The loading callback is told when the
 * load starts and when it ends, whether it succeeds or fails.
 */
package com.alberia.xinfang.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * PictureSelector's image loading, done with Glide.
 */
public class GlideEngine implements ImageEngine {

    /**
     * Created on first use by createGlideEngine and then shared by every caller.
     */
    private static GlideEngine instance;

    private GlideEngine() {
    }

    /**
     * The first call builds the engine, and later calls return that same object.
     */
    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Preview image: a long image goes to longImageView (scrollable and zoomable), any other to
     * imageView.
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull final ImageView imageView,
                          final SubsamplingScaleImageView longImageView, final OnImageCompleteCallback callback) {
        // asBitmap is needed because the width and height of the decoded Bitmap decide which view
        // shows it.
        Glide.with(context).asBitmap().load(url).into(new ImageViewTarget<Bitmap>(imageView) {
            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                super.onLoadStarted(placeholder);
                // Paired with onHideLoading in onLoadFailed or setResource, so the picker's
                // spinner never stays up after the request ends.
                callback.onShowLoading();
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                callback.onHideLoading();
            }

            @Override
            protected void setResource(@Nullable Bitmap resource) {
                callback.onHideLoading();
                // Glide also calls this with null when the request is cleared.
                if (resource == null) {
                    return;
                }
                // MediaUtils.isLongImg judges the picture from its pixel size; a long result
                // switches the preview to the subsampling view.
                boolean longImg = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                // Exactly one of the two views is visible afterwards, so an earlier preview in the
                // other view cannot show through.
                longImageView.setVisibility(longImg ? View.VISIBLE : View.GONE);
                imageView.setVisibility(longImg ? View.GONE : View.VISIBLE);
                if (longImg) {
                    longImageView.setQuickScaleEnabled(true);
                    longImageView.setZoomEnabled(true);
                    longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                    // The fresh ImageViewState starts the view at point (0, 0) instead of keeping
                    // any earlier position.
                    longImageView.setImage(ImageSource.cachedBitmap(resource),
                            new ImageViewState(0, new PointF(0, 0), 0));
                } else {
                    imageView.setImageBitmap(resource);
                }
            }
        });
    }

    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Folder covers are decoded as still bitmaps, centre-cropped to 180×180 pixels.
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Grid cells are centre-cropped to 200×200 pixels, which keeps the decoded bitmaps small.
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }
}
