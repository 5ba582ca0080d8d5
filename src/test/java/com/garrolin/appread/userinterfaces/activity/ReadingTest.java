package com.garrolin.appread.userinterfaces.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.garrolin.appread.R;
import com.garrolin.appread.managers.ReadSettings;
import com.garrolin.appread.server.bean.reading.Line;
import com.garrolin.appread.server.bean.reading.PageMode;
import com.garrolin.appread.server.bean.reading.TxtPage;
import com.garrolin.appread.userinterfaces.adapters.ReadAdapter;
import com.minoto.mjxs.Screens;

import org.junit.Test;

/**
 * Reading: the chapter's text from the stand-in, decrypted and laid out into pages; pages turn by
 * tap and swipe in the none, cover and simulation modes, the up-and-down mode is picked,
 * and the chapter scrolls as a list; the centre tap shows the menus.
 */
public class ReadingTest extends ReaderTestCase {
    private static final String FIRST = "雾港的雾总在傍晚时分";

    private void pickMode(ReadingActivity reader, String mode) throws Exception {
        if (reader.llBottom.getVisibility() != View.VISIBLE) {
            tapPage(reader, 0.5f);
        }
        Screens.tap(reader.findViewById(R.id.iv_setting));
        later();
        Screens.tap(reader.findViewById(R.id.ll_page));
        Screens.click(mode);
        later();
        if (reader.llBottom.getVisibility() == View.VISIBLE) tapPage(reader, 0.5f); // the menus away
        settle();
    }

    /** Turns the page by the gesture and waits for another page of text than the one shown. */
    private void turned(ReadingActivity reader, Runnable gesture) throws Exception {
        String shown = pageText(reader);
        gesture.run();
        later();
        waitUntil(() -> !pageText(reader).isEmpty() && !pageText(reader).equals(shown));
    }

    @Test
    public void turnsPagesInEachMode() throws Exception {
        ReadSettings.getInstance().setReadFontSize(40); // the first chapter takes several pages
        ReadingActivity reader = open("1");
        assertTrue(pageText(reader).contains(FIRST));
        // back to the book's frame page, and nothing before it: a tap on the left stays there
        tapPage(reader, 0.1f);
        assertEquals(1, reader.pageLoader.getCurPage().getType());
        tapPage(reader, 0.1f);
        assertEquals(1, reader.pageLoader.getCurPage().getType());
        tapPage(reader, 0.9f);
        assertTrue(pageText(reader).contains(FIRST));
        // the centre shows the menus
        tapPage(reader, 0.5f);
        assertEquals(View.VISIBLE, reader.llBottom.getVisibility());
        tapPage(reader, 0.5f);

        pickMode(reader, "覆盖");
        assertEquals(PageMode.COVER, ReadSettings.getInstance().getReadPageMode());
        turned(reader, () -> tapPage(reader, 0.9f));
        pickMode(reader, "仿真");
        assertEquals(PageMode.SIMULATION, ReadSettings.getInstance().getReadPageMode());
        turned(reader, () -> swipePage(reader, 0.2f, 0.8f));
        pickMode(reader, "无动画");
        assertEquals(PageMode.NONE, ReadSettings.getInstance().getReadPageMode());
        turned(reader, () -> swipePage(reader, 0.8f, 0.2f));
        pickMode(reader, "上下翻页");
        assertEquals(PageMode.VERTICAL, ReadSettings.getInstance().getReadPageMode());
        assertTrue(pageText(reader).length() > 0);

        pickMode(reader, "上下滚动");
        assertEquals(View.VISIBLE, reader.rvList.getVisibility());
        ReadAdapter list = (ReadAdapter) reader.rvList.getAdapter();
        waitUntil(() -> !list.getData().isEmpty());
        StringBuilder text = new StringBuilder();
        for (TxtPage page : list.getData()) for (Line line : page.getLines()) text.append(line.getText());
        assertTrue(text.toString(), text.toString().contains(FIRST));
    }
}
