/*
 * Runs one video call: initContentView stacks a participant list above the control panel, initView
 * wires the panel buttons to mAliRtcEngine, and initData turns the RTCAuthInfo extra into engine
 * auth, registers the listener, adds the local user, starts preview and joins. mUserList is the
 * only data ChartUserAdapter reads; listener callbacks append, update and remove remote users,
 * each followed by the matching notify call. Camera and screen-share surfaces live on each
 * ChartUserBean and are moved into whichever row binds it.
 */
package com.alberia.xinfang.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alberia.xinfang.bean.ChartUserBean;
import com.alberia.xinfang.bean.RTCAuthInfo;
import com.alberia.xinfang.databinding.AliyunVideoCallControlPanelBinding;
import com.alberia.xinfang.databinding.ChartContentUserlistItemBinding;
import com.alivc.rtc.AliRtcAuthInfo;
import com.alivc.rtc.AliRtcEngine;

import org.webrtc.sdk.SophonSurfaceView;

import java.util.ArrayList;
import java.util.List;

/**
 * Video call of one channel, from the extras "username" and "rtcAuthInfo" (its ConferenceId). The
 * participants are listed with the local user first; the control panel sits under the list.
 */
public class VideoCallActivity extends BaseActivity {
    AliyunVideoCallControlPanelBinding controlPanelBinding;
    RecyclerView rvUsers;
    ChartUserAdapter chartUserAdapter;
    List<ChartUserBean> mUserList = new ArrayList<>();
    /**
     * Assigned in initData, which BaseActivity runs right after initView, so it is set before any
     * button can be tapped.
     */
    AliRtcEngine mAliRtcEngine;

