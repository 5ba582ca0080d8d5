package com.garrolin.appread.userinterfaces.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garrolin.appread.R;
import com.garrolin.appread.managers.ReadSettings;
import com.garrolin.appread.server.bean.reading.SegmentMode;
import com.garrolin.libservice.util.file.LocalFileUtil;
import com.google.gson.JsonPrimitive;
import com.minoto.mjxs.Screens;

import org.junit.Test;

import stubserver.Store;

/**
 * The "…" menu: auto-subscribe of the next chapter turns on and off on the stand-in, and the
 * book's detail opens from the cover; a book review opens the book's circle to post; a report
 * needs a reason and reaches the stand-in; paragraph comments turn on, and off after asking;
 * a refresh drops the stored chapter and loads it again.
 */
public class OptionsMenuTest extends ReaderTestCase {

    private void menu(ReadingActivity reader, String item) throws Exception {
        if (reader.llBottom.getVisibility() != android.view.View.VISIBLE) tapPage(reader, 0.5f);
        Screens.tap(reader.findViewById(R.id.iv_option));
        later();
        if (!Screens.all().contains(item)) { // the first tap only learns the switch state
            Screens.tap(reader.findViewById(R.id.iv_option));
            later();
        }
        Screens.click(item);
        later();
    }

    /** Whether auto-subscribe of the next chapter is on for book 1, as the stand-in answers the app. */
    private boolean nextChapter() {
        try {
            return await(new app.read.model.ReadingModel().judgeAuto("1")).isAutoSubscribe();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void autoSubscribeAndDetail() throws Exception {
        ReadingActivity reader = open("1");
        menu(reader, "自动订阅下一章");
        waitUntil(this::nextChapter);
        menu(reader, "自动订阅下一章");
        waitUntil(() -> !nextChapter());

        if (reader.llBottom.getVisibility() != android.view.View.VISIBLE) tapPage(reader, 0.5f);
        Screens.tap(reader.findViewById(R.id.iv_option));
        later();
        for (android.view.View window : Screens.windows()) {
            android.view.View cover = window.findViewById(R.id.iv_poster);
            if (cover != null && cover.isShown()) Screens.tap(cover);
        }
        android.content.Intent detail = nextStarted();
        assertEquals(ReadNovelActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("novel_id"));
    }

    @Test
    public void reviewAndReport() throws Exception {
        ReadingActivity reader = open("1");
        menu(reader, "写书评");
        android.content.Intent review = nextStarted();
        assertEquals(com.garrolin.apphub.ui.activity.HubCircleActivity.class.getName(), review.getComponent().getClassName());
        assertEquals("1", review.getStringExtra("novel_id"));
        assertTrue(review.getBooleanExtra("is_post", false));

        menu(reader, "举报本章");
        Screens.tap(shown(R.id.tv_report)); // no reason picked: nothing is sent
        Screens.click("广告营销");
        later();
        Screens.tap(shown(R.id.tv_report));
        waitUntil(() -> "举报成功".equals(lastToast()));
        assertEquals(1, backend.store().reports.size());
        assertEquals("3", backend.store().reportReasons.get("1001|8|" + reader.chapter.getChapterId())); // the third reason
    }

    @Test
    public void paragraphCommentsAndRefresh() throws Exception {
        ReadingActivity reader = open("1");
        menu(reader, "开启段评");
        assertEquals(SegmentMode.END, ReadSettings.getInstance().getSegmentMode());
        menu(reader, "关闭段评");
        Screens.click("取消"); // asked first: still on
        later();
        assertEquals(SegmentMode.END, ReadSettings.getInstance().getSegmentMode());
        menu(reader, "关闭段评");
        Screens.click("关闭");
        later();
        assertEquals(SegmentMode.HIDE, ReadSettings.getInstance().getSegmentMode());

        // the stand-in's chapter changes; the reader has it stored: a refresh drops the store and loads it again
        waitUntil(() -> LocalFileUtil.isChapterEncrypted(reader.chapter, "1"));
        Store.chapters(backend.store().book("1")).get(0).getAsJsonArray("text").set(0, new JsonPrimitive("雾散了，灯塔亮了一整夜。"));
        menu(reader, "刷新本章");
        // the reload comes back to the chapter's start: the book's frame page when the book's detail came before the
        // layout, else the text; a tap passes the frame page (also one shown while the reload was still on its way)
        for (int i = 0; i < 10 && !pageText(reader).contains("雾散了"); i++) {
            if (reader.pageLoader.getCurPage() != null && reader.pageLoader.getCurPage().getType() == 1) {
                if (reader.llBottom.getVisibility() == android.view.View.VISIBLE) tapPage(reader, 0.5f); // the menus away
                tapPage(reader, 0.9f);
            }
            settle();
        }
        assertTrue(pageText(reader), pageText(reader).contains("雾散了"));
    }
}
