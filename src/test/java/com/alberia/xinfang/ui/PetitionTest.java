/*
 * Follows the petition hub and each screen it opens. hub() builds the main activity and waits
 * until the home and 我的 fragments have views. It then clicks the home tab's 信访 entry and builds
 * ActivityXinFang from the recorded intent. Each later screen is reached the same way: click, take
 * the recorded intent, then build the target with open. Checks read view state, toasts and the
 * stub server's stored letters, uploads and feedback. The letter test reads real header pixels and
 * fills the picture grid through PictureSelector's result intent instead of its gallery screen.
 */
package com.alberia.xinfang.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alberia.xinfang.R;
import com.alberia.xinfang.TestSupport;
import com.alberia.xinfang.databinding.ActivityXinFangBinding;
import com.alberia.xinfang.fragment.FragmentHome;
import com.alberia.xinfang.fragment.FragmentMe;
import com.alberia.xinfang.http.RetrofitHelper;
import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

/** The petition hub, opened from the home tab's 信访, and the screens it leads to. */
@RunWith(RobolectricTestRunner.class)
public class PetitionTest {
    /**
     * An ID number the stub server accepts; ActivityWriteLetter passes it to ActivityLetter as the
     * id extra.
     */
    private static final String GOOD_ID = "11010519491231002X";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private StubServer server;
    private ActivityVideoSessionMain main;

    @Before
    public void setUp() {
        server = TestSupport.server();
    }

    @Test
    public void hubEntriesOpenTheirScreens() {
        // The hub's entries are reached through its view binding rather than by id.
        ActivityXinFangBinding b = hub().activityXinFangBinding;
        assertEquals(ActivityWriteLetter.class.getName(), screen(opened(b.xiexin)));
        assertEquals(ActivityJuzhangMail.class.getName(), screen(opened(b.juzhangxin)));
        assertEquals(ActivityWeixin.class.getName(), screen(opened(b.weixin)));
        assertEquals(ActivityIntelligentGrooming.class.getName(), screen(opened(b.tvShuDao)));
        Intent juzhang = opened(b.juzhang);
        assertEquals(ActivityVideoList.class.getName(), screen(juzhang));
        // Both video-list entries open the same screen, told apart by the type extra and the title
        // sent under the key tilte.
        assertEquals("1", juzhang.getStringExtra("type"));
        assertEquals("局长接访", juzhang.getStringExtra("tilte"));
        Intent fuhe = opened(b.fuhe);
        assertEquals(ActivityVideoList.class.getName(), screen(fuhe));
        assertEquals("2", fuhe.getStringExtra("type"));
        assertEquals("复查复核", fuhe.getStringExtra("tilte"));
        // 信访进度 is the page the 我的 tab's 信访流程 opens; 民生/服务/发展 are the home tab's pages
        assertEquals(opened(tabView(FragmentMe.class, R.id.liucheng)).toUri(0), opened(b.jindu).toUri(0));
        View[] hubPages = {b.tvMinsheng, b.tvFuwu, b.tvFazhan};
        int[] homePages = {R.id.tvMinsheng, R.id.tvFuwu, R.id.tvFazhan};
        // toUri(0) turns an intent's action, data, component and extras into one string. Equal
        // strings mean the hub and the tab open the same screen with the same extras.
        for (int i = 0; i < 3; i++) {
            Intent home = opened(tabView(FragmentHome.class, homePages[i]));
            assertEquals(ActivityWeb.class.getName(), screen(home));
            assertEquals(home.toUri(0), opened(hubPages[i]).toUri(0));
        }
    }

    @Test
    public void writeLetterChecksNameAndIdOnTheServer() {
        ActivityWriteLetter write = writeLetter();
        write.activityWriteLetterBinding.ivLogin.performClick();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        write.activityWriteLetterBinding.etName.setText("李四");
        write.activityWriteLetterBinding.ivLogin.performClick();
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());
        // This number differs from GOOD_ID only in its last character. The server rejects it, so
        // no letter screen starts and the write screen stays open.
        write.activityWriteLetterBinding.etCard.setText("110105194912310021");
        write.activityWriteLetterBinding.ivLogin.performClick();
        TestSupport.until(() -> "身份证号码无效".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(write).getNextStartedActivity());
        assertFalse(write.isFinishing());

