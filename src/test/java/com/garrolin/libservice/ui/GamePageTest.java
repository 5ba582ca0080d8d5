/*
 * Checks that GameLauncher opens the game screen for the current user: its WebView loads the H5
 * game page, the AndroidWebView bridge is registered and the bar shows its title. With no page
 * history, back closes the screen.
 */
package com.garrolin.libservice.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.garrolin.libbase.server.ServerConfig;
import com.garrolin.libservice.R;
import com.garrolin.libservice.components.common.BarView;
import com.garrolin.libservice.components.web.GameActivity;
import com.garrolin.libservice.helpers.manager.GameLauncher;
import com.garrolin.libservice.helpers.manager.UserInfoManager;
import com.minoto.mjxs.AppTestCase;

import org.junit.Test;

/** The game centre (/service/game), opened by GameLauncher for the current user. */
public class GamePageTest extends AppTestCase {

    @Test
    public void gameCentreOpensTheUsersGamePage() throws Exception {
        UserInfoManager.getInstance().setUserId("12");

        GameLauncher.getInstance().openGame("7");
        GameActivity game = startNext();
        // The WebView sits somewhere inside contentLayout, so WebPageTest's recursive search finds
        // it.
        WebView page = WebPageTest.webView(game.findViewById(R.id.contentLayout));
        // With user id 12 and game id 7, the loaded address is the H5 base followed by
        // game?userId=12&gameId=7.
        assertEquals(ServerConfig.get().getUrlH5() + "game?userId=12&gameId=7", shadowOf(page).getLastLoadedUrl());
        assertNotNull(shadowOf(page).getJavascriptInterface("AndroidWebView"));
        BarView bar = game.findViewById(R.id.barView);
        assertEquals("游戏中心", bar.getTitleView().getText().toString());

        game.findViewById(R.id.iv_left).performClick(); // no page history: back closes
        assertTrue(game.isFinishing());
    }
}
