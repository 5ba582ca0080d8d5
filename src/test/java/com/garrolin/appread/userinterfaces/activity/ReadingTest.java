package com.garrolin.appread.userinterfaces.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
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
 * tap, swipe and volume key in each page mode (none, cover, simulation, up and down) and scroll as
 * a list; the centre tap shows the menus.
 */
public class ReadingTest extends ReaderTestCase {
    private static final String FIRST = "雾港的雾总在傍晚时分", SECOND = "老周把船票凑到灯下";

    private void pickMode(ReadingActivity reader, String mode) throws Exception {
        if (reader.llBottom.getVisibility() != View.VISIBLE) {
            tapPage(reader, 0.5f);
        }
        Screens.tap(reader.findViewById(R.id.iv_setting));
        later();
        Screens.tap(reader.findViewById(R.id.ll_page));
        Screens.click(mode);
        later();
        tapPage(reader, 0.5f);
    }

    @Test
    public void turnsPagesInEachMode() throws Exception {
        ReadingActivity reader = open("1");
        assertTrue(pageText(reader).contains(FIRST));
        // nothing before the first page: a tap on the left stays
        tapPage(reader, 0.1f);
        assertTrue(pageText(reader).contains(FIRST));
        // the centre shows the menus
        tapPage(reader, 0.5f);
        assertEquals(View.VISIBLE, reader.llBottom.getVisibility());
        tapPage(reader, 0.5f);

        pickMode(reader, "覆盖");
        assertEquals(PageMode.COVER, ReadSettings.getInstance().getReadPageMode());
        tapPage(reader, 0.9f);
        waitUntil(() -> pageText(reader).contains(SECOND));
        pickMode(reader, "仿真");
        assertEquals(PageMode.SIMULATION, ReadSettings.getInstance().getReadPageMode());
        swipePage(reader, 0.2f, 0.8f);
        waitUntil(() -> pageText(reader).contains(FIRST));
        pickMode(reader, "无动画");
        assertEquals(PageMode.NONE, ReadSettings.getInstance().getReadPageMode());
        swipePage(reader, 0.8f, 0.2f);
        waitUntil(() -> pageText(reader).contains(SECOND));
        pickMode(reader, "上下翻页");
        assertEquals(PageMode.VERTICAL, ReadSettings.getInstance().getReadPageMode());
        ReadSettings.getInstance().setPageVolume(true);
        String shown = pageText(reader);
        reader.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        later();
        waitUntil(() -> !pageText(reader).isEmpty() && !pageText(reader).equals(shown));

        pickMode(reader, "上下滚动");
        assertEquals(View.VISIBLE, reader.rvList.getVisibility());
        ReadAdapter list = (ReadAdapter) reader.rvList.getAdapter();
        waitUntil(() -> !list.getData().isEmpty());
        StringBuilder text = new StringBuilder();
        for (TxtPage page : list.getData()) for (Line line : page.getLines()) text.append(line.getText());
        assertTrue(text.toString(), text.toString().contains(SECOND));
    }
}
