/*
 * Tests the page of book list 8001, once as its owner and once as another reader, through taps and
 * the comment dialog. Each check reads both the screen and the backend's store of likes, shelves,
 * comments, reports and collections. Comments are looked up in the store by their exact text, so
 * each text sent within a test must be unique. The owner test's steps build on each other in
 * order: book actions, collecting, a comment, a reply with a picture, a like, a pin, deleting the
 * reply, editing, and finally deleting the list while an Events subscriber records the codes
 * posted.
 */
package com.garrolin.apphub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.apphub.ui.activity.CollectionsDetailActivity;
import com.garrolin.apphub.ui.activity.NewCollectionsActivity;
import com.garrolin.libbase.utils.event.MyEvent;
import com.google.gson.JsonObject;
import com.minoto.mjxs.Screens;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A book list's page (/community/collection/detail): its books, collecting, comments with replies, a picture, likes, pinning, deleting; reporting, editing and deleting the list. */
@org.robolectric.annotation.Config(qualifiers = "h1600dp")
public class CollectionDetailTest extends HubTestCase {
    /**
     * Holds the PNG that is picked as the reply's picture; JUnit deletes the folder after each
     * test.
     */
    @Rule
    public final TemporaryFolder temp = new TemporaryFolder();

    /**
     * Returns only after the list's title is shown, so that the rows are there to tap.
     */
    private CollectionsDetailActivity open(int id) throws Exception {
        ARouter.getInstance().build("/community/collection/detail").withInt("collection_id", id).navigation();
        CollectionsDetailActivity detail = startNext();
        waitFor("雨夜里读的悬疑书");
        return detail;
    }

    /**
     * Returns the stored comment whose replyContent equals the text, or null. It also returns null
     * if the store changes during the scan, so callers poll it through waitUntil instead of
     * reading it once.
     */
    private JsonObject comment(String content) {
        try {
            for (JsonObject c : backend.store().comments) if (content.equals(c.get("replyContent").getAsString())) return c;
        } catch (java.util.ConcurrentModificationException e) {
            // the server is adding it this moment: the next look finds it
        }
        return null;
    }

    private void send(CollectionsDetailActivity detail, String text) throws Exception {
        // Without this idle, the dialog opened by the preceding tap may not be shown yet, and
        // getLatestDialog could return an older dialog.
        shadowOf(android.os.Looper.getMainLooper()).idle(); // after a tap, as time passes
        Dialog box = ShadowDialog.getLatestDialog();
        ((EditText) box.findViewById(R.id.et_comment)).setText(text);
        Screens.tap(box.findViewById(R.id.tv_send));

        // Waits until the store holds the text, so the caller can read the comment's replyId
        // straight away.
        waitUntil(() -> comment(text) != null);
    }

