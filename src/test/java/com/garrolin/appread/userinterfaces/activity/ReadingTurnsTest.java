package com.garrolin.appread.userinterfaces.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.garrolin.appread.R;
import com.garrolin.appread.server.bean.reading.TxtPage;
import com.garrolin.appread.userinterfaces.adapters.ReadAdapter;
import com.garrolin.libservice.helpers.manager.ReadRecordCache;
import com.minoto.mjxs.Screens;

import org.junit.Test;

/**
 * Turning in the reader: swipes in the horizontal modes, drags in the up-and-down mode, the volume
 * keys, the scroll list into the next chapter, the progress panel's slider and chapter buttons;
 * the header and footer of a page.
 */
public class ReadingTurnsTest extends ReaderTestCase {

    /** Where the reader is: chapter and page. */
    private static String at(ReadingActivity reader) {
        TxtPage page = reader.pageLoader.getCurPage();
        return page.getChapter_id() + "/" + page.getPosition();
    }

    @Test
    public void swipesTurnInTheHorizontalModes() throws Exception {
        ReadingActivity reader = open("1");
        for (String mode : new String[]{"覆盖", "仿真", "无动画"}) {
            if (!mode.equals("覆盖")) pickMode(reader, mode);
            String before = at(reader);
            swipePage(reader, 0.9f, 0.1f);
            waitUntil(() -> !at(reader).equals(before));
            String next = at(reader);
            swipePage(reader, 0.1f, 0.9f);
            waitUntil(() -> at(reader).equals(before));
            assertNotEquals(mode, before, next);
            swipePage(reader, 0.9f, 0.1f); // on for the next mode
            waitUntil(() -> at(reader).equals(next));
        }
    }

    @Test
    public void aTurnGivenUpStaysGivenUpWhenTouchedOnItsWayBack() throws Exception {
        ReadingActivity reader = open("1");
        String before = at(reader);
        android.view.View page = reader.mPageView;
        float w = page.getWidth(), y = page.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * 0.9f, y, 0));
        for (float x : new float[]{0.7f, 0.5f, 0.6f}) { // dragged on, then back the way it came
            page.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, w * x, y, 0));
        }
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, w * 0.6f, y, 0));
        // touched again while the page is still going back
        page.dispatchTouchEvent(MotionEvent.obtain(t + 120, t + 120, MotionEvent.ACTION_DOWN, w * 0.6f, y, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t + 120, t + 140, MotionEvent.ACTION_CANCEL, w * 0.6f, y, 0));
        later();
        assertEquals(before, at(reader));
    }

    @Test
    public void dragsUpTurnInTheVerticalMode() throws Exception {
        ReadingActivity reader = open("1");
        pickMode(reader, "上下翻页");
        String before = at(reader);
        drag(reader, 0.5f, 0.8f, 0.5f, 0.2f);
        waitUntil(() -> !at(reader).equals(before));
        drag(reader, 0.5f, 0.2f, 0.5f, 0.8f);
        waitUntil(() -> at(reader).equals(before));
        tapPage(reader, 0.9f);
        waitUntil(() -> !at(reader).equals(before));
    }

    @Test
    public void volumeKeysTurnUnlessSwitchedOff() throws Exception {
        ReadingActivity reader = open("1");
        String before = at(reader);
        reader.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        later();
        waitUntil(() -> !at(reader).equals(before));
        reader.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        later();
        waitUntil(() -> at(reader).equals(before));

        // switched off on the custom settings page: the keys are the volume's again
        panel(reader, R.id.iv_setting);
        Screens.tap(reader.findViewById(R.id.ll_setting_more));
        org.robolectric.android.controller.ActivityController<ReadConfigActivity> config =
                org.robolectric.Robolectric.buildActivity(ReadConfigActivity.class, nextStarted()).setup();
        Screens.tap(config.get().findViewById(R.id.iv_volume));
        config.pause().stop().destroy();
        settle();
        String shown = at(reader);
        reader.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        later();
        assertEquals(shown, at(reader));
    }

    @Test
    public void scrollListLoadsTheNextChapterAtItsEnd() throws Exception {
        ReadingActivity reader = open("1");
        pickMode(reader, "上下滚动");
        ReadAdapter list = (ReadAdapter) reader.rvList.getAdapter();
        waitUntil(() -> !list.getData().isEmpty());
        assertTrue(list.getData().stream().noneMatch(page -> page.getChapter_id() == 103)); // the chapter shown and the next
        // scrolled down to the end of the second chapter: the third comes in, and the place read is kept as the list goes
        waitUntil(() -> {
            reader.rvList.scrollBy(0, reader.rvList.getHeight() / 3);
            return ReadRecordCache.getInstance().getRecordByNovelId(1).getChapter_id() == 103;
        });
        assertEquals("第三章 第三次灯亮", reader.tvScrollChapter.getText().toString());
    }

    @Test
    public void progressPanelMovesBetweenChapters() throws Exception {
        ReadingActivity reader = open("1");
        panel(reader, R.id.iv_progress);
        Screens.tap(reader.findViewById(R.id.iv_chapter_pre)); // the first chapter: none before it
        later();
        assertEquals(101, reader.pageLoader.getCurPage().getChapter_id());
        slide(reader.pbChapter, 1f); // to the last chapter
        waitUntil(() -> reader.pageLoader.getCurPage().getChapter_id() == 103 && !pageText(reader).isEmpty());
        Screens.tap(reader.findViewById(R.id.iv_chapter_pre));
        waitUntil(() -> reader.pageLoader.getCurPage().getChapter_id() == 102 && !pageText(reader).isEmpty());
        later();
        Screens.tap(reader.findViewById(R.id.iv_chapter_next));
        waitUntil(() -> reader.pageLoader.getCurPage().getChapter_id() == 103 && !pageText(reader).isEmpty());
    }

    /** What the page's header and footer draw: the chapter's title and the page as n/m. */
    private static String header(ReadingActivity reader) {
        TxtPage page = reader.pageLoader.getCurPage();
        return page.getTitle().getText() + " " + (page.getPosition() + 1) + "/" + reader.pageLoader.getCurPages().size();
    }

    @Test
    public void headerAndFooterShowChapterAndPage() throws Exception {
        ReadingActivity reader = open("1");
        // its last page: 2/2 after the book's frame page, 1/1 when the book's detail came after the layout
        assertTrue(header(reader), header(reader).matches("第一章 夜雾来客 (\\d)/\\1"));
        tapPage(reader, 0.9f);
        waitUntil(() -> header(reader).equals("第二章 旧船票 1/3"));
    }
}
