/*
 * Checks the main screen as a later app start reaches it. main() marks privacy and permissions as
 * accepted, runs ActivitySplash, waits for the intent it starts and builds the main activity from
 * it. The tests cover the tab bar, the welcome dialog and its sound, and the double back press.
 * They also cover the home tab's banner, list, refresh and entries, a start without network or
 * with the server down, the petition tab's chat WebView, and ActivityWeb. Started screens are read
 * from Robolectric's record of intents, and ActivityWeb is built from such an intent.
 */
package com.alberia.xinfang.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alberia.xinfang.ActivitySplash;
import com.alberia.xinfang.R;
import com.alberia.xinfang.TestSupport;
import com.alberia.xinfang.adapter.AdapterVideo;
import com.alberia.xinfang.http.JSInterface;
import com.alberia.xinfang.utils.SPUtils;
import com.google.android.material.tabs.TabLayout;
import com.kongzue.dialog.util.BaseDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The main screen as ActivitySplash opens it, its tabs, and ActivityWeb. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private Application app;

    @Before
    public void setUp() {
        TestSupport.server();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void tabsWelcomeDialogAndBackTwice() {
        ActivityVideoSessionMain main = main();
        TabLayout tabs = main.findViewById(R.id.tablayout);
        String[] titles = {"首页", "信访", "我的"};
        int[] icons = {R.drawable.selector_home, R.drawable.selector_message, R.drawable.selector_me};
        // Each of the three tabs has a custom view whose text and icon come from these arrays.
        // Only tab 0 starts selected.
        for (int i = 0; i < 3; i++) {
            assertEquals(titles[i], ((TextView) tab(tabs, i, R.id.tv_tab)).getText().toString());
            assertEquals(icons[i], shadowOf(((ImageView) tab(tabs, i, R.id.iv_tab)).getDrawable()).getCreatedFromResId());
            assertTab(tabs, i, i == 0);
        }
        tabs.getTabAt(2).view.performClick();
        assertTab(tabs, 0, false);
        assertTab(tabs, 2, true);

        // The welcome dialog is showing on start, and tapping its background closes it.
        BaseDialog welcome = BaseDialog.getLatestDialog();
        assertTrue(welcome.getAlertDialog().isShowing());
        welcome.getAlertDialog().findViewById(R.id.iv_bg).performClick();
        assertFalse(welcome.getAlertDialog().isShowing());
        // Marks the sound resource as loaded; the test then expects the main screen to have played
        // it.
        shadowOf(main.soundPool).notifyResourceLoaded(R.raw.yuxianb, true);
        assertTrue(shadowOf(main.soundPool).wasResourcePlayed(R.raw.yuxianb));

        // The first back press only warns, and a second one right after finishes the activity; no
        // time passes between them here.
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void homeTabBannerVideosRefreshAndEntries() {
        ActivityVideoSessionMain main = main();
        // The banner's first item is a local drawable id, not a URL.
        assertEquals(R.drawable.home_top, ((Banner<?, ?>) main.findViewById(R.id.banner)).getAdapter().getRealData(0));
        AdapterVideo videos = (AdapterVideo) ((RecyclerView) main.findViewById(R.id.rv_List)).getAdapter();
        TestSupport.until(() -> videos.getData().size() == 3);
        assertEquals("信访条例解读", videos.getData().get(0).getTitle());
        // Pull to refresh empties the list and loads it again (one item is taken out to see that).
        videos.getData().remove(0);
        ((RefreshLayout) main.findViewById(R.id.refreshLayout)).autoRefresh();
        // Moves the looper past the refresh so the reload request goes out; the wait then needs
        // all three items back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TestSupport.until(() -> videos.getData().size() == 3);

        // The report entry carries a tel: URI for the phone number.
        assertEquals("tel:(0000)5550100", click(main, R.id.jubao).getDataString());
        assertEquals(ActivityXinFang.class.getName(), click(main, R.id.tvXinfang).getComponent().getClassName());
        int[] entries = {R.id.tvMinsheng, R.id.tvFuwu, R.id.tvFazhan};
        // Each entry opens ActivityWeb with its title and a URL ending in its own page file.
        String[][] pages = {{"民生类", "livehood.html"}, {"服务类", "Sever.html"}, {"发展类", "develop.html"}};
        for (int i = 0; i < 3; i++) {
            Intent web = click(main, entries[i]);
            assertEquals(pages[i][0], web.getStringExtra("webTitle"));
            assertTrue(web.getStringExtra("webUrl").endsWith(pages[i][1]));
        }
    }

    @Test
    public void homeTabFailedReloadLeavesNoRows() {
        ActivityVideoSessionMain main = main();
        RecyclerView list = main.findViewById(R.id.rv_List);
        // Also waits for rows to be laid out, so the later zero-children check shows they were
        // removed and not just never drawn.
        TestSupport.until(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() > 0);
        // With the server down the refresh fails, and the unknown-error toast marks that the
        // failure was handled.
        TestSupport.withServerDown(() -> {
            ((RefreshLayout) main.findViewById(R.id.refreshLayout)).autoRefresh();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            TestSupport.until(() -> "未知错误".equals(ShadowToast.getTextOfLatestToast()));
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Scrolling forces a layout pass. No children afterwards means the failed reload emptied
        // the list instead of keeping the old rows.
        list.scrollBy(0, 2000);
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void homeTabWithoutNetwork() {
        // With no active network, the main screen warns on start.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        main();
        assertEquals("当前网络不可用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void petitionTabLoadsTheChatPage() {
        ActivityVideoSessionMain main = main();
        ((TabLayout) main.findViewById(R.id.tablayout)).getTabAt(1).view.performClick();
        WebView chat = main.findViewById(R.id.wb);
        TestSupport.until(() -> shadowOf(chat).getLastLoadedUrl() != null);
        // The chat page has a JSInterface registered under the name android, the same kind of
        // object ActivityWeb uses.
        assertTrue(shadowOf(chat).getLastLoadedUrl().startsWith("http://bwt.zoosnet.net/LR/Chatpre.aspx?"));
        assertTrue(shadowOf(chat).getJavascriptInterface("android") instanceof JSInterface);
    }

    @Test
    public void webPageTitleFullScreenBackAndJsSuccess() {
        Intent intent = click(main(), R.id.tvMinsheng);
        ActivityWeb web = Robolectric.buildActivity(ActivityWeb.class, intent).setup().get();
        assertEquals("民生类", ((TextView) web.findViewById(R.id.title)).getText().toString());
        WebView page = web.findViewById(R.id.wb);
        assertEquals(intent.getStringExtra("webUrl"), shadowOf(page).getLastLoadedUrl());

        View video = new View(web);
        ViewGroup container = web.findViewById(R.id.flVideoContainer);
        WebChromeClient chrome = shadowOf(page).getWebChromeClient();
        // Entering full screen hides the WebView and puts the given view in the container; leaving
        // removes it and shows the page again.
        chrome.onShowCustomView(video, null);
        assertEquals(View.GONE, page.getVisibility());
        assertSame(video, container.getChildAt(0));
        chrome.onHideCustomView();
        assertEquals(View.VISIBLE, page.getVisibility());
        assertEquals(0, container.getChildCount());

        ((JSInterface) shadowOf(page).getJavascriptInterface("android")).onSuccess();
        // onSuccess from the page's interface finishes the web screen, and the back control on a
        // fresh one does the same.
        assertTrue(web.isFinishing());
        ActivityWeb again = Robolectric.buildActivity(ActivityWeb.class, intent).setup().get();
        again.findViewById(R.id.left_layout).performClick();
        assertTrue(again.isFinishing());
    }

    /** Later start: ActivitySplash skips privacy and permissions and opens the main screen. */
    private ActivityVideoSessionMain main() {
        // Written before the splash is built so they are in place when it starts; the wait below
        // covers any delay before it starts the main screen.
        new SPUtils(app, "userPrivacy").putBoolean("privacy", true);
        new SPUtils(app, "requestPermissionsLayout").putString("permissions", "true");
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        TestSupport.until(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent intent = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(ActivityVideoSessionMain.class, intent).setup().get();
    }

    private static Intent click(ActivityVideoSessionMain main, int id) {
        main.findViewById(id).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    private static <T extends View> T tab(TabLayout tabs, int i, int id) {
        return tabs.getTabAt(i).getCustomView().findViewById(id);
    }

    /**
     * Selection shows both on the icon's selected state and on the text colour from the two colour
     * resources.
     */
    private void assertTab(TabLayout tabs, int i, boolean selected) {
        assertEquals(selected, tab(tabs, i, R.id.iv_tab).isSelected());
        int colour = app.getColor(selected ? R.color.tab_text_select : R.color.tab_text_default);
        assertEquals(colour, ((TextView) tab(tabs, i, R.id.tv_tab)).getCurrentTextColor());
    }
}
