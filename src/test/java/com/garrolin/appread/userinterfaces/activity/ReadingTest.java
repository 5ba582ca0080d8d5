package com.garrolin.appread.userinterfaces.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.garrolin.appread.managers.ReadSettings;
import com.garrolin.appread.server.bean.reading.Line;
import com.garrolin.appread.server.bean.reading.PageMode;
import com.garrolin.appread.server.bean.reading.TxtPage;
import com.garrolin.appread.userinterfaces.adapters.ReadAdapter;

import org.junit.Test;

/**
 * Reading: the chapter's text from the stand-in, decrypted and laid out into pages; pages turn by
 * tap (cover), the other page modes (simulation, none, up and down) and the scroll list are picked
 * from the page-mode dialog, the list shows the chapters; the centre tap shows the menus.
 */
public class ReadingTest extends ReaderTestCase {
    private static final String FIRST = "雾港的雾总在傍晚时分", SECOND = "老周把船票凑到灯下";

    @Test
    public void turnsPagesInEachMode() throws Exception {
        ReadingActivity reader = open("1");
        assertTrue(pageText(reader).contains(FIRST));
        // back to the book's first page, and nothing before it: a tap on the left stays there
        tapPage(reader, 0.1f);
        assertEquals(0, reader.pageLoader.getCurPage().getPosition());
        tapPage(reader, 0.1f);
        assertEquals(0, reader.pageLoader.getCurPage().getPosition());
        // the centre shows the menus
        tapPage(reader, 0.5f);
        assertEquals(View.VISIBLE, reader.llBottom.getVisibility());
        tapPage(reader, 0.5f);

        // a tap on the right turns (cover, the default mode) into the next chapter
        ReadingActivity shown = reader;
        for (int i = 0; i < 3 && !pageText(reader).contains(SECOND); i++) {
            tapPage(reader, 0.9f); // from the first page (the book's frame page) on
            settle();
        }
        waitUntil(() -> pageText(shown).contains(SECOND));
        // the other modes are picked from the page-mode dialog
        pickMode(reader, "仿真");
        assertEquals(PageMode.SIMULATION, ReadSettings.getInstance().getReadPageMode());
        pickMode(reader, "无动画");
        assertEquals(PageMode.NONE, ReadSettings.getInstance().getReadPageMode());
        pickMode(reader, "上下翻页");
        assertEquals(PageMode.VERTICAL, ReadSettings.getInstance().getReadPageMode());

        pickMode(reader, "上下滚动");
        ReadingActivity last = reader;
        assertEquals(View.VISIBLE, last.rvList.getVisibility());
        ReadAdapter list = (ReadAdapter) last.rvList.getAdapter();
        waitUntil(() -> !list.getData().isEmpty());
        StringBuilder text = new StringBuilder();
        for (TxtPage page : list.getData()) for (Line line : page.getLines()) text.append(line.getText());
        assertTrue(text.toString(), text.toString().contains(SECOND));
    }
}
