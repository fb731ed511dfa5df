/*
 * Lists the video rooms for the intent's "type" extra in a two-column grid with pull-to-refresh.
 * Tapping a room asks for its password and then opens the call screen. The title bar's right
 * button creates a room, but only after the server's haveMgrRight check returns true. Loading,
 * creating and joining all go through RxHelper.HttpRequest with a NetCallback. A created room
 * reloads the list through getTaskData. A joined room's RoomInfo becomes an RTCAuthInfo that is
 * passed to VideoCallActivity. Both dialogs save their EditTexts into fields when they bind, and
 * their OK handlers read those fields later.
 */
package com.alberia.xinfang.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.alberia.xinfang.R;
import com.alberia.xinfang.adapter.AdapterParty;
import com.alberia.xinfang.bean.RTCAuthInfo;
import com.alberia.xinfang.bean.RoomInfo;
import com.alberia.xinfang.bean.VideoRoom;
import com.alberia.xinfang.databinding.ActivityVideoListBinding;
import com.alberia.xinfang.http.NetCallback;
import com.alberia.xinfang.http.RetrofitHelper;
import com.alberia.xinfang.http.RxHelper;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.interfaces.OnDismissListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.MessageDialog;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ActivityVideoList extends BaseActivity {

    ActivityVideoListBinding activityVideoListBinding;

    @Override
    protected View initContentView() {
        activityVideoListBinding = ActivityVideoListBinding.inflate(LayoutInflater.from(mContext));
        return activityVideoListBinding.getRoot();
    }

    @Override
    protected void initView() {
        // The title is read from the extra key "tilte", so the launching code must use that exact
        // key.
        activityVideoListBinding.titleBar.setTitle(getIntent().getStringExtra("tilte"));
        activityVideoListBinding.titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        activityVideoListBinding.titleBar.setRightImageResource("创建房间");
        activityVideoListBinding.titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The create dialog opens only when the server says this user has manager rights;
                // otherwise a no-permission toast is shown.
                RxHelper.HttpRequest(RetrofitHelper.getRetrofit().haveMgrRight(), new NetCallback<Boolean>() {
                    @Override
                    public void onCompleted(Boolean result) {
                        if(!result){
                            showToast("暂无权限");
                        }else{
                            showDialog();
                        }
                    }

                    @Override
                    public void onFailed(String message) {
                        // A failure gets only the base callback's handling; no dialog opens.
                        super.onFailed(message);
                    }
                });
            }
        });


        activityVideoListBinding.rvVideo.setLayoutManager(new GridLayoutManager(mContext,2));
        adapterParty = new AdapterParty(mContext,new ArrayList<>());
        activityVideoListBinding.rvVideo.setAdapter(adapterParty);

        activityVideoListBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        activityVideoListBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // When online, the list is cleared before reloading, so an empty or failed result
                // leaves the grid empty. When offline, the refresh is just finished so the header
                // does not spin forever.
                if(isNetworkConnected()) {
                    adapterParty.getData().clear();
                    adapterParty.notifyDataSetChanged();
                    getTaskData();
                }else{
                    activityVideoListBinding.refreshLayout.finishRefresh();
                }
            }
        });

        adapterParty.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The cast holds because the adapter's data only ever comes from the
                // List<VideoRoom> passed to setNewInstance.
                VideoRoom roomListBean = (VideoRoom) adapter.getItem(position);
                showDialogPwd(roomListBean);
            }
        });

    }

    @Override
    protected Context getActivityContext() {
        return this;
    }

    @Override
    protected void initData() {
        getTaskData();
    }


    private void showDialog(){
        // DialogSettings.style is a static setting, so this also sets the style of any later
        // dialog.
        DialogSettings.style = DialogSettings.STYLE.STYLE_MIUI;
        MessageDialog.show(this,"创建房间",null).setCustomView(R.layout.add_room_layout, new MessageDialog.OnBindView() {
            @Override
            public void onBind(MessageDialog dialog, View v) {
                // These fields are reassigned on every bind, so they point at the views of the
                // most recently shown create dialog.
                et_RoomName = v.findViewById(R.id.et_RoomName);
                et_RoomDes = v.findViewById(R.id.et_RoomDes);
                et_RoomPwd = v.findViewById(R.id.et_RoomPwd);
            }
        }).setOkButton("确定", new OnDialogButtonClickListener() {
            @Override
            public boolean onClick(BaseDialog baseDialog, View v) {
                // The fields are checked in order: name, then description, then password.
                // Returning true keeps the dialog open so the missing field can be filled in.
                if(TextUtils.isEmpty(et_RoomName.getText().toString())){
                    showToast("请输入房间名");
                    return true;
                }else{
                    if(TextUtils.isEmpty(et_RoomDes.getText().toString())){
                        showToast("请输入房间描述");
                        return true;
                    }else{
                        if(TextUtils.isEmpty(et_RoomPwd.getText().toString())){
                            showToast("请输入房间密码");
                            return true;
                        }else{
                            // The arguments go in addRoom's order (description, name, password,
                            // type), which differs from the order of the fields on screen. The
                            // room type is the same "type" extra the list was loaded with.
                            addRoom(et_RoomDes.getText().toString(),et_RoomName.getText().toString(),et_RoomPwd.getText().toString(),getIntent().getStringExtra("type"));
                            return false;
                        }
                    }
                }
            }
        }).setCancelButton("取消", new OnDialogButtonClickListener() {
            @Override
            public boolean onClick(BaseDialog baseDialog, View v) {
                return false;
            }
        }).setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    private void showDialogPwd(VideoRoom videoRoom){
        DialogSettings.style = DialogSettings.STYLE.STYLE_MIUI;
        MessageDialog.show(this,"进入房间",null).setCustomView(R.layout.jump_room, new MessageDialog.OnBindView() {
            @Override
            public void onBind(MessageDialog dialog, View v) {
                // This is a separate field from et_RoomPwd because the join layout reuses the id
                // et_RoomPwd, and the create dialog's field must stay separate.
                et_RoomPwds = v.findViewById(R.id.et_RoomPwd);
            }
        }).setOkButton("确定", new OnDialogButtonClickListener() {
            @Override
            public boolean onClick(BaseDialog baseDialog, View v) {
                if(TextUtils.isEmpty(et_RoomPwds.getText().toString())){
                    showToast("请输入房间密码");
                }else{
                    jumpRoom(videoRoom.getId(),et_RoomPwds.getText().toString());
                }
                // This returns false on both branches, so the dialog also closes after the
                // empty-password toast, and the user must tap the room again.
                return false;
            }
        }).setCancelButton("取消", new OnDialogButtonClickListener() {
            @Override
            public boolean onClick(BaseDialog baseDialog, View v) {
                return false;
            }
        }).setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

   private void addRoom(String description,String name,String password,String type){
        RxHelper.HttpRequest(RetrofitHelper.getRetrofit().addRoom(description,name,password,type), new NetCallback<Boolean>() {
            @Override
            public void onCompleted(Boolean result) {
                // Only a true result reloads the list; false leaves the grid as it is.
                if(result){
                    getTaskData();
                }
            }

            @Override
            public void onFailed(String message) {
                super.onFailed(message);
            }
        });
    }

    /**
     * Exchanges the room id and password for a RoomInfo. Its channel id, user id and auth info then
     * start the call screen.
     */
    private void jumpRoom(String id,String roomPwd){
        RxHelper.HttpRequest(RetrofitHelper.getRetrofit().getToken(id,roomPwd), new NetCallback<RoomInfo>() {
            @Override
            public void onCompleted(RoomInfo result) {
                startVideoCallActivity(result.getChannelId(), result.getUserId(), result.getAuthInfo());
            }

            @Override
            public void onFailed(String message) {
                super.onFailed(message);
            }
        });
    }

    private void getTaskData(){
        // Being offline only shows a toast; the request is still sent, and its failure path stops
        // the refresh.
        if(!isNetworkConnected()){
            showToast("当前网络不可用");
        }
        RxHelper.HttpRequest(RetrofitHelper.getRetrofit().getVideoRoomList(getIntent().getStringExtra("type")), new NetCallback<List<VideoRoom>>() {
            @Override
            public void onCompleted(List<VideoRoom> result) {
                // A non-empty result replaces the adapter's data and clears the no-more-data flag.
                // An empty result leaves the current items and marks the footer as having no more
                // data.
                if(!result.isEmpty()){
                    adapterParty.setNewInstance(result);
                    activityVideoListBinding.refreshLayout.finishRefresh();
                    activityVideoListBinding.refreshLayout.finishLoadMore(true);
                    activityVideoListBinding.refreshLayout.setNoMoreData(false);
                }else{
                    activityVideoListBinding.refreshLayout.finishRefresh();
                    activityVideoListBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onFailed(String message) {
                super.onFailed(message);
                // Both refresh and load-more are finished here so the layout does not stay in a
                // loading state after an error.
                activityVideoListBinding.refreshLayout.finishRefresh();
                activityVideoListBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
    }

    /**
     * These are bound by showDialog's OnBindView and are null until the create dialog has been
     * shown once.
     */
    EditText et_RoomName;
    EditText et_RoomDes;
    EditText et_RoomPwd;

    /**
     * This is bound by showDialogPwd and read only by its OK handler.
     */
    EditText et_RoomPwds;
    /**
     * It is created in initView; getTaskData and the refresh listener depend on it existing first.
     */
    AdapterParty adapterParty;




    /**
     * The auth info that the server issued is put into the serializable RTCAuthInfo for the intent.
     */
    private void startVideoCallActivity(String channel, String username, RTCAuthInfo.RTCAuthInfo_Data data) {
        RTCAuthInfo authInfo = new RTCAuthInfo();
        authInfo.data = data;
        showAuthInfo(channel, authInfo,username);
    }

    public void showAuthInfo(String channel, RTCAuthInfo authInfo, String username) {
        Intent intent = new Intent(this, VideoCallActivity.class);
        Bundle bundle = new Bundle();
        // The keys "username", "channel" and "rtcAuthInfo" must match the ones the call screen
        // looks up. The auth info travels as a Serializable.
        bundle.putString("username", username);
        bundle.putString("channel", channel);
        bundle.putSerializable("rtcAuthInfo", authInfo);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
