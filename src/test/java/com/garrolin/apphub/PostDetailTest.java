/*
 * Opens post 5001's page by route as different readers and checks what each may do: the author
 * likes, pins, comments with a picture and deletes, while a muted reader reports but cannot
 * comment. Other tests check comment order and replies, and a comment that fails to post. Results
 * are checked in the backend store's comments, likes, reports, posts and files, which some tests
 * also change before or during the run. The Deleted listener hears the event the page posts when
 * the post is deleted.
 */
package com.garrolin.apphub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.apphub.ui.activity.PostDetailActivity;
import com.garrolin.libbase.utils.event.MyEvent;
import com.google.gson.JsonObject;
import com.minoto.mjxs.Screens;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

/** A post's page (/community/blog/detail): the post and its comments, likes, a comment with a picture, pinning, deleting, reporting. */
@Config(qualifiers = "h1600dp")
public class PostDetailTest extends HubTestCase {
    /**
     * Holds the picture file for the comment upload; JUnit deletes it after each test.
     */
    @Rule
    public final TemporaryFolder temp = new TemporaryFolder();

    /**
     * Waits for the post's text, which every caller relies on since each opens post 5001.
     */
    private PostDetailActivity open(int postId) throws Exception {
        ARouter.getInstance().build("/community/blog/detail").withInt("postId", postId).navigation();
        PostDetailActivity detail = startNext();
        waitFor("第三章的结尾太好了，原来灯塔本身就是那张船票。");
        return detail;
    }

    /**
     * A comment that was never pinned may have no isTop field, and the flag is read as a string,
     * so a number 1 also counts.
     */
    private boolean pinned(String content) {
        JsonObject c = comment(content);
        return c.has("isTop") && "1".equals(c.get("isTop").getAsString());
    }

    /**
     * Returns null when no comment has that text, which is how a deletion is checked.
     */
    private JsonObject comment(String content) {
        for (JsonObject c : backend.store().comments) if (content.equals(c.get("replyContent").getAsString())) return c;
        return null;
    }

    @Test
    public void authorLikesCommentsWithPicturePinsAndDeletes() throws Exception {
        String me = signIn("13800000001"); // the post's author
        PostDetailActivity detail = open(5001);
        waitFor("同意，结尾看得我眼眶一热。");
        assertTrue(shows("是吧，老周这个人物写得真好。")); // its reply under it

        Screens.tap(detail.findViewById(R.id.tv_like));
        waitUntil(() -> "13".contentEquals(((TextView) detail.findViewById(R.id.tv_like)).getText()));
        assertTrue(backend.store().likes.contains(me + "|post|5001"));
        tapIn("同意，结尾看得我眼眶一热。", R.id.rl_like);
        // Comment likes share the likes set, with kind comment and the comment's id 7001.
        waitUntil(() -> backend.store().likes.contains(me + "|comment|7001"));

        // pin the comment, then take the pin back
        tapIn("同意，结尾看得我眼眶一热。", R.id.iv_option);
        click("置顶");
        waitFor("  同意，结尾看得我眼眶一热。"); // the pin mark goes before a pinned comment
        assertTrue(pinned("同意，结尾看得我眼眶一热。"));
        tapIn("同意，结尾看得我眼眶一热。", R.id.iv_option);
        click("取消置顶");
        waitUntil(() -> !pinned("同意，结尾看得我眼眶一热。"));

        // a comment with a picture: the box, the picture picked, uploaded to the bucket, sent
        File png = temp.newFile("pic.png");
        // A real 4 by 3 PNG, so the picked file can be decoded and uploaded.
        ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", png);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
        Screens.tap(detail.findViewById(R.id.tv_comment));
        // await finds the picture button in the comment box window; its root keeps later lookups
        // inside that box.
        View box = await(R.id.iv_pic).getRootView();
        Screens.tap(box.findViewById(R.id.iv_pic));
        click("同意"); // the app's own storage notice
        // The picker was started for a result; answering it with the file's URI hands the picture
        // to the page.
        Intent picker = shadowOf(detail).getNextStartedActivityForResult().intent;
        shadowOf(detail).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // The upload is done when send is enabled, the thumbnail shows and the progress bar has
        // gone.
        waitUntil(() -> box.findViewById(R.id.tv_send).isEnabled() && box.findViewById(R.id.iv_thumbnail).isShown()
                && !box.findViewById(R.id.pb_progress).isShown());
        ((EditText) box.findViewById(R.id.et_comment)).setText("配图：灯塔的夜");
        Screens.tap(box.findViewById(R.id.tv_send));
        waitFor("配图：灯塔的夜");
        String url = comment("配图：灯塔的夜").getAsJsonArray("urls").get(0).getAsJsonObject().get("fileUrl").getAsString();
        assertTrue(url, url.startsWith(System.getProperty("app.oss.url")));
        // The store's files are keyed by a name the comment's URL ends with, which ties the
        // comment to the uploaded picture.
        assertTrue(backend.store().files.keySet().stream().anyMatch(url::endsWith));

        // the author deletes a reply on the post, then the post itself (the lists are told, event 24)
        tapIn("是吧，老周这个人物写得真好。", R.id.iv_option);
        click("删除");
        waitUntil(() -> comment("是吧，老周这个人物写得真好。") == null);
        // Registered only around the post's deletion and removed in finally, so it never outlives
        // the test.
        Deleted listener = new Deleted();
        EventBus.getDefault().register(listener);
        try {
            Screens.tap(detail.findViewById(R.id.iv_right));
            click("删除");
            waitUntil(() -> listener.postId != null);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // it closes a moment later
            waitUntil(detail::isFinishing);
        } finally {
            EventBus.getDefault().unregister(listener);
        }
        // postId holds the event's data as an Object, so this passes only if that data is the
        // Integer 5001.
        assertEquals(5001, listener.postId);
        assertTrue(backend.store().posts.stream().noneMatch(p -> p.get("postId").getAsInt() == 5001));
    }

