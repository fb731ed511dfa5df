/*
 * Drives the video-room screens end to end under Robolectric. Each test logs in through
 * TestSupport, opens a screen by clicking an entry on the ActivityXinFang hub and building the
 * started intent as a new activity, then checks views, toasts and StubServer state. Server replies
 * arrive asynchronously, so checks go through until, which polls a condition, and row, which idles
 * the main looper and lays the RecyclerView out before reading a holder. Dialogs are found through
 * BaseDialog.getLatestDialog, so a check that no dialog opened compares it with the instance saved
 * before the click. videoCall hands the intent produced by the room list to VideoCallActivity and
 * plays the other party through AliRtcEngine's simulate methods.
 */
package com.alberia.xinfang.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alberia.xinfang.R;
import com.alberia.xinfang.TestSupport;
import com.alberia.xinfang.bean.RTCAuthInfo;
import com.alberia.xinfang.bean.VideoRoom;
import com.alberia.xinfang.http.RetrofitHelper;
import com.alberia.xinfang.utils.SPUtils;
import com.alivc.rtc.AliRtcEngine;
import com.kongzue.dialog.util.BaseDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Video rooms (ActivityVideoList from the hub), intelligent grooming and the video call, against
 * the stub server and the RTC stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoRoomTest {
    /**
     * The set the grooming test denies and later grants on the application shadow before clicking
     * the enter button.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * A type-1 room reached from both the list and the grooming screen; the call screen gets it as
     * the channel extra, and 123456 is accepted as its password.
     */
    private static final String ROOM = "f62b9fddd0224e148762fad3f7a35193";

    /**
     * Fetched again before each test; the tests read its rooms, users and issued RTC tokens to
     * check what the app sent and received.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
    }

    @Test
    public void roomList() {
        TestSupport.login("13900000701");
        ActivityVideoList list = openList();
        assertEquals("局长接访", ((TextView) list.findViewById(R.id.title)).getText().toString());
        RecyclerView rv = list.activityVideoListBinding.rvVideo;
        // Rooms are laid out two per row.
        assertEquals(2, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        List<String> type1 = new ArrayList<>();
        // Expected content: the server's rooms filtered to roomType 1, in the server's order,
        // which the adapter data must match exactly.
        for (StubServer.Room room : server.rooms()) {
            if (room.roomType.equals("1")) {
                type1.add(room.id);
            }
        }
        assertEquals(type1, ids(list));
        // The row is found by the room's position in the adapter data rather than a fixed index,
        // so rooms listed before it don't break the check.
        assertEquals("智能接访室", ((TextView) row(rv, ids(list).indexOf(ROOM)).findViewById(R.id.roomname)).getText().toString());

        // Saved before the click so assertSame proves no new dialog was shown; this account only
        // gets the no-permission toast.
        BaseDialog before = BaseDialog.getLatestDialog();
        clickForToast(list.findViewById(R.id.right_layout), "暂无权限");
        assertSame(before, BaseDialog.getLatestDialog());

        // 下拉刷新取回别处新建的房间
        TestSupport.login("13800000000");
        // Added straight through the API as the second account, so the open list can only learn of
        // it by refreshing; this account then creates rooms and enters the call.
        RetrofitHelper.getRetrofit().addRoom("刷新后出现", "刷新房间", "444444", "1").blockingFirst();
        ((RefreshLayout) list.findViewById(R.id.refreshLayout)).autoRefresh();
        // Advances the main looper's clock by two seconds so a delayed refresh start runs before
        // the poll.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        until(() -> names(list).contains("刷新房间"));

        // 管理员创建房间:逐项为空时留在对话框
        list.findViewById(R.id.right_layout).performClick();
        // This account's click opens the create dialog, seen as a latest dialog different from the
        // one saved before.
        until(() -> BaseDialog.getLatestDialog() != before);
        AlertDialog dialog = BaseDialog.getLatestDialog().getAlertDialog();
        // Each empty field in turn (name, description, password) gives its own toast and leaves
        // the dialog open, as checked after the third.
        clickForToast(ok(), "请输入房间名");
        ((EditText) dialog.findViewById(R.id.et_RoomName)).setText("新建房间701");
        clickForToast(ok(), "请输入房间描述");
        ((EditText) dialog.findViewById(R.id.et_RoomDes)).setText("测试描述");
        clickForToast(ok(), "请输入房间密码");
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.et_RoomPwd)).setText("555555");
        ok().performClick();
        // With all three fields filled the click closes the dialog; the new room must then show up
        // in the list and on the server with type 1 and the given password.
        assertFalse(dialog.isShowing());
        until(() -> names(list).contains("新建房间701"));
        boolean stored = false;
        for (StubServer.Room room : server.rooms()) {
            stored |= room.roomName.equals("新建房间701") && room.roomType.equals("1") && room.roomPwd.equals("555555");
        }
        assertTrue(stored);

        // 进入房间要密码
        enterRoom(list, ROOM, "");
        until(() -> "请输入房间密码".equals(ShadowToast.getTextOfLatestToast()));
        enterRoom(list, ROOM, "000000");
        until(() -> "房间密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(list).getNextStartedActivity());
        enterRoom(list, ROOM, "123456");
        // The call is started for the account logged in last, whose server id must come as the
        // username extra.
        Intent call = startedCall(list);
        assertEquals(server.user("13800000000").id, call.getStringExtra("username"));

        // 刷新失败后列表为空,滚动不出错
        TestSupport.withServerDown(() -> {
            ((RefreshLayout) list.findViewById(R.id.refreshLayout)).autoRefresh();
            // With the server down the refresh must end in the 未知错误 toast and leave the adapter
            // empty, so scrolling finds no child views and throws nothing.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            until(() -> "未知错误".equals(ShadowToast.getTextOfLatestToast()));
        });
        rv.scrollBy(0, 2000);
        assertEquals(0, rv.getChildCount());
    }

    @Test
    public void intelligentGrooming() {
        Activity hub = Robolectric.buildActivity(ActivityXinFang.class).setup().get();
        hub.findViewById(R.id.tvShuDao).performClick();
        // The intent started by the hub's tvShuDao click builds the grooming screen.
        ActivityIntelligentGrooming grooming = Robolectric.buildActivity(ActivityIntelligentGrooming.class,
                shadowOf(hub).getNextStartedActivity()).setup().get();
        View enter = grooming.findViewById(R.id.iv_login);
        // Not logged in yet: the enter button must start ActivityLogin and show no dialog.
        BaseDialog before = BaseDialog.getLatestDialog();
        enter.performClick();
        assertEquals(ActivityLogin.class.getName(), shadowOf(grooming).getNextStartedActivity().getComponent().getClassName());
        assertSame(before, BaseDialog.getLatestDialog());

        // 已登录且未存权限状态:直接输密码
        TestSupport.login("13900000702");
        // Logged in with nothing stored under permissions: the password dialog opens at once and
        // no permission is requested.
        enter.performClick();
        assertTrue(BaseDialog.getLatestDialog().getAlertDialog().isShowing());
        BaseDialog.getLatestDialog().doDismiss();
        assertNull(shadowOf(grooming).getLastRequestedPermission());

        // 存的是 "false":再次申请,被拒
        SPUtils sp = new SPUtils(grooming, "requestPermissionsLayout");
        sp.putString("permissions", "false");
        // A stored "false" makes the click request permissions instead of showing the dialog.
        shadowOf(grooming.getApplication()).denyPermissions(PERMISSIONS);
        enter.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(grooming).getLastRequestedPermission();
        assertNotNull(request);
        // The test answers the recorded request itself, denying each requested permission.
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        grooming.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        until(() -> "由于您拒绝了权限,该功能暂停使用".equals(ShadowToast.getTextOfLatestToast()));
        // After the denial no password dialog is showing and the stored state stays "false".
        assertFalse(BaseDialog.getLatestDialog().getAlertDialog().isShowing());
        assertEquals("false", sp.getString("permissions"));
        // The permission request itself is a started intent; only the call screen matters below.
        shadowOf(grooming).clearNextStartedActivities();

        // 允许后弹出密码框,正确密码进入通话
        shadowOf(grooming.getApplication()).grantPermissions(PERMISSIONS);
        // With permissions granted the click stores "true" and opens the password dialog; 123456
        // then starts the call on ROOM.
        enter.performClick();
        until(() -> BaseDialog.getLatestDialog().getAlertDialog().isShowing());
        assertEquals("true", sp.getString("permissions"));
        ((EditText) BaseDialog.getLatestDialog().getAlertDialog().findViewById(R.id.et_RoomPwd)).setText("123456");
        ok().performClick();
        assertEquals(ROOM, startedCall(grooming).getStringExtra("channel"));
    }

    @Test
    public void videoCall() {
        TestSupport.login("13900000703");
        ActivityVideoList list = openList();
        // The intent produced by entering this room is used to build VideoCallActivity directly.
        enterRoom(list, "0b6c1d2e3f4a4b5c8d9e0f1a2b3c4d5e", "111111");
        Intent intent = startedCall(list);

        VideoCallActivity call = Robolectric.buildActivity(VideoCallActivity.class, intent).setup().get();
        // The same engine the activity uses, since getInstance keeps one instance until destroy.
        AliRtcEngine engine = AliRtcEngine.getInstance(call);
        // The join result is posted to the main looper, so it must be idled before the channel
        // state is checked.
        idle();
        assertTrue(engine.isInChannel());
        assertFalse(call.isFinishing());
        RecyclerView rv = call.rvUsers;
        // Row 0 is the local user, named by the username extra and showing its video layout.
        assertEquals(intent.getStringExtra("username"), name(row(rv, 0)));
        assertEquals(View.VISIBLE, row(rv, 0).findViewById(R.id.chart_content_userlist_item_video_layout).getVisibility());

        // 对方上线、开摄像头、下线
        engine.simulateRemoteOnline("remote-1", "对方");
        idle();
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("对方", name(row(rv, 1)));
        assertEquals(View.GONE, row(rv, 1).findViewById(R.id.chart_content_userlist_item_video_layout).getVisibility());
        engine.simulateRemoteVideo("remote-1", true, false);
        idle();
        assertEquals(View.VISIBLE, row(rv, 1).findViewById(R.id.chart_content_userlist_item_video_layout).getVisibility());
        assertEquals(View.GONE, row(rv, 1).findViewById(R.id.chart_content_userlist_item_screen_layout).getVisibility());
        engine.simulateRemoteOffline("remote-1");
        idle();
        assertEquals(1, rv.getAdapter().getItemCount());

        // Each button must switch its state on with the first click and off with the second;
        // preview and front camera start true, so their suppliers are negated.
        toggle(call.findViewById(R.id.alivc_videocall_img_mute), engine::isMicMuted);
        toggle(call.findViewById(R.id.btn_camera_preview), () -> !engine.isPreviewing());
        toggle(call.findViewById(R.id.btn_handsfree), engine::isSpeakerOn);
        toggle(call.findViewById(R.id.btn_switch_camera), () -> !engine.isFrontCamera());
        toggle(call.findViewById(R.id.btn_voice_mode), engine::isCameraMuted);

        call.findViewById(R.id.btn_hang_up).performClick();
        assertFalse(engine.isInChannel());
        assertTrue(call.isFinishing());

        // 加入失败(无 token):提示并关闭
        ((RTCAuthInfo) intent.getSerializableExtra("rtcAuthInfo")).data.token = "";
        VideoCallActivity failed = Robolectric.buildActivity(VideoCallActivity.class, intent).setup().get();
        until(() -> "加入房间失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(failed.isFinishing());
    }

    /** Opens the room list the way the hub's 局长接访 entry does and waits for its rooms. */
    private static ActivityVideoList openList() {
        Activity hub = Robolectric.buildActivity(ActivityXinFang.class).setup().get();
        hub.findViewById(R.id.juzhang).performClick();
        Intent intent = shadowOf(hub).getNextStartedActivity();
        ActivityVideoList list = Robolectric.buildActivity(ActivityVideoList.class, intent).setup().get();
        // Waits for adapter data so callers can look rows up by room id at once.
        until(() -> !list.adapterParty.getData().isEmpty());
        return list;
    }

    private static void enterRoom(ActivityVideoList list, String id, String password) {
        // Clears earlier toasts so a caller's until sees only one caused by this entry.
        ShadowToast.reset();
        // An id missing from the adapter gives position -1, and row then fails on a null holder.
        row(list.activityVideoListBinding.rvVideo, ids(list).indexOf(id)).performClick();
        ((EditText) BaseDialog.getLatestDialog().getAlertDialog().findViewById(R.id.et_RoomPwd)).setText(password);
        ok().performClick();
    }

    /** Waits for the call screen and checks the extras it gets. */
    private static Intent startedCall(Activity from) {
        // A one-element array keeps the intent the lambda polled, because getNextStartedActivity
        // removes it from the queue.
        Intent[] started = new Intent[1];
        until(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        Intent call = started[0];
        assertEquals(VideoCallActivity.class.getName(), call.getComponent().getClassName());
        RTCAuthInfo info = (RTCAuthInfo) call.getSerializableExtra("rtcAuthInfo");
        // The channel extra must equal the ConferenceId in the auth info, whose token must be one
        // the server issued.
        assertEquals(call.getStringExtra("channel"), info.data.ConferenceId);
        assertTrue(TestSupport.server().rtcTokens().contains(info.data.token));
        return call;
    }

    private static void toggle(View button, BooleanSupplier engineState) {
        button.performClick();
        // Selected state and engine state must change together on both clicks.
        assertTrue(button.isSelected() && engineState.getAsBoolean());
        button.performClick();
        assertFalse(button.isSelected() || engineState.getAsBoolean());
    }

    private static void clickForToast(View view, String toast) {
        ShadowToast.reset();
        view.performClick();
        until(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static View ok() {
        // Reads whichever dialog was shown last, so call it only after the intended dialog has
        // opened.
        return BaseDialog.getLatestDialog().getAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE);
    }

    private static View row(RecyclerView rv, int position) {
        // Idles so posted adapter updates land, then forces measure and layout at a fixed 1080 by
        // 4000 so holders are bound for rows within that area.
        idle();
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.tv_username)).getText().toString();
    }

    private static List<String> ids(ActivityVideoList list) {
        List<String> ids = new ArrayList<>();
        // Room ids in adapter order, used both to find positions and to compare with the server's
        // list.
        for (VideoRoom room : list.adapterParty.getData()) {
            ids.add(room.getId());
        }
        return ids;
    }

    private static List<String> names(ActivityVideoList list) {
        List<String> names = new ArrayList<>();
        for (VideoRoom room : list.adapterParty.getData()) {
            names.add(room.getRoomName());
        }
        return names;
    }

    private static void idle() {
        // Runs only tasks already due, without moving the clock forward as the idleFor calls do.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void until(BooleanSupplier condition) {
        TestSupport.until(condition);
    }
}
