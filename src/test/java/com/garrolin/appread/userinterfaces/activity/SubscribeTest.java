package com.garrolin.appread.userinterfaces.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garrolin.appread.R;
import com.garrolin.appread.components.AllSubscribeView;
import com.garrolin.appread.components.ScrollSubscribeView;
import com.garrolin.appuser.userinterfaces.activity.UserChargeActivity;
import com.minoto.mjxs.Screens;

import org.junit.Test;

/**
 * A locked chapter, opened from the catalogue, shows only its first paragraph and the subscribe
 * card; subscribing answers unpaid (balance too low), so the charge page opens for this chapter.
 * The same from the batch dialog's tiers and from the whole-book card of a book sold whole.
 */
public class SubscribeTest extends ReaderTestCase {

    @Test
    public void lockedChapterAsksToSubscribeAndSendsToCharge() throws Exception {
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
        Intent charge = ((UserChargeActivity) startNext()).getIntent(); // the charge page starts
        assertEquals("2", charge.getStringExtra("viewType"));
        assertEquals("203", charge.getStringExtra("chapterId"));
    }

    @Test
    public void batchDialogShowsTiersAndBuyingAnswersUnpaid() throws Exception {
        ReadingActivity reader = open("2"); // 书友小林: 120 coins and 30 coupons
        tapPage(reader, 0.5f);
        Screens.tap(reader.findViewById(R.id.iv_catalog));
        tapRow("第三章 北岭风雪");
        waitUntil(() -> pageText(reader).contains("北岭"));
        settle();
        later();
        Screens.tap(find(reader.findViewById(R.id.ll_subscribe), ScrollSubscribeView.class).findViewById(R.id.tv_batch));
        waitUntil(() -> screen().contains("全本订阅"));
        // one locked chapter follows (12 coins): the 20/100/200 tiers show no price, "all following" and the whole book do
        assertTrue(screen(), screen().contains("200章节 | 12币 | 后续全部 | 12币 | 全本订阅 | 自定义 | 余额：150币"));
        assertTrue(shown("后续全部").isSelected());
        tapRow("20章节"); // fewer than 20 chapters follow: not a tier to buy
        later();
        assertTrue(shown("后续全部").isSelected());
        assertFalse(shown("20章节").isSelected());

        // the coins are spent elsewhere meanwhile: the order answers code 102
        reader().addProperty("currencyBalance", 0);
        reader().addProperty("couponBalance", 0);
        tapRow("后续全部");
        Screens.tap(shown(R.id.ll_pay));
        waitUntil(() -> "账户余额不足".equals(lastToast()));
        Intent charge = ((UserChargeActivity) startNext()).getIntent(); // the charge page starts
        assertEquals("203", charge.getStringExtra("chapterId"));

        later();
        Screens.tap(find(reader.findViewById(R.id.ll_subscribe), ScrollSubscribeView.class).findViewById(R.id.tv_batch));
        waitUntil(() -> screen().contains("自定义"));
        tapRow("自定义");
        Intent custom = nextStarted();
        assertEquals(ReadCustomActivity.class.getName(), custom.getComponent().getClassName());
        assertEquals("2", custom.getStringExtra("novel_id"));
        assertEquals(203, custom.getIntExtra("start_id", 0));
    }

    @Test
    public void wholeBookCardAnswersUnpaid() throws Exception {
        backend.store().book("2").addProperty("feeStyle", "2"); // sold as a whole book
        signIn("13800000002"); // 晚风读者: no coins
        com.garrolin.appread.managers.ReadSettings.getInstance().setModeScroll(true); // the card is in the scrolling list
        ReadingActivity reader = open("2");
        tapPage(reader, 0.5f);
        Screens.tap(reader.findViewById(R.id.iv_catalog));
        tapRow("第三章 北岭风雪");
        // the whole book's card: the book's price (12) at the user's discount (0.9), against no coins
        waitUntil(() -> find(reader.rvList, AllSubscribeView.class) != null && "余额不足：11书币".contentEquals(
                ((TextView) find(reader.rvList, AllSubscribeView.class).findViewById(R.id.tv_subscribe_all)).getText()));
        later();
        AllSubscribeView card = find(reader.rvList, AllSubscribeView.class);
        Screens.tap(card.findViewById(R.id.tv_subscribe_all));
        waitUntil(() -> "账户余额不足".equals(lastToast()));
        Intent charge = ((UserChargeActivity) startNext()).getIntent(); // the charge page starts
        assertEquals("2", charge.getStringExtra("bookId"));
        assertEquals(0, backend.store().users.get(1002).get("currencyBalance").getAsInt());
    }
}
