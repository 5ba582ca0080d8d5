package com.garrolin.libservice.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.garrolin.libservice.components.web.GameActivity;
import com.garrolin.libservice.components.web.WebActivity;
import com.garrolin.libservice.helpers.manager.RouteJumpHelper;
import com.minoto.mjxs.AppTestCase;

import org.junit.Test;

/** Jumps from a banner, an ad or a notice by their connType, as the program makes them. */
public class RouteJumpHelperTest extends AppTestCase {

    @Test
    public void connTypesOpenTheirPages() throws Exception {
        RouteJumpHelper.getInstance().jump("6", "", "https://h5.example/activity", "书城", "banner");
        Intent web = nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://h5.example/activity", web.getStringExtra("url"));

        RouteJumpHelper.getInstance().jump("25", "{\"gameId\":\"3\"}", "", "书城", "banner");
        Intent game = nextStarted();
        assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
        assertTrue(game.getStringExtra("url").endsWith("&gameId=3"));

        // a book page with no book id, or no type at all, opens nothing
        RouteJumpHelper.getInstance().jump("5", "", "", "书城", "banner");
        RouteJumpHelper.getInstance().jump("", "{\"bookId\":\"1\"}", "", "书城", "banner");
        assertNull(nextStarted());
    }
}
