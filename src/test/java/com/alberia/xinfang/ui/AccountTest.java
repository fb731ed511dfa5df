/*
 * Drives the account screens the way a user would. A test builds the main activity, shows the 我的
 * tab and clicks an entry, then builds the activity named by the intent Robolectric recorded for
 * that click. Input goes through the real views, toasts and dialogs, and results are checked on
 * screen and in the stub server's stored SMS codes, users and feedback. Logged-in cases call
 * TestSupport.login first. The main controller is kept in a field so a test can pause and resume
 * it, which makes the tab load the profile again.
 */
package com.alberia.xinfang.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alberia.xinfang.R;
import com.alberia.xinfang.TestSupport;
import com.alberia.xinfang.http.RetrofitHelper;
import com.alberia.xinfang.utils.LoginUtils;
import com.alberia.xinfang.utils.PreferencesUtil;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.StubServer;

/** Login, the 我的 tab, settings, my info and feedback, from the 我的 tab against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private StubServer server;
    /**
     * Set by showMe; tab and assertStarts read it, so showMe must run before either.
     */
    private ActivityController<ActivityVideoSessionMain> main;

    @Before
    public void setUp() {
        server = TestSupport.server();
    }

    @Test
    public void login() {
        // With nobody logged in, the settings icon leads to the login screen.
        Activity login = open(R.id.iv_setting, ActivityLogin.class);
        TextView code = login.findViewById(R.id.iv_VerificationCode);
        code.performClick();
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        // The phone check runs before the agreement check, so a filled phone with the box unticked
        // gives the agreement toast and no code is sent.
        text(login, R.id.et_Phone, "13900000001");
        code.performClick();
        assertEquals("请勾选用户协议", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastSmsCode("13900000001"));

        login.<View>findViewById(R.id.checkbox).performClick();
        code.performClick();
        // The code request is asynchronous; waiting for the server's record keeps the countdown
        // from being read before it starts.
        TestSupport.until(() -> server.lastSmsCode("13900000001") != null);
        assertEquals("60秒", code.getText().toString());
        // Moving the main looper's clock 30 of the 60 seconds shows the countdown runs on the
        // scheduler, not wall time, and the button stays unclickable meanwhile.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("30秒", code.getText().toString());
        assertFalse(code.isClickable());
        // 30 plus 31 seconds passes the full 60, after which the text resets.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals("重新获取", code.getText().toString());

        View button = login.findViewById(R.id.iv_Login);
        button.performClick();
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        String right = server.lastSmsCode("13900000001");
        // Picks a six-digit code that differs from the real one, whatever the server sent.
        text(login, R.id.et_VerificationCode, right.equals("000000") ? "111111" : "000000");
        button.performClick();
        TestSupport.until(() -> "短信验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // A rejected code leaves the screen open and stores no login.
        assertFalse(LoginUtils.isLogin());

        text(login, R.id.et_VerificationCode, right);
        button.performClick();
        TestSupport.until(login::isFinishing);
        // A good code closes the screen and leaves a non-empty header value in preferences.
        assertFalse(PreferencesUtil.getString("header").isEmpty());

        TextView links = login.findViewById(R.id.tv_Description);
        // The description holds two clickable spans, terms first and privacy second, and each
        // opens ActivityWeb with its own title.
        ClickableSpan[] spans = ((Spanned) links.getText()).getSpans(0, links.length(), ClickableSpan.class);
        assertEquals(2, spans.length);
        spans[0].onClick(links);
        assertWeb(shadowOf(login).getNextStartedActivity(), "用户服务条款");
        spans[1].onClick(links);
        assertWeb(shadowOf(login).getNextStartedActivity(), "用户隐私协议");
    }

    @Test
    public void meTab() {
        showMe();
        assertEquals("用户名称", tab(R.id.tv_Name).getText().toString());
        // Logged out, both the settings icon and the info row lead to login, while feedback and
        // version open their own screens.
        assertStarts(R.id.iv_setting, ActivityLogin.class);
        assertStarts(R.id.tv_Info, ActivityLogin.class);
        assertStarts(R.id.tv_Feedback, ActivityFeedBack.class);
        assertStarts(R.id.tv_Version, ActivitySetting.class);
        int[] pages = {R.id.liucheng, R.id.anli, R.id.tv_qa};
        String[] titles = {"信访流程", "信访案例", "常见问题"};
        for (int i = 0; i < pages.length; i++) {
            main.get().findViewById(pages[i]).performClick();
            assertWeb(shadowOf(main.get()).getNextStartedActivity(), titles[i]);
        }

        TestSupport.login("13900000002");
        // blockingFirst waits for the save, so the profile is on the server before the tab
        // reloads.
        RetrofitHelper.getRetrofit().saveMyInfo("小王", "", "", "", "北京市海淀区").blockingFirst();
        // Pausing and resuming makes the tab fetch the profile again; once logged in, settings and
        // info lead to their own screens instead of login.
        main.pause().resume();
        TestSupport.until(() -> "小王".equals(tab(R.id.tv_Name).getText().toString()));
        assertEquals("北京市海淀区", tab(R.id.tv_Space).getText().toString());
        assertStarts(R.id.iv_setting, ActivitySetting.class);
        assertStarts(R.id.tv_Info, ActivityMyInfo.class);
    }

    @Test
    public void settingsShowsVersionAndLogsOut() {
        TestSupport.login("13900000003");
        RetrofitHelper.getRetrofit().saveMyInfo("小张", "", "", "", "广州市天河区").blockingFirst();
        Activity setting = open(R.id.iv_setting, ActivitySetting.class);
        // tab reads from the main activity, still alive behind settings, so this waits for the 我的
        // tab to show the saved address.
        TestSupport.until(() -> "广州市天河区".equals(tab(R.id.tv_Space).getText().toString()));
        assertEquals("1.1", ((TextView) setting.findViewById(R.id.tv_Version)).getText().toString());
        // Logging out toasts, closes settings and clears the login right away, with no server
        // reply awaited.
        setting.findViewById(R.id.iv_login_out).performClick();
        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
        assertTrue(setting.isFinishing());
        assertFalse(LoginUtils.isLogin());
        // After the resume the tab falls back to the placeholder name and an empty address.
        main.pause().resume();
        TestSupport.until(() -> "用户名称".equals(tab(R.id.tv_Name).getText().toString()));
        assertEquals("", tab(R.id.tv_Space).getText().toString());
    }

    @Test
    public void myInfoLoadsEditsAndSaves() {
        TestSupport.login("13900000004");
        Activity info = open(R.id.tv_Info, ActivityMyInfo.class);
        EditText name = info.findViewById(R.id.et_name);
        // The name field is filled from the server's default nickname for this phone. An empty
        // nickname is refused before any request, so the stored user stays unchanged.
        TestSupport.until(() -> "用户0004".equals(name.getText().toString()));
        View save = info.findViewById(R.id.tv_Save);
        name.setText("");
        save.performClick();
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        assertEquals("用户0004", server.user("13900000004").nickname);

        name.setText("李四");
        text(info, R.id.et_qq, "12345");
        info.findViewById(R.id.et_Sex).performClick();
        AlertDialog sex = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 of the sex list is 女, as asserted below.
        sex.getListView().performItemClick(null, 1, 1);
        info.findViewById(R.id.et_birth).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 4 is May and the field reads 1990-05-06.
        date.updateDate(1990, 4, 6);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        info.findViewById(R.id.et_Space).performClick();
        AlertDialog space = (AlertDialog) ShadowDialog.getLatestDialog();
        // The address field in the dialog has no id, so editText searches the dialog's view tree
        // for it.
        editText(space.getWindow().getDecorView()).setText("上海市浦东新区");
        space.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs queued main-thread work so the dialog choices reach the fields before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("女", ((TextView) info.findViewById(R.id.et_Sex)).getText().toString());
        assertEquals("1990-05-06", ((TextView) info.findViewById(R.id.et_birth)).getText().toString());

        save.performClick();
        TestSupport.until(info::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        StubServer.User user = server.user("13900000004");
        // Joining the five stored fields checks all of them at once after the save closes the
        // screen.
        assertEquals("李四 女 1990-05-06 12345 上海市浦东新区", user.nickname + " " + user.gender + " "
                + user.birthday + " " + user.QQ + " " + user.address);
        main.pause().resume();
        TestSupport.until(() -> "李四".equals(tab(R.id.tv_Name).getText().toString()));
        assertEquals("上海市浦东新区", tab(R.id.tv_Space).getText().toString());
    }

    @Test
    public void feedback() {
        Activity feedback = open(R.id.tv_Feedback, ActivityFeedBack.class);
        // Counted before the submit so the later check holds whatever earlier tests stored on the
        // shared server.
        int before = server.feedbacks().size();
        feedback.findViewById(R.id.iv_commit).performClick();
        assertEquals("填写信息不能为空", ShadowToast.getTextOfLatestToast());
        text(feedback, R.id.et_msg, "希望增加夜间模式 13900000005");
        feedback.findViewById(R.id.iv_commit).performClick();
        TestSupport.until(feedback::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 1, server.feedbacks().size());
        assertTrue(server.feedbacks().stream().anyMatch(f -> "希望增加夜间模式 13900000005".equals(f.content)));
    }

    /** Starts the main screen and selects its third tab, 我的. */
    private void showMe() {
        // setup runs create, start and resume; the wait covers the 我的 tab's view being built and
        // shown after the click.
        main = Robolectric.buildActivity(ActivityVideoSessionMain.class).setup();
        TabLayout tabs = main.get().findViewById(R.id.tablayout);
        tabs.getTabAt(2).view.performClick();
        TestSupport.until(() -> main.get().findViewById(R.id.tv_Name) != null
                && main.get().findViewById(R.id.tv_Name).isShown());
    }

    private TextView tab(int id) {
        return main.get().findViewById(id);
    }

    /** Clicks a view of the 我的 tab and starts the screen it asks for with that intent. */
    private <T extends Activity> T open(int id, Class<T> cls) {
        showMe();
        Intent intent = assertStarts(id, cls);
        // Built from the recorded intent, so any extras the tab put in it reach the new screen.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private Intent assertStarts(int id, Class<?> cls) {
        main.get().findViewById(id).performClick();
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        // Only the target class is compared, not the extras.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void assertWeb(Intent intent, String title) {
        assertEquals(ActivityWeb.class.getName(), intent.getComponent().getClassName());
        assertEquals(title, intent.getStringExtra("webTitle"));
        // Only checks that the URL is not empty; its exact value is not pinned.
        assertNotEquals("", intent.getStringExtra("webUrl"));
    }

    private static void text(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Depth-first search that returns the first EditText it finds, or null when the tree holds
     * none.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
