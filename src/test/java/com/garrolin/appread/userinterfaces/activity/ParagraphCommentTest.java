package com.garrolin.appread.userinterfaces.activity;

import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.widget.EditText;

import com.garrolin.appread.R;
import com.garrolin.appread.managers.ReadSettings;
import com.garrolin.appread.server.bean.reading.SegmentClick;
import com.garrolin.appread.server.bean.reading.SegmentMode;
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
}
