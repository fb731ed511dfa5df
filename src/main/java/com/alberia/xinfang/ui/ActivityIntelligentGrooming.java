/*
 * Lets a logged-in user enter a password for one fixed video room and, once the server returns the
 * room's channel, user id and auth data, opens VideoCallActivity with them. A click first sends
 * the user to login when needed, then either asks Permissions to request permissions, whose
 * outcome comes back as a message to mHandler, or opens the password dialog at once. The dialog's
 * OK button calls jumpRoom, whose reply passes through startVideoCallActivity and showAuthInfo
 * into the launching Intent.
 */
package com.alberia.xinfang.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.alberia.xinfang.R;
import com.alberia.xinfang.bean.RTCAuthInfo;
import com.alberia.xinfang.bean.RoomInfo;
import com.alberia.xinfang.bean.VideoRoom;
import com.alberia.xinfang.databinding.ActivityIntelligentGroomingBinding;
import com.alberia.xinfang.http.NetCallback;
import com.alberia.xinfang.http.RetrofitHelper;
import com.alberia.xinfang.http.RxHelper;
import com.alberia.xinfang.utils.LoginUtils;
import com.alberia.xinfang.utils.Permissions;
import com.alberia.xinfang.utils.SPUtils;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.interfaces.OnDismissListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.MessageDialog;

public class ActivityIntelligentGrooming extends BaseActivity {
    ActivityIntelligentGroomingBinding activityIntelligentGroomingBinding;
    /**
     * Set by the dialog's custom-view binder and read by its OK button, so it holds the password
     * field of the dialog bound most recently.
     */
    EditText et_RoomPwds;
    /**
     * Receives the outcome of the permission request started in initView: what 1 opens the same
     * room dialog as the direct path, and every other value is treated as a refusal and only shows
     * a toast.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    VideoRoom videoRoom = new VideoRoom();
                    // Same literal room id as the one used on the direct path in initView.
                    videoRoom.setId("f62b9fddd0224e148762fad3f7a35193");
                    showDialogPwd(videoRoom);
                    break;
                default:
                    showToast("由于您拒绝了权限,该功能暂停使用");
                    break;
            }
        }
    };

    @Override
    protected View initContentView() {
        activityIntelligentGroomingBinding = ActivityIntelligentGroomingBinding.inflate(LayoutInflater.from(mContext));
        return activityIntelligentGroomingBinding.getRoot();
    }

    @Override
    protected void initView() {
        activityIntelligentGroomingBinding.ivLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Without a login the click opens ActivityLogin and stops; the user has to tap
                // again after coming back.
                if (!LoginUtils.isLogin()) {
                    startActivity(new Intent(mContext, ActivityLogin.class));
                    return;
                }

                //缓存的权限状态为false时先申请权限,否则直接进入房间
                if ("false".equals(new SPUtils(mContext , "requestPermissionsLayout").getString("permissions"))) {
                    Permissions permissions = new Permissions(ActivityIntelligentGrooming.this, mContext, mHandler);
                    permissions.requestPermissionsLayout();
                } else {
                    VideoRoom videoRoom = new VideoRoom();
                    videoRoom.setId("f62b9fddd0224e148762fad3f7a35193");
                    showDialogPwd(videoRoom);
                }
            }
        });
    }

    private void showDialogPwd(VideoRoom videoRoom) {
        // DialogSettings.style is a static library setting, so assigning it here also applies to
        // later dialogs from this library.
        DialogSettings.style = DialogSettings.STYLE.STYLE_MIUI;
        // The message text is null because the custom layout supplies the dialog body.
        MessageDialog messageDialog = MessageDialog.show(ActivityIntelligentGrooming.this, "进入房间", null);
        messageDialog.setCustomView(R.layout.jump_room, new MessageDialog.OnBindView() {
            @Override
            public void onBind(MessageDialog dialog, View v) {
                // Captures the password field from the jump_room layout when the dialog binds its
                // view.
                et_RoomPwds = v.findViewById(R.id.et_RoomPwd);
            }
        })
                .setOkButton("确定", new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {

                        // An empty password only shows a prompt; otherwise the room id and the
                        // typed password go to jumpRoom.
                        if (TextUtils.isEmpty(et_RoomPwds.getText().toString())) {
                            showToast("请输入房间密码");
                        } else {
                            jumpRoom(videoRoom.getId(), et_RoomPwds.getText().toString());
                        }

                        return false;
                    }
                }).setCancelButton("取消", new OnDialogButtonClickListener() {
            @Override
            public boolean onClick(BaseDialog baseDialog, View v) {
                return false;
            }
        })
                .setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss() {

                    }
                });
    }

    /**
     * 用房间号和密码获取视频通话的房间信息
     *
     * @param roomNumber 房间号
     * @param roomPwd    房间密码
     */
    private void jumpRoom(String roomNumber, String roomPwd) {
        // The returned channel id, user id and auth info start the call; failures go only to the
        // base callback.
        RxHelper.HttpRequest(RetrofitHelper.getRetrofit().getToken(roomNumber, roomPwd), new NetCallback<RoomInfo>() {
            @Override
            public void onCompleted(RoomInfo roomInfo) {
                // All three values come from the server reply; the auth data is wrapped in
                // startVideoCallActivity before launch.
                startVideoCallActivity(roomInfo.getChannelId(), roomInfo.getUserId(), roomInfo.getAuthInfo());
            }

            @Override
            public void onFailed(String error) {
                super.onFailed(error);
            }
        });
    }

    /**
     * 用服务端签发的RTC鉴权信息进入视频通话
     *
     * @param channelId 房间号
     * @param userId    用户id
     * @param data      服务端签发的鉴权信息
     */
    private void startVideoCallActivity(String channelId, String userId, RTCAuthInfo.RTCAuthInfo_Data data) {
        // Only the data member is set on a fresh RTCAuthInfo, and the call screen receives the
        // auth data inside this wrapper.
        RTCAuthInfo rtcAuthInfo = new RTCAuthInfo();
        rtcAuthInfo.data = data;
        showAuthInfo(channelId, rtcAuthInfo, userId);
    }

    public void showAuthInfo(String channel, RTCAuthInfo rtcAuthInfo, String username) {
        // The call screen reads the keys "username", "channel" and "rtcAuthInfo"; the user id is
        // stored under "username", and putSerializable requires RTCAuthInfo to be Serializable.
        Intent intent = new Intent(ActivityIntelligentGrooming.this, VideoCallActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("username", username);
        bundle.putString("channel", channel);
        bundle.putSerializable("rtcAuthInfo", rtcAuthInfo);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected Context getActivityContext() {
        return this;
    }
}