    @Override
    protected View initContentView() {
        // 列表占满剩余高度,控制面板在列表下方
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        rvUsers = new RecyclerView(mContext);
        root.addView(rvUsers, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        // attachToRoot true adds the panel to root after the list, placing it below.
        controlPanelBinding = AliyunVideoCallControlPanelBinding.inflate(LayoutInflater.from(mContext), root, true);
        return root;
    }

    @Override
    protected void initView() {
        rvUsers.setLayoutManager(new LinearLayoutManager(mContext));
        chartUserAdapter = new ChartUserAdapter();
        rvUsers.setAdapter(chartUserAdapter);

        controlPanelBinding.alivcVideocallImgMute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selected means muted: the first tap mutes the microphone, the next unmutes it.
                v.setSelected(!v.isSelected());
                mAliRtcEngine.muteLocalMic(v.isSelected());
            }
        });
        controlPanelBinding.btnCameraPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setSelected(!v.isSelected());
                // Here selected means the preview is stopped.
                if (v.isSelected()) {
                    mAliRtcEngine.stopPreview();
                } else {
                    mAliRtcEngine.startPreview();
                }
            }
        });
        controlPanelBinding.btnHandsfree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setSelected(!v.isSelected());
                mAliRtcEngine.enableSpeakerphone(v.isSelected());
            }
        });
        controlPanelBinding.btnSwitchCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected state only changes the button's look; switchCamera runs on every
                // tap.
                v.setSelected(!v.isSelected());
                mAliRtcEngine.switchCamera();
            }
        });
        controlPanelBinding.btnVoiceMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 语音模式:关闭摄像头
                v.setSelected(!v.isSelected());
                // Selected stops sending local camera video; another tap resumes it.
                mAliRtcEngine.muteLocalCamera(v.isSelected());
            }
        });
        controlPanelBinding.btnHangUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The channel is left while the engine still exists, and only then is the engine
                // released.
                mAliRtcEngine.leaveChannel();
                mAliRtcEngine.destroy();
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        String username = getIntent().getStringExtra("username");
        // Both extras are required; without rtcAuthInfo the field copies below throw a
        // NullPointerException.
        RTCAuthInfo rtcAuthInfo = (RTCAuthInfo) getIntent().getSerializableExtra("rtcAuthInfo");

        // Copies each field of the Serializable bean one to one into the SDK's auth object,
        // including the ConferenceId that selects the channel.
        AliRtcAuthInfo authInfo = new AliRtcAuthInfo();
        authInfo.mAppid = rtcAuthInfo.data.appid;
        authInfo.mUserId = rtcAuthInfo.data.userid;
        authInfo.mNonce = rtcAuthInfo.data.nonce;
        authInfo.mTimestamp = rtcAuthInfo.data.timestamp;
        authInfo.mToken = rtcAuthInfo.data.token;
        authInfo.mGslb = rtcAuthInfo.data.gslb;
        authInfo.mConferenceId = rtcAuthInfo.data.ConferenceId;

        mAliRtcEngine = AliRtcEngine.getInstance(mContext);
        mAliRtcEngine.setRtcEngineListener(new AliRtcEngine.AliRtcEngineListener() {
            @Override
            public void onJoinChannelResult(int result) {
                // Any non-zero result counts as failure; success needs no action because the local
                // row is already shown.
                if (result != 0) {
                    showToast("加入房间失败");
                    finish();
                }
            }

            @Override
            public void onRemoteUserOnLine(String uid, String name) {
                ChartUserBean bean = new ChartUserBean();
                bean.mUserId = uid;
                bean.mUserName = name;
                // Appended at the end: with only the local user present, the first remote user
                // lands at index 1, which is size - 1 after the add.
                mUserList.add(bean);
                chartUserAdapter.notifyItemInserted(mUserList.size() - 1);
            }

            @Override
            public void onRemoteTrackAvailable(String uid, boolean camera, boolean screen) {
                // Tracks for a uid not in the list are ignored.
                int position = findUser(uid);
                if (position < 0) {
                    return;
                }
                ChartUserBean bean = mUserList.get(position);
                // A present camera track reuses or creates the user's surface and binds it as the
                // camera view (false); an absent track drops the surface so the row hides its
                // video block. The screen track below works the same way, bound with true.
                if (camera) {
                    if (bean.mCameraSurface == null) {
                        bean.mCameraSurface = new SophonSurfaceView(mContext);
                    }
                    mAliRtcEngine.setRemoteView(uid, bean.mCameraSurface, false);
                } else {
                    bean.mCameraSurface = null;
                }
                if (screen) {
                    if (bean.mScreenSurface == null) {
                        bean.mScreenSurface = new SophonSurfaceView(mContext);
                    }
                    mAliRtcEngine.setRemoteView(uid, bean.mScreenSurface, true);
                } else {
                    bean.mScreenSurface = null;
                }
                // Rebinding the row runs showSurface, which moves the surfaces into its
                // containers.
                chartUserAdapter.notifyItemChanged(position);
            }

            @Override
            public void onRemoteUserOffLine(String uid) {
                int position = findUser(uid);
                // Unknown uids are ignored; the removal is notified at the same index, so later
                // rows shift up by one.
                if (position >= 0) {
                    mUserList.remove(position);
                    chartUserAdapter.notifyItemRemoved(position);
                }
            }
        });

        // 本地用户排在第一位
        ChartUserBean local = new ChartUserBean();
        // The auth user id lets findUser locate the local row like any remote one.
        local.mUserId = authInfo.mUserId;
        local.mIsLocal = true;
        local.mUserName = username;
        local.mCameraSurface = new SophonSurfaceView(mContext);
        // The surface is handed to the engine before startPreview so the preview has a view to
        // render into.
        mAliRtcEngine.setLocalView(local.mCameraSurface);
        mUserList.add(local);
        chartUserAdapter.notifyItemInserted(0);
        mAliRtcEngine.startPreview();

        // Joining comes last, after the listener is set, so no join result or remote-user callback
        // can arrive before it is registered.
        mAliRtcEngine.joinChannel(authInfo, username);
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Covers the activity ending without the hang-up button while still in the channel.
        if (mAliRtcEngine.isInChannel()) {
            mAliRtcEngine.leaveChannel();
            mAliRtcEngine.destroy();
        }
    }

    /**
     * Linear search by uid returning the first match or -1; with [local, b, c], findUser("c")
     * gives 2. uid must not be null, since equals is called on it.
     */
    private int findUser(String uid) {
        for (int i = 0; i < mUserList.size(); i++) {
            if (uid.equals(mUserList.get(i).mUserId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Puts a surface into its container (taking it from its old parent first) and hides the layout
     * around it when there is none.
     */
    private static void showSurface(FrameLayout container, View layout, SophonSurfaceView surface) {
        // Clears whatever a recycled row showed before, so a user without a surface never shows
        // someone else's video.
        container.removeAllViews();
        if (surface != null) {
            // addView throws if the surface still has a parent, which happens when a row is
            // rebound or the user's row moves.
            if (surface.getParent() != null) {
                ((ViewGroup) surface.getParent()).removeView(surface);
            }
            container.addView(surface, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // With no surface the whole block is hidden, and GONE also frees its space.
        layout.setVisibility(surface == null ? View.GONE : View.VISIBLE);
    }

    class ChartUserAdapter extends RecyclerView.Adapter<ChartUserAdapter.ViewHolder> {

        class ViewHolder extends RecyclerView.ViewHolder {
            ChartContentUserlistItemBinding binding;

            ViewHolder(ChartContentUserlistItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(ChartContentUserlistItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Rows read their user by position, so the notify calls must track every change to
            // mUserList.
            ChartUserBean bean = mUserList.get(position);
            holder.binding.tvUsername.setText(bean.mUserName);
            showSurface(holder.binding.chartContentUserlistItemSurfaceContainer, holder.binding.chartContentUserlistItemVideoLayout, bean.mCameraSurface);
            showSurface(holder.binding.chartContentUserlistItem2SurfaceContainer, holder.binding.chartContentUserlistItemScreenLayout, bean.mScreenSurface);
        }

        @Override
        public int getItemCount() {
            return mUserList.size();
        }
    }
}
