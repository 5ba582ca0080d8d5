package com.garrolin.appread.userinterfaces.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;


import org.junit.Test;

/**
 * Reading: the chapter's text from the stand-in, decrypted and laid out into pages; pages turn by
 * tap (cover, the default mode; ReadingTurnsTest has the other modes); the centre tap shows the menus.
 */
public class ReadingTest extends ReaderTestCase {
    private static final String FIRST = "雾港的雾总在傍晚时分", SECOND = "老周把船票凑到灯下";

    @Test
    public void tapsTurnPagesAndTheCentreShowsTheMenus() throws Exception {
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
    }
}
