/*
 * Composes a letter with optional images, uploads each picked image, then sends the text, the
 * stored image names, and the id and name from the launching Intent. The image grid is built in
 * initData; picking goes through PictureSelector and returns in onActivityResult, which fills
 * result. The commit button clears attachments and either starts one upload per picked image or
 * sends at once; each upload callback adds a stored name, and the callback that brings attachments
 * up to the size of result calls sendLetter.
 */
package com.alberia.xinfang.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.alberia.xinfang.R;
import com.alberia.xinfang.bean.ImgEntity;
import com.alberia.xinfang.databinding.ActivityLetterBinding;
import com.alberia.xinfang.http.NetCallback;
import com.alberia.xinfang.http.RetrofitHelper;
import com.alberia.xinfang.http.RxHelper;
import com.alberia.xinfang.utils.FullyGridLayoutManager;
import com.alberia.xinfang.utils.GlideEngine;
import com.alberia.xinfang.utils.GridImageAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ScreenUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ActivityLetter extends BaseActivity {
    ActivityLetterBinding activityLetterBinding;
    private GridImageAdapter mAdapter;
    /**
     * Holds the last selection returned by the picker; it is null until a pick succeeds and is
     * replaced whole by each later pick.
     */
    List<LocalMedia> result;
    /** Stored names of the images uploaded for the letter being sent. */
    final List<String> attachments = new ArrayList<>();

    /**
     * Opens the gallery for images only, marks the images already in the grid as selected, and
     * delivers the choice to onActivityResult under CHOOSE_REQUEST.
     */
    private final GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create((Activity) mContext)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .selectionData(mAdapter.getData())
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    };

    @Override
    protected View initContentView() {
        activityLetterBinding = ActivityLetterBinding.inflate(LayoutInflater.from(mContext));
        return activityLetterBinding.getRoot();
    }

    @Override
    protected void initView() {
        activityLetterBinding.titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        activityLetterBinding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Spinner positions 0 to 3 each pick a header drawable; any other position leaves
                // the current image in place.
                switch (position) {
                    case 0:
                        Glide.with(mContext).load(R.drawable.xinfang1).into(activityLetterBinding.ivTitle);
                        break;
                    case 1:
                        Glide.with(mContext).load(R.drawable.xinfang2).into(activityLetterBinding.ivTitle);
                        break;
                    case 2:
                        Glide.with(mContext).load(R.drawable.xinfang3).into(activityLetterBinding.ivTitle);
                        break;
                    case 3:
                        Glide.with(mContext).load(R.drawable.xinfang4).into(activityLetterBinding.ivTitle);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        activityLetterBinding.tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the text only; the picked images stay in the grid.
                activityLetterBinding.etMsg.setText("");
            }
        });

        activityLetterBinding.ivCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One upload request per selected image. The letter is sent once every upload has
                // returned its stored name, so a failed upload sends no letter.
                attachments.clear();
                if (result != null && !result.isEmpty()) {
                    for (LocalMedia media : result) {
                        File file = new File(media.getRealPath());
                        upload(file);
                    }
                    return;
                }
                sendLetter();
            }
        });
    }

    /**
     * Sends the letter, naming the stored images in attachments.
     */
    private void sendLetter() {
        // Both values come from the extras of the Intent that opened this screen; an absent extra
        // arrives as null.
        String id = getIntent().getStringExtra("id");
        String name = getIntent().getStringExtra("name");
        // Names are joined with commas in the order the uploads finished, so "a.jpg" arriving
        // before "b.jpg" gives "a.jpg,b.jpg"; this can differ from the order in the grid.
        RxHelper.HttpRequest(RetrofitHelper.getRetrofit().send(TextUtils.join(",", attachments), activityLetterBinding.etMsg.getText().toString(), id, name), new NetCallback<Boolean>() {
            @Override
            public void onCompleted(Boolean booleanResponse) {
                // Success only shows a toast, so the screen stays open with its text and images.
                showToast("提交成功");
            }

            @Override
            public void onFailed(String error) {
                super.onFailed(error);
            }
        });
    }

    /**
     * Posts a single image as a multipart part; the stored name it returns joins attachments.
     */
    public void upload(File file) {

        // A null file is skipped, so it neither uploads nor adds a name toward the send check.
        if (file == null)
            return;
        // 创建RequestBody，用于封装构建RequestBody
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
        // MultipartBody.Part和后端约定好Key，这里的partName是用files
        MultipartBody.Part body = MultipartBody.Part.createFormData("files", file.getName(), requestFile);
        RxHelper.HttpRequest(RetrofitHelper.getRetrofit().uploadimg(body), new NetCallback<ImgEntity>() {
            @Override
            public void onCompleted(ImgEntity imgEntity) {
                // The stored name is read from the reply's message field.
                attachments.add(imgEntity.message);
                // The comparison uses the size of result, so the letter goes out only when the
                // last upload started by the current tap returns; with three images, the third
                // success calls sendLetter.
                if (attachments.size() == result.size()) {
                    sendLetter();
                }
            }

            @Override
            public void onFailed(String error) {
                super.onFailed(error);
            }
        });

    }

    @Override
    protected void initData() {
        // Four columns, matching the 4 given to the spacing decoration; the 8 dp gap is converted
        // to pixels first.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        activityLetterBinding.rvList.setLayoutManager(manager);

        int spacingInPixels = ScreenUtils.dip2px(this, 8);
        activityLetterBinding.rvList.addItemDecoration(new GridSpacingItemDecoration(4, spacingInPixels, false));

        mAdapter = new GridImageAdapter(mContext, onAddPicClickListener);
        // The grid accepts at most nine images.
        mAdapter.setSelectMax(9);
        // Tapping a thumbnail opens the picker's full-screen preview of the current list, starting
        // at the tapped position.
        mAdapter.setOnItemClickListener((v, position) -> {
            List<LocalMedia> selectList = mAdapter.getData();
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                String pictureType = media.getMimeType();
                PictureSelector.create(ActivityLetter.this)
                        .themeStyle(R.style.picture_default_style)
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//横竖屏控制
                        .isNotPreviewDownload(true)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .selectionData(mAdapter.getData())
                        .openExternalPreview(position, selectList);
            }

        });
        activityLetterBinding.rvList.setAdapter(mAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the gallery request updates the selection; a cancelled
        // pick keeps the earlier list.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            result = PictureSelector.obtainMultipleResult(data);
            // The adapter gets the new selection and is fully redrawn.
            mAdapter.setList(result);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }
}
