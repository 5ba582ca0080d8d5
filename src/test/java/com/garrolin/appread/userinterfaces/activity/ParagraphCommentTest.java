package com.garrolin.appread.userinterfaces.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.widget.EditText;

import com.garrolin.appread.R;
import com.garrolin.appread.managers.ReadSettings;
import com.garrolin.appread.server.bean.reading.SegmentClick;
import com.garrolin.appread.server.bean.reading.SegmentMode;
import com.garrolin.appread.userinterfaces.adapters.SegmentAdapter;
import com.garrolin.libservice.server.bean.hub.Comment;
import com.google.gson.JsonObject;
import com.minoto.mjxs.Screens;

import org.junit.Test;

/**
 * Paragraph comments: with comments shown at the paragraph ends, tapping a paragraph's mark opens
 * its comments; a comment written there is kept on the stand-in and its count comes back beside
 * the paragraph. An empty comment is not sent.
 */
public class ParagraphCommentTest extends ReaderTestCase {

    @Test
    public void commentAParagraph() throws Exception {
        ReadSettings.getInstance().setSegmentMode(SegmentMode.END);
        ReadingActivity reader = open("1");
        waitUntil(() -> !reader.pageLoader.getSegmentClicks().isEmpty());
        SegmentClick first = reader.pageLoader.getSegmentClicks().get(0);
        Rect at = first.getRect();
        long t = android.os.SystemClock.uptimeMillis();
        reader.mPageView.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, at.centerX(), at.centerY(), 0));
        reader.mPageView.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, at.centerX(), at.centerY(), 0));
        later();
        assertTrue(Screens.all(), Screens.all().contains("0 条段评"));

        Screens.click("写段评");
        later();
        EditText box = (EditText) Screens.find(EditText.class);
        Screens.tap(box.getRootView().findViewById(R.id.tv_send)); // empty: refused
        later();
        assertTrue(backend.store().comments.stream().noneMatch(c -> c.get("target").getAsString().startsWith("2:")));
        box.setText("灯塔写得真好");
        Screens.tap(box.getRootView().findViewById(R.id.tv_send));
        waitUntil(() -> backend.store().comments.stream().anyMatch(c -> c.get("target").getAsString().startsWith("2:")));
        // the count comes back beside the paragraph
        waitUntil(() -> reader.pageLoader.getSegmentClicks().stream()
                .anyMatch(c -> c.getCommentId() == first.getCommentId() && c.getCommentNum() == 1 && c.getSegmentId() != 0));
    }

    /** The comments list of a paragraph (the dialog's rows). */
    private static androidx.recyclerview.widget.RecyclerView list() {
        java.util.List<android.view.View> windows;
        try {
            windows = Screens.windows();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        for (android.view.View window : windows) {
            android.view.View rv = window.findViewById(R.id.rvList);
            if (rv != null && rv.isShown()) return (androidx.recyclerview.widget.RecyclerView) rv;
        }
        return null;
    }

    private static java.util.List<String> rows() {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (Comment c : ((SegmentAdapter) list().getAdapter()).getData()) out.add(c.getReplyContent());
        return out;
    }

    /** The row's view at the position, scrolled into sight. */
    private static android.view.View row(int position) throws Exception {
        androidx.recyclerview.widget.RecyclerView rv = list();
        rv.scrollToPosition(position);
        waitUntil(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private void seed(int id, String user, String content, String time, int thumbs, int root, String target) {
        JsonObject c = new JsonObject();
        c.addProperty("replyId", id);
        c.addProperty("cmUserId", user);
        c.addProperty("replyContent", content);
        c.addProperty("createTime", time);
        c.addProperty("thumbNum", thumbs);
        c.addProperty("rootId", root);
        c.addProperty("target", target);
        backend.store().comments.add(c);
    }

    /**
     * A paragraph with 17 comments (one the reader's own, the newest, the others by 晚风读者, the older the more liked) and
     * three replies to the most liked: newest first, then most liked first, the second page, the third reply, a like,
     * a reply, and deleting: the reader's own comment only. Then the display modes: on the right, hidden.
     */
    @Test
    public void theCommentsOfAParagraph() throws Exception {
        int segment = await(new app.read.model.ReadingModel().addSegment("1", "101", "2", "我的段评", "")).getPostId();
        String target = "2:" + segment;
        for (int i = 1; i <= 16; i++) seed(8000 + i, "1002", "段评" + i, String.format("2024-06-01 10:%02d:00", i), 17 - i, 0, target);
        for (int i = 1; i <= 3; i++) seed(8100 + i, "1002", "回复" + i, "2024-06-02 10:0" + i + ":00", 0, 8001, target);
        ReadSettings.getInstance().setSegmentMode(SegmentMode.END);
        ReadingActivity reader = open("1");
        waitUntil(() -> reader.pageLoader.getSegmentClicks().stream().anyMatch(c -> c.getCommentId() == 2 && c.getCommentNum() == 20));
        SegmentClick mark = reader.pageLoader.getSegmentClicks().stream().filter(c -> c.getCommentId() == 2).findFirst().get();
        tapMark(reader, mark);
        waitUntil(() -> list() != null && rows().size() == 15);
        assertTrue(Screens.all(), Screens.all().contains("20 条段评"));
        assertEquals("我的段评", rows().get(0)); // newest first
        assertEquals("段评16", rows().get(1));

        Screens.click("最热");
        waitUntil(() -> rows().get(0).equals("段评1"));
        assertEquals(java.util.Arrays.asList("段评1", "回复1", "回复2", "段评2"), rows().subList(0, 4));
        row(list().getAdapter().getItemCount() - 1); // to the end of the list (its load-more row): the second page
        waitUntil(() -> rows().size() == 19);
        assertEquals(java.util.Arrays.asList("段评16", "我的段评"), rows().subList(17, 19));

        Screens.tap(row(2).findViewById(R.id.tv_expand)); // 展开1条回复
        waitUntil(() -> rows().size() == 20);
        assertEquals(java.util.Arrays.asList("段评1", "回复1", "回复2", "回复3", "段评2"), rows().subList(0, 5));

        later();
        Screens.tap(row(0).findViewById(R.id.ll_like));
        waitUntil(() -> backend.store().likes.contains("1001|comment|8001"));
        waitUntil(() -> ((SegmentAdapter) list().getAdapter()).getData().get(0).getThumbNum() == 17);
        assertEquals("17", ((android.widget.TextView) row(0).findViewById(R.id.tv_like)).getText().toString());

        later();
        Screens.tap(row(4).findViewById(R.id.tv_reply)); // to 段评2
        later();
        EditText box = (EditText) Screens.find(EditText.class);
        assertEquals("回复@晚风读者", box.getHint().toString());
        box.setText("同感");
        Screens.tap(box.getRootView().findViewById(R.id.tv_send));
        waitUntil(() -> backend.store().comments.stream().anyMatch(c -> c.get("rootId").getAsInt() == 8002 && "同感".equals(c.get("replyContent").getAsString())));
        waitUntil(() -> rows().subList(4, 7).equals(java.util.Arrays.asList("段评2", "同感", "段评3")));
        assertTrue(Screens.all(), Screens.all().contains("21 条段评"));

        later();
        assertFalse(row(0).performLongClick()); // another reader's comment: nothing to delete
        later();
        assertFalse(Screens.all().contains("确认删除该条段评"));
        assertTrue(row(rows().size() - 1).performLongClick());
        later();
        Screens.click("删除");
        waitUntil(() -> backend.store().comments.stream().noneMatch(c -> "我的段评".equals(c.get("replyContent").getAsString())));
        waitUntil(() -> !rows().contains("我的段评"));

        // the display modes: at the paragraph ends (now), on the right, hidden
        Screens.tap(list().getRootView().findViewById(R.id.iv_close));
        later();
        assertTrue(reader.pageLoader.getSegmentClicks().size() == 5
                && reader.pageLoader.getSegmentClicks().stream().allMatch(c -> c.getRect().left < reader.mPageView.getWidth() * 4 / 5));
        mode(reader, R.id.rl_right);
        waitUntil(() -> reader.pageLoader.getSegmentClicks().size() == 5
                && reader.pageLoader.getSegmentClicks().stream().allMatch(c -> c.getRect().left > reader.mPageView.getWidth() * 4 / 5));
        mode(reader, R.id.rl_hide);
        SegmentClick hidden = reader.pageLoader.getSegmentClicks().stream().filter(c -> c.getCommentId() == 2).findFirst().get();
        tapMark(reader, hidden);
        assertFalse(Screens.all().contains("条段评"));
    }

    /** Picks a display mode in the reader's paragraph comment mode dialog. */
    private static void mode(ReadingActivity reader, int choice) throws Exception {
        later();
        Screens.tap(reader.findViewById(R.id.ll_segment));
        later();
        for (android.view.View window : Screens.windows()) {
            if (window.findViewById(choice) != null) Screens.tap(window.findViewById(choice));
        }
        later();
        // the new layout opens the first chapter at the book's frame page again, as on opening
        if (reader.pageLoader.getCurPage().getType() == 1) tapPage(reader, 0.9f);
    }

    private static void tapMark(ReadingActivity reader, SegmentClick mark) {
        Rect at = mark.getRect();
        long t = android.os.SystemClock.uptimeMillis();
        reader.mPageView.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, at.centerX(), at.centerY(), 0));
        reader.mPageView.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, at.centerX(), at.centerY(), 0));
        later();
    }
}