    @Test
    public void ownerUsesBooksCommentsAndDeletesTheList() throws Exception {
        signIn("13800000002"); // 晚风读者, the list's owner
        CollectionsDetailActivity detail = open(8001);
        assertTrue(shows("晚风读者") && shows("雾港灯塔") && shows("灯塔的结尾值得一读再读") && shows("山河旧梦"));

        tapIn("雾港灯塔", R.id.tv_like);
        // A like key joins user, kind and target: user 1002 liking book 1 in list 8001 gives
        // "1002|listbook|8001:1".
        waitUntil(() -> backend.store().likes.contains("1002|listbook|8001:1"));
        tapIn("山河旧梦", R.id.tv_add);
        waitUntil(() -> backend.store().shelf(backend.store().users.get(1002)).contains(2));
        Screens.tap(detail.findViewById(R.id.tv_collect));
        waitFor("已收藏·10");

        Screens.click("写评论...");
        send(detail, "这份书单我会一直更新");
        waitFor("这份书单我会一直更新");
        // The comment's target pairs a kind code with the list id 8001.
        assertEquals("3:8001", comment("这份书单我会一直更新").get("target").getAsString());
        tapIn("这份书单我会一直更新", R.id.tv_reply);
        // A 4×3 RGB PNG on disk serves as the picked image. The storage and media permissions are
        // granted beforehand, and a consent prompt is clicked through if one appears.
        File png = temp.newFile("pic.png");
        ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", png);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
        Dialog box = ShadowDialog.getLatestDialog();
        Screens.tap(box.findViewById(R.id.iv_pic));
        if (shows("同意")) Screens.click("同意");
        Intent picker = shadowOf(detail).getNextStartedActivityForResult().intent;
        // The picker's result is fed back with the file's Uri. The wait then holds until send is
        // enabled again and the progress bar is hidden, that is, until the picture is ready.
        shadowOf(detail).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        waitUntil(() -> box.findViewById(R.id.tv_send).isEnabled() && !box.findViewById(R.id.pb_progress).isShown());
        send(detail, "配图：雨夜");
        JsonObject reply = comment("配图：雨夜");
        // The reply's rootId must equal the parent comment's replyId, and its first picture URL
        // must start with the app.oss.url system property.
        assertEquals(comment("这份书单我会一直更新").get("replyId").getAsInt(), reply.get("rootId").getAsInt());
        assertTrue(reply.getAsJsonArray("urls").get(0).getAsJsonObject().get("fileUrl").getAsString().startsWith(System.getProperty("app.oss.url")));

        tapIn("这份书单我会一直更新", R.id.rl_like);
        String id = comment("这份书单我会一直更新").get("replyId").getAsString();
        waitUntil(() -> backend.store().likes.contains("1002|comment|" + id));
        tapIn("这份书单我会一直更新", R.id.iv_option);
        Screens.click("置顶");
        // The pin is confirmed from the stored isTop being "1", not from the screen.
        waitUntil(() -> comment("这份书单我会一直更新").has("isTop") && "1".equals(comment("这份书单我会一直更新").get("isTop").getAsString()));
        waitFor("配图：雨夜"); // the comments come again after the pin
        tapIn("配图：雨夜", R.id.iv_option);
        Screens.click("删除");
        waitUntil(() -> comment("配图：雨夜") == null);

        later();
        Screens.tap(detail.findViewById(R.id.iv_edit));
        Intent edit = nextStarted();
        while (edit.getComponent() == null) edit = nextStarted(); // the picker's request before it
        assertEquals(NewCollectionsActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(8001, edit.getIntExtra("collection_id", 0));

        Events listener = new Events();
        // Registered only around the delete, so the recorded codes come from that step alone.
        EventBus.getDefault().register(listener);
        try {
            // Deleting the list takes two clicks: 删除 in the menu, then 删除 again in the
            // confirmation.
            Screens.tap(detail.findViewById(R.id.iv_right));
            Screens.click("删除");
            later();
            Screens.click("删除"); // confirm
            waitUntil(detail::isFinishing);
        } finally {
            EventBus.getDefault().unregister(listener);
        }
        // A successful delete also removes key "8001" from the store's collections.
        assertTrue(listener.codes.contains(119)); // the shelf's book lists reload
        assertFalse(backend.store().collections.containsKey("8001"));
    }

    @Test
    public void readerReportsTheListOnceAndCannotPin() throws Exception {
        // As user 1001, who does not own the list, the menu has no delete option.
        signIn("13800000001");
        CollectionsDetailActivity detail = open(8001);
        Screens.tap(detail.findViewById(R.id.iv_right));
        assertFalse(shows("删除"));
        Screens.click("举报");
        report();
        waitToast("举报成功,系统将会核实处理"); // its answer came before the second report
        // A report is stored as "user|kind|list", and a second report from the same user is
        // answered with 已经举报过了.
        assertTrue(backend.store().reports.contains("1001|9|8001"));
        Screens.tap(detail.findViewById(R.id.iv_right));
        Screens.click("举报");
        report();
        waitToast("已经举报过了");

        Screens.click("写评论...");
        send(detail, "收藏了");
        waitFor("收藏了");
        tapIn("收藏了", R.id.iv_option);
        // The option menu of the reader's own comment lacks 置顶.
        assertFalse(shows("置顶")); // only the list's owner pins
    }

    /** The event codes posted while registered. */
    public static final class Events {
        final java.util.List<Integer> codes = new java.util.ArrayList<>();

        @Subscribe
        public void on(MyEvent<?> event) {
            // EventBus's default thread mode runs this on the posting thread, so codes are
            // recorded in the order they were posted.
            codes.add(event.getCode());
        }
    }
}
