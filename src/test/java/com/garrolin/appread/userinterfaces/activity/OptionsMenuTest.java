package com.garrolin.appread.userinterfaces.activity;

import static org.junit.Assert.assertEquals;

import com.garrolin.appread.R;
import com.minoto.mjxs.Screens;

import org.junit.Test;

/**
 * The "…" menu: auto-subscribe of the next chapter turns on and off on the stand-in, and the
 * book's detail opens from the cover.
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
}
