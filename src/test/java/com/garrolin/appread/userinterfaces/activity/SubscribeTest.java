package com.garrolin.appread.userinterfaces.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.garrolin.appread.R;
import com.garrolin.appread.components.ScrollSubscribeView;
import com.minoto.mjxs.Screens;

import org.junit.Test;

/**
 * A locked chapter, opened from the catalogue, shows only its first paragraph and the subscribe
 * card; subscribing answers unpaid (balance too low), so the charge page opens for this chapter.
 */
public class SubscribeTest extends ReaderTestCase {

    @Test
    public void lockedChapterAsksToSubscribeAndSendsToCharge() throws Exception {
        route("/user/charge", ReadConfigActivity.class); // a stand-in page: the test checks where the route goes
        // 晚风读者: no coins
        com.garrolin.libservice.helpers.manager.AccountManager.getInstance().setToken(
                await(new app.model.PhoneCodeModel().loginPhone("13800000002", "1234")).getUserInfo().getToken());
        ReadingActivity reader = open("2");
        tapPage(reader, 0.5f);
        Screens.tap(reader.findViewById(R.id.iv_catalog));
        tapRow("第三章 北岭风雪");
        waitUntil(() -> pageText(reader).contains("北岭"));
        settle();
        ScrollSubscribeView card = find(reader.findViewById(R.id.ll_subscribe), ScrollSubscribeView.class);
        assertNotNull("the subscribe card", card);
        assertTrue(reader.chapter.isLock());
        String text = pageText(reader);
        assertTrue(text, text.split("\n").length <= 3); // the title and the first paragraph only

        later();
        Screens.tap(card.findViewById(R.id.rl_subscribe));
        waitUntil(() -> "账户余额不足".equals(lastToast()));
        Intent charge = nextStarted();
        assertEquals(ReadConfigActivity.class.getName(), charge.getComponent().getClassName());
        assertEquals("2", charge.getStringExtra("viewType"));
        assertEquals("203", charge.getStringExtra("chapterId"));
    }
}