    @Test
    public void readerReportsAndAMutedReaderCannotComment() throws Exception {
        String me = signIn("13800000099"); // muted in the stand-in's data
        PostDetailActivity detail = open(5001);
        waitFor("同意，结尾看得我眼眶一热。");

        Screens.tap(detail.findViewById(R.id.iv_right));
        click("举报");
        // The second reason this time; the records checked below end with the reported post or
        // comment id.
        report(R.id.tv_2, R.id.tv_report);
        waitUntil(() -> backend.store().reports.contains(me + "|3|5001"));
        tapIn("同意，结尾看得我眼眶一热。", R.id.iv_option);
        assertFalse(shows("置顶")); // only the post's author pins
        click("举报");
        report(R.id.tv_1, R.id.tv_report);
        // Reporting comment 7001 gives its own record, apart from the post's.
        waitUntil(() -> backend.store().reports.contains(me + "|4|7001"));
        waitToast("举报成功,系统将会核实处理");

        waitFor("禁言中，无法发表言论"); // the comment bar tells it
        int comments = backend.store().comments.size();
        Screens.tap(detail.findViewById(R.id.tv_comment));
        waitToast("禁言中，无法发表言论");
        assertEquals(comments, backend.store().comments.size());
    }

    /**
     * A comment on post 5001 from reader 1002: rootId 0 makes it top-level, and any other id makes
     * it a reply under that comment.
     */
    private void addComment(int id, int rootId, String content) {
        JsonObject c = new JsonObject();
        c.addProperty("replyId", id);
        c.addProperty("target", "1:5001");
        c.addProperty("rootId", rootId);
        c.addProperty("cmUserId", "1002");
        c.addProperty("thumbNum", 0);
        // The day digit is id % 10, so 9101 to 9104 get days 1 to 4, and 9104 is the newest.
        c.addProperty("createTime", "2024-06-0" + (id % 10) + " 10:00:00");
        c.addProperty("replyContent", content);
        backend.store().comments.add(c);
    }

    @Test
    public void newestOrHottestAndMoreReplies() throws Exception {
        addComment(9101, 7001, "第二条回复");
        addComment(9102, 7001, "第三条回复");
        addComment(9103, 7001, "第四条回复");
        addComment(9104, 0, "最新的一条评论");
        PostDetailActivity detail = open(5001);
        waitUntil(() -> showsBefore("同意，结尾看得我眼眶一热。", "最新的一条评论")); // hottest first
        assertTrue(shows("第二条回复"));
        assertFalse(shows("第四条回复")); // two replies show, the rest behind "展开更多"
        tapIn("第二条回复", R.id.tv_expand);
        waitUntil(() -> shows("第三条回复") && shows("第四条回复"));

        // The newest chip sorts the comments again, putting the new top-level one first.
        Screens.tap(detail.findViewById(R.id.tv_new));
        waitUntil(() -> showsBefore("最新的一条评论", "同意，结尾看得我眼眶一热。"));
    }

    @Test
    public void aCommentThatCannotBePostedIsToldOf() throws Exception {
        signIn("13800000002");
        PostDetailActivity detail = open(5001);
        // Removed after the page has loaded, so the page still shows the post but sending a
        // comment to it fails.
        backend.store().posts.removeIf(p -> p.get("postId").getAsInt() == 5001); // its author deletes it meanwhile
        Screens.tap(detail.findViewById(R.id.tv_comment));
        View box = await(R.id.et_comment).getRootView();
        ((EditText) box.findViewById(R.id.et_comment)).setText("还在吗？");
        Screens.tap(box.findViewById(R.id.tv_send));
        waitToast("帖子不存在: 5001");
    }

    /** Hears the lists being told a post is gone (event 24). */
    public static class Deleted {
        /**
         * Volatile, so a value set on whichever thread posts the event is seen by the polling
         * test.
         */
        volatile Object postId;

        @Subscribe
        public void on(MyEvent<?> event) {
            if (event.getCode() == 24) postId = event.getData();
        }
    }
}
