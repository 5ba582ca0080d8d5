package com.garrolin.appread.userinterfaces.activity;

import static org.junit.Assert.assertEquals;

import com.garrolin.appread.R;
import com.google.gson.JsonObject;
import com.minoto.mjxs.Screens;

import org.junit.Test;

/**
 * The "…" menu: auto-subscribe of new chapters turns on and off on the stand-in ("1", then "0",
 * not an empty value), and the book's detail opens from the cover.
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

    private String newChapters() {
        JsonObject switches = reader().getAsJsonObject("switches");
        return switches == null || !switches.has("2:1") ? null : switches.get("2:1").getAsString();
    }

    @Test
    public void autoSubscribeAndDetail() throws Exception {
        ReadingActivity reader = open("1");
        menu(reader, "自动订阅新章节");
        waitUntil(() -> "1".equals(newChapters()));
        menu(reader, "自动订阅新章节");
        waitUntil(() -> "0".equals(newChapters()));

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
