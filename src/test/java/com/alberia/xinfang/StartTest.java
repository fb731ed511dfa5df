/*
 * Runs ActivitySplash under Robolectric against the shared stub server. launch() clears the
 * "userVersion" preferences and starts the splash the way the launcher does. It then waits until
 * the splash writes "upGrading", which happens once its version check has finished.
 * assertMainOpened checks that the main screen was started, that the splash is finishing and what
 * permissions answer was stored under "requestPermissionsLayout". Robolectric gives each test a
 * fresh application, but the stub server lives on, so a test that changes its version record
 * restores it.
 */
package com.alberia.xinfang;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PermissionInfo;
import android.os.Process;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alberia.xinfang.bean.VersionEntity;
import com.alberia.xinfang.http.RetrofitHelper;
import com.alberia.xinfang.utils.SPUtils;
import com.alberia.xinfang.utils.VersionUtils;
import com.kongzue.dialog.util.BaseDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

/** ActivitySplash as the launcher starts it: privacy dialog, permissions, version check. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Granting this list beforehand answers the splash's permission request without any prompt.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE};
    private Application app;

    @Before
    public void setUp() {
        TestSupport.server();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void firstStartLinksAgreeAndGrantedThenLaterStartGoesStraightIn() {
        // With everything granted, PermissionX reports allGranted, so "true" is stored.
        shadowOf(app).grantPermissions(PERMISSIONS);
        ActivitySplash splash = launch();
        // The privacy dialog is a kongzue BaseDialog, so its AlertDialog is reached through that
        // library.
        AlertDialog privacy = BaseDialog.getLatestDialog().getAlertDialog();
        assertEquals("隐私权限和用户协议", text(privacy, androidx.appcompat.R.id.alertTitle));
        TextView terms = privacy.findViewById(R.id.user_privacy);
        Spanned spanned = (Spanned) terms.getText();
        ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        // Each row holds the link text, the expected title of the web page and the suffix of its
        // URL.
        String[][] pages = {{"《服务协议》", "用户服务条款", "append_01.html"}, {"《隐私协议》", "用户隐私协议", "append_02.html"}};
        for (int i = 0; i < 2; i++) {
            assertEquals(pages[i][0], spanned.subSequence(spanned.getSpanStart(links[i]), spanned.getSpanEnd(links[i])).toString());
            links[i].onClick(terms);
            // getNextStartedActivity takes the intent off Robolectric's queue, so the next loop
            // round sees only the second link's intent.
            Intent web = shadowOf(splash).getNextStartedActivity();
            assertEquals(pages[i][1], web.getStringExtra("webTitle"));
            assertTrue(web.getStringExtra("webUrl").endsWith(pages[i][2]));
        }
        privacy.getButton(BUTTON_POSITIVE).performClick();
        // Agreeing opens the main screen and stores the granted answer.
        assertMainOpened(splash, "true");

        // The dialog count before the second launch shows that a later start opens no privacy
        // dialog again.
        int dialogs = ShadowDialog.getShownDialogs().size();
        assertMainOpened(launch(), "true");
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void agreeButDeclinePermissionsStillOpensMainScreen() {
        // PermissionX's dialog looks these up; Robolectric's package manager lacks them.
        for (String permission : PERMISSIONS) {
            PermissionInfo info = new PermissionInfo();
            info.name = permission;
            // Registering each PermissionInfo lets PermissionX build its explanation dialog.
            shadowOf(app.getPackageManager()).addPermissionInfo(info);
        }
        ActivitySplash splash = launch();
        BaseDialog.getLatestDialog().getAlertDialog().getButton(BUTTON_POSITIVE).performClick();
        // PermissionX explains first; the user declines there.
        ShadowDialog.getLatestDialog().findViewById(com.permissionx.guolindev.R.id.negativeBtn).performClick();
        // Declining is stored as "false", yet the main screen still opens.
        assertMainOpened(splash, "false");
    }

    @Test
    public void notNowEndsTheProcess() {
        ActivitySplash splash = launch();
        BaseDialog.getLatestDialog().getAlertDialog().getButton(BUTTON_NEGATIVE).performClick();
        // "Not now" kills the app's own process and starts nothing.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void newVersionDialogOnlyForHigherCodeWithStatus2() {
        // The stub server's current version record is read through the app's own API, so the
        // finally block can restore it.
        VersionEntity seed = RetrofitHelper.getRetrofit().getVersion("android").blockingFirst().getData();
        int installed = VersionUtils.packageCode(app);
        // Storing the privacy agreement and the permissions answer beforehand makes each launch go
        // straight to the version check.
        new SPUtils(app, "userPrivacy").putBoolean("privacy", true);
        new SPUtils(app, "requestPermissionsLayout").putString("permissions", "true");
        try {
            // A higher code with status "1" and status "2" with the installed code both open the
            // main screen directly; only a higher code together with status "2" keeps the splash
            // open with the dialog.
            assertNull(versionDialog(installed + 1, "1"));
            assertNull(versionDialog(installed, "2"));
            assertEquals("新版本说明", text(versionDialog(installed + 1, "2"), android.R.id.message));
        } finally {
            // The server outlives this test, so the seeded record has to be put back for the other
            // tests.
            TestSupport.server().setVersion(seed.getVersionCode(), seed.getUpdateStatus(), seed.getModifyContent());
        }
    }

    /** A later start against that version record: the 发现新版本 dialog on a splash that stays, or null. */
    private AlertDialog versionDialog(int versionCode, String updateStatus) {
        TestSupport.server().setVersion(versionCode, updateStatus, "新版本说明");
        ActivitySplash splash = launch();
        // A finishing splash means no dialog was shown and the main screen was opened instead.
        if (splash.isFinishing()) {
            assertMainOpened(splash, "true");
            return null;
        }
        // While the update dialog is open, the splash must not have started anything.
        assertNull(shadowOf(splash).getNextStartedActivity());
        return BaseDialog.getLatestDialog().getAlertDialog();
    }

    /** Starts the splash as the launcher does and waits for its version check. */
    private ActivitySplash launch() {
        // Mode 0 is MODE_PRIVATE, matching how the app's preferences are opened.
        SharedPreferences checked = app.getSharedPreferences("userVersion", 0);
        // commit clears the file synchronously, so a stale "upGrading" key cannot end the wait
        // before the new launch has checked.
        checked.edit().clear().commit();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class, intent).setup().get();
        // The wait pumps the main looper until the network reply has been handled.
        TestSupport.until(() -> checked.contains("upGrading"));
        return splash;
    }

    private void assertMainOpened(ActivitySplash splash, String permissions) {
        // The main screen is checked by class name.
        assertEquals("com.alberia.xinfang.ui.ActivityVideoSessionMain",
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals(permissions, new SPUtils(app, "requestPermissionsLayout").getString("permissions"));
    }

    private static String text(Dialog dialog, int id) {
        // Looks up the view by id in the dialog's window and reads its text.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