        Intent letter = letterIntent(write, "李四");
        assertEquals(ActivityLetter.class.getName(), screen(letter));
        assertEquals(GOOD_ID, letter.getStringExtra("id"));
        assertEquals("李四", letter.getStringExtra("name"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real pixels: the header image is told by its colour
    public void letterWithPickedImagesIsSent() throws Exception {
        // The native graphics library sets up its JNI class references on first use: do that here
        // rather than on one of Glide's threads, where it can fail.
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4));
        ActivityLetter letter = open(ActivityLetter.class, letterIntent(writeLetter(), "王五"));
        Spinner spinner = letter.activityLetterBinding.spinner;
        String[] categories = letter.getResources().getStringArray(R.array.letter_categories);
        // The spinner shows the four letter_categories entries in the same order.
        assertEquals(4, categories.length);
        assertEquals(4, spinner.getAdapter().getCount());
        assertEquals(categories[3], spinner.getAdapter().getItem(3));
        // Choosing item 2 swaps the header image. The idle lets the load begin, and the wait polls
        // the centre pixel until it has the expected colour.
        spinner.setSelection(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestSupport.until(() -> headerColor(letter) == 0xFFFB8C00); // xinfang3

        RecyclerView grid = letter.activityLetterBinding.rvList;
        // The picture grid has four columns.
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            File f = tmp.newFile("p" + i + ".jpg");
            Files.write(f.toPath(), ("image " + i).getBytes(StandardCharsets.UTF_8));
            LocalMedia m = new LocalMedia();
            m.setPath(f.getAbsolutePath());
            m.setRealPath(f.getAbsolutePath());
            m.setMimeType("image/jpeg");
            picked.add(m);
        }
        // Two picks give two image cells plus the add cell.
        pick(letter, new ArrayList<>(picked.subList(0, 2)));
        assertEquals(3, grid.getChildCount()); // two images, then the add cell
        // The second result holds all nine, the first two included, and the grid shows nine. So a
        // result replaces the selection rather than adding to it, and at nine the add cell is
        // gone.
        pick(letter, picked);
        assertEquals(9, grid.getAdapter().getItemCount()); // no add cell any more

        // Waits out PictureSelector's gap after the last gallery call so the preview tap is not
        // ignored.
        afterPictureSelectorPause();
        cell(grid, 0).performClick();
        assertEquals(PictureExternalPreviewActivity.class.getName(), screen(shadowOf(letter).getNextStartedActivity()));

        letter.activityLetterBinding.etMsg.setText("草稿");
        // The clear control empties the message field.
        letter.activityLetterBinding.tvClear.performClick();
        assertEquals("", letter.activityLetterBinding.etMsg.getText().toString());

        int before = server.uploads().size();
        // nanoTime makes the content unique, so the loop below finds this letter among any others
        // on the shared server.
        String content = "路灯坏了 " + System.nanoTime();
        letter.activityLetterBinding.etMsg.setText(content);
        letter.activityLetterBinding.ivCommit.performClick();
        // Waits for both the success toast and at least nine new uploads before reading the
        // server's state.
        TestSupport.until(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()) && server.uploads().size() >= before + 9);
        StubServer.Letter sent = null;
        // If several letters matched, the last would be kept, but the unique text makes one match.
        for (StubServer.Letter l : server.letters()) {
            if (content.equals(l.content)) {
                sent = l;
            }
        }
        assertNotNull(sent);
        assertEquals(GOOD_ID, sent.idNo);
        assertEquals("王五", sent.name);
        List<String> uploaded = new ArrayList<>();
        List<String> attached = Arrays.asList(sent.attachments.split(","));
        assertEquals(9, attached.size());
        // Only uploads made after before belong to this letter. Each stored name must be in the
        // letter's comma-separated attachments, and each file must arrive under its own name with
        // its own bytes.
        for (StubServer.Upload u : server.uploads().subList(before, server.uploads().size())) {
            uploaded.add(u.fileName + "=" + new String(u.bytes, StandardCharsets.UTF_8));
            assertTrue(attached.contains(u.storedName));
        }
        for (int i = 0; i < 9; i++) {
            assertTrue(uploaded.contains("p" + i + ".jpg=image " + i));
        }
    }

    @Test
    public void directorsMailboxSendsAndCloses() {
        ActivityJuzhangMail mail = open(ActivityJuzhangMail.class, opened(hub().activityXinFangBinding.juzhangxin));
        int before = server.feedbacks().size();
        mail.activityJuzhangMailBinding.ivCommit.performClick();
        assertEquals("填写信息不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(mail.isFinishing());

        // Unique text keeps the check from matching feedback left by other tests.
        String content = "局长您好 " + System.nanoTime();
        mail.activityJuzhangMailBinding.etMsg.setText(content);
        mail.activityJuzhangMailBinding.ivCommit.performClick();
        TestSupport.until(mail::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        List<StubServer.Feedback> all = server.feedbacks();
        assertEquals(before + 1, all.size());
        // The new feedback is appended at index before, right after the earlier ones.
        assertEquals(content, all.get(before).content);
    }

    @Test
    public void weixinPageShowsTheAccountAndCloses() {
        ActivityWeixin weixin = open(ActivityWeixin.class, opened(hub().activityXinFangBinding.weixin));
        assertEquals("微信公众号", ((TextView) weixin.findViewById(R.id.title)).getText().toString());
        // The binding's di layout holds the account text at child 1 and the image at child 2.
        assertEquals("公众号：信访服务", ((TextView) weixin.activityWeixinBinding.di.getChildAt(1)).getText().toString());
        assertNotNull(((ImageView) weixin.activityWeixinBinding.di.getChildAt(2)).getDrawable());
        weixin.findViewById(R.id.left_layout).performClick();
        assertTrue(weixin.isFinishing());
    }

    @Test
    public void kuaishouAndHotlineFromTheHub() {
        ActivityXinFang hub = hub();
        hub.activityXinFangBinding.kuaishou.performClick();
        // The web screen's intent is not recorded at once after the click, so the test waits for
        // it.
        TestSupport.until(() -> shadowOf(hub).peekNextStartedActivity() != null);
        ActivityWeb web = open(ActivityWeb.class, shadowOf(hub).getNextStartedActivity());
        assertEquals("快手", ((TextView) web.findViewById(R.id.title)).getText().toString());
        // The expected URL comes from the service through blockingFirst, and the web screen must
        // have loaded exactly that.
        String url = RetrofitHelper.getRetrofit().getKuaishou().blockingFirst().getData();
        assertEquals(url, shadowOf(web.activityWebBinding.wb).getLastLoadedUrl());

        Intent dial = opened(hub.activityXinFangBinding.phone);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel", dial.getData().getScheme());
        // The hotline uses ACTION_DIAL with the same tel: URI as the home tab's report entry.
        assertEquals(opened(tabView(FragmentHome.class, R.id.jubao)).getData(), dial.getData());
    }

    /** Opens the main screen, then the hub with the intent its home tab's 信访 sends. */
    private ActivityXinFang hub() {
        main = Robolectric.buildActivity(ActivityVideoSessionMain.class).setup().get();
        // Both fragments need views before their entries can be clicked or compared; tabView
        // returns null until then.
        TestSupport.until(() -> tabView(FragmentHome.class, R.id.tvXinfang) != null && tabView(FragmentMe.class, R.id.liucheng) != null);
        return open(ActivityXinFang.class, opened(tabView(FragmentHome.class, R.id.tvXinfang)));
    }

    private View tabView(Class<? extends Fragment> tab, int id) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Returns the view from the first attached fragment of the given class that has a
            // view, or null when none matches.
            if (tab.isInstance(f) && f.getView() != null) {
                return f.getView().findViewById(id);
            }
        }
        return null;
    }

    private ActivityWriteLetter writeLetter() {
        return open(ActivityWriteLetter.class, opened(hub().activityXinFangBinding.xiexin));
    }

    /** Fills in the name and the valid ID number and returns the intent the server's yes starts. */
    private static Intent letterIntent(ActivityWriteLetter write, String name) {
        write.activityWriteLetterBinding.etName.setText(name);
        write.activityWriteLetterBinding.etCard.setText(GOOD_ID);
        write.activityWriteLetterBinding.ivLogin.performClick();
        TestSupport.until(() -> shadowOf(write).peekNextStartedActivity() != null);
        return shadowOf(write).getNextStartedActivity();
    }

    /** Taps the add cell and hands the gallery's result back as PictureSelector returns it. */
    private static void pick(ActivityLetter letter, ArrayList<LocalMedia> media) {
        RecyclerView grid = letter.activityLetterBinding.rvList;
        afterPictureSelectorPause();
        // The add cell is taken to be the adapter's last item, at the item count minus one.
        cell(grid, grid.getAdapter().getItemCount() - 1).performClick();
        Intent gallery = shadowOf(letter).getNextStartedActivity();
        assertEquals(PictureSelectorActivity.class.getName(), screen(gallery));
        // putIntentResult packs the media list into a result intent, and receiveResult delivers it
        // to the letter screen as the gallery's answer.
        shadowOf(letter).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(media));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // lets the grid lay out again
    }

    /** PictureSelector ignores a gallery or preview call made < 800 ms (wall clock) after the last. */
    private static void afterPictureSelectorPause() {
        long start = System.currentTimeMillis();
        TestSupport.until(() -> System.currentTimeMillis() - start > 800);
    }

    private static View cell(RecyclerView grid, int position) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so
        // callers idle the looper first.
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int headerColor(ActivityLetter letter) {
        ImageView header = letter.activityLetterBinding.ivTitle;
        // Returns 0 while the header has no bitmap yet; 0 never equals the opaque colour awaited,
        // so the wait keeps polling.
        if (!(header.getDrawable() instanceof BitmapDrawable)) {
            return 0;
        }
        Bitmap bitmap = ((BitmapDrawable) header.getDrawable()).getBitmap();
        // Samples the centre pixel; for a 100x60 bitmap that is (50, 30).
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** Clicks the view and returns the intent its activity started. */
    private static Intent opened(View view) {
        view.performClick();
        // The view's context is cast to the activity that started the intent, so the view must
        // belong directly to an activity.
        return shadowOf((Activity) view.getContext()).getNextStartedActivity();
    }

    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
