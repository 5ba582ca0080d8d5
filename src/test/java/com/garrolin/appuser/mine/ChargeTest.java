/*
 * Drives the recharge screen from the Mine tab through tier and channel choices, the charge button
 * and the pay answers, checking the screen, the backend's order list and the cached pay choice.
 * open() taps the charge entry and waits for two tiers and a loaded balance before any test reads
 * them. WeChat answers are fed in by hand through WeChat.answers, so an order exists before any
 * answer arrives. The balance line changes only after an ERR_OK answer, and only because the test
 * raised the user's balance itself first.
 */
package com.garrolin.appuser.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrolin.appuser.R;
import com.garrolin.appuser.userinterfaces.activity.UserChargeActivity;
import com.garrolin.libservice.helpers.manager.CacheManager;
import com.garrolin.libservice.helpers.manager.SettingsManager;
import com.google.gson.JsonObject;
import com.minoto.mjxs.Screens;
import com.minoto.mjxs.wxapi.WXPayEntryActivity;
import com.minoto.mjxs.wxapi.WeChat;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;

/** Recharge (/user/charge, from the Mine tab): tiers, balances, the VIP hint, the pay channel, the order; billing never pays. */
public class ChargeTest extends MineTestCase {

    /**
     * Waiting on the tier count and the balance prefix together means both the tier list and the
     * account data have been bound before the caller asserts on either.
     */
    private UserChargeActivity open() throws Exception {
        UserChargeActivity charge = tapInto(openMine(), R.id.tv_charge);
        RecyclerView tiers = charge.findViewById(R.id.rv_list);
        waitUntil(() -> tiers.getAdapter().getItemCount() == 2 && text(charge, R.id.tv_balance).startsWith("书币"));
        return charge;
    }

    private static String text(UserChargeActivity charge, int id) {
        return ((TextView) charge.findViewById(id)).getText().toString();
    }

    /**
     * Builds a PayResp that carries only the given errCode, with every other field at its default.
     */
    private static PayResp weChatAnswer(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        return resp;
    }

    @Test
    public void weChatOrderStaysUnpaidUntilWeChatSaysPaid() throws Exception {
        JsonObject user = signIn(1001);
        UserChargeActivity charge = open();
        String screen = Screens.all();
        assertTrue(screen, screen.contains("￥6") && screen.contains("￥30") && screen.contains("送300代币"));
        RecyclerView tiers = charge.findViewById(R.id.rv_list);
        assertTrue(tiers.getChildAt(0).findViewById(R.id.ll_bg).isSelected()); // the first tier is picked
        assertEquals("书币 120", text(charge, R.id.tv_balance));
        assertEquals("代币 30", text(charge, R.id.tv_coin));
        // open() waits only for the balance and tiers, so the VIP hint text is waited for on its
        // own before its row is checked.
        waitUntil(() -> text(charge, R.id.tv_special).equals("再充38元可享受白银会员特权"));
        assertEquals(View.VISIBLE, charge.findViewById(R.id.rl_special).getVisibility()); // the VIP hint shows
        assertTrue(charge.findViewById(R.id.rl_wx).isSelected());

        // Picks the second tier and charges. The order count reaching 1 shows the order was
        // created before WeChat has answered.
        Screens.tap(tiers.getChildAt(1));
        Screens.tap(charge.findViewById(R.id.tv_charge));
        waitUntil(() -> orders() == 1);
        // A cancel answer must leave the screen open and the balance as it was.
        WeChat.answers(WXPayEntryActivity.class, weChatAnswer(BaseResp.ErrCode.ERR_USER_CANCEL));
        waitForToast("支付失败，请重试!");
        assertFalse(charge.isFinishing());
        assertEquals("书币 120", text(charge, R.id.tv_balance));

        // tests only: WeChat says paid (and the server has credited the 3000 coins): the account reloads
        user.addProperty("currencyBalance", 3120);
        // The balance is shown with a thousands separator, so 3120 appears as "书币 3,120".
        WeChat.answers(WXPayEntryActivity.class, weChatAnswer(BaseResp.ErrCode.ERR_OK));
        waitUntil(() -> text(charge, R.id.tv_balance).equals("书币 3,120"));
        assertEquals("支付成功！", lastToast());
    }

    /** The orders the stand-in keeps for user 1001. */
    private int orders() {
        // An interrupt becomes an AssertionError, so orders() declares no checked exception and
        // can be called inside the waitUntil condition.
        try {
            // Counts the rows that getOrders(1) returns, using the same model the app uses.
            return await(new app.user.model.OrderModel().getOrders(1)).getData().size();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Choosing Alipay clears the cached WeChat flag when tapped, and a charge still leaves one
     * order although the answer is a failure. Reopening the screen reads the cached choice back.
     */
    @Test
    public void alipayIsRememberedAndItsAnswerIsNotPaid() throws Exception {
        signIn(1001);
        UserChargeActivity charge = open();
        Screens.tap(charge.findViewById(R.id.rl_ali));
        assertFalse(CacheManager.getInstance().isWxPay());
        Screens.tap(charge.findViewById(R.id.tv_charge));
        waitForToast("支付失败，请重试!");
        assertFalse(charge.isFinishing());
        assertEquals(1, orders());

        // open() hosts a new Mine tab and starts a new charge screen, so the selection seen here
        // can only come from the cache.
        UserChargeActivity again = open();
        assertTrue(again.findViewById(R.id.rl_ali).isSelected());
        assertFalse(again.findViewById(R.id.rl_wx).isSelected());
    }

    /**
     * No one is signed in here. With the channel set to 35, the charge tap must route to fast
     * login.
     */
    @Test
    public void aGuestOnChannel35GoesToFastLoginInstead() throws Exception {
        SettingsManager.getInstance().setChannel("35");
        UserChargeActivity charge = open();
        Screens.tap(charge.findViewById(R.id.tv_charge));
        expectRoute("/service/login_fast");
    }
}
