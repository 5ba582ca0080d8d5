/*
 * Opens book 25's detail as a signed-in user and drives GiftDialog from three of its counters:
 * rewards for gifts, the blade counter for urging updates, and the month counter for month
 * tickets. Each tap on the dialog's go button sends one order. The tests check the toasts, the
 * counters on the detail, and the balances the backend store keeps. later() runs a simulated
 * second on the main looper, which the detail's reload needs before it shows.
 */
package com.garrolin.appread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.appread.userinterfaces.activity.ReadNovelActivity;
import com.garrolin.appread.userinterfaces.dialogs.GiftDialog;
import com.google.gson.JsonObject;
import com.minoto.mjxs.Screens;

import java.time.Duration;

import org.junit.Test;

/** Gifts, blades and tickets from the book detail (GiftDialog): coins and tickets the user holds, and what the book shows. */
public class GiftsTest extends ReadTestCase {

    /**
     * Signing in here makes every test in the class run as the same user with the same balances.
     */
    private ReadNovelActivity detail() throws Exception {
        signIn("13800000001"); // 120 coins and 30 coupons, 2 month tickets, none given to book 25
        ARouter.getInstance().build("/read/novel").withString("novel_id", "25").navigation();
        ReadNovelActivity a = startNext();
        waitUntil(() -> text(a, R.id.tv_name).length() > 0);
        return a;
    }

    private static String text(ReadNovelActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens the dialog on its tab from the detail's counter, once it shows the balance. */
    private static GiftDialog open(ReadNovelActivity a, int counter, String balance) throws Exception {
        // The tap opens the dialog; the balance text appears once the account reply is in, and on
        // timeout the error carries every text on screen to show what was there instead.
        Screens.tap(a.findViewById(counter));
        try {
            waitUntil(() -> screen().contains(balance));
        } catch (AssertionError e) {
            throw new AssertionError(screen(), e);
        }
        // Screens.find looks up the GiftDialog that the tap opened.
        return (GiftDialog) Screens.find(GiftDialog.class);
    }

    private static void later() {
        // Runs the main-looper tasks due within one simulated second, such as the delayed reload
        // of the detail.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void aGiftAndABladeAreBoughtWithCoinsUntilTheyRunShort() throws Exception {
        ReadNovelActivity a = detail();
        assertEquals("1200", text(a, R.id.tv_reward));
        GiftDialog gifts = open(a, R.id.ll_reward, "余额：120书币");
        waitUntil(() -> screen().contains("小红花"));
        assertTrue(!screen().contains("签到礼")); // only gifts of type 4 are offered
        Screens.tap(gifts.findViewById(R.id.tv_go)); // the first gift, 10 coins
        waitUntil(() -> "打赏成功".equals(lastToast()));
        later(); // the detail reloads a moment after a gift
        // The reward counter rises by the 10-coin gift: 1200 + 10 = 1210.
        waitUntil(() -> "1210".equals(text(a, R.id.tv_reward)));
        JsonObject user = backend.store().users.get(1001);
        // The gift came out of the coupons: 30 - 10 = 20.
        assertEquals(20, user.get("couponBalance").getAsInt());
        gifts.dismiss();
        // Lets the dismissal settle before the blade counter opens a new dialog.
        later();

        GiftDialog blades = open(a, R.id.ll_knife, "余额：120书币");
        Screens.tap(blades.findViewById(R.id.tv_go)); // 100 coins
        waitUntil(() -> "催更成功".equals(lastToast()));
        Screens.tap(blades.findViewById(R.id.tv_go)); // 40 left
        waitUntil(() -> "账户余额不足".equals(lastToast()));
        // Coins and coupons were 120 + 20 = 140 before the 100-coin blade; 140 - 100 = 40 is short
        // of a second one, which is refused without charge.
        assertEquals(40, user.get("currencyBalance").getAsInt() + user.get("couponBalance").getAsInt());
    }

    @Test
    public void monthTicketsTheUserHoldsCountAndNoMoreThanFiveABookAMonth() throws Exception {
        ReadNovelActivity a = detail();
        // The book's month counter starts at 40.
        assertEquals("40", text(a, R.id.tv_month));
        GiftDialog tickets = open(a, R.id.ll_month, "拥有：2月票");
        // Five a month allowed and none given yet, so all five remain.
        waitUntil(() -> screen().contains("本作品每月限投5票，还可投5票"));
        Screens.tap(tickets.findViewById(R.id.iv_more));
        Screens.tap(tickets.findViewById(R.id.iv_more)); // 3 tickets: more than held
        Screens.tap(tickets.findViewById(R.id.tv_go));
        waitUntil(() -> lastToast() != null && lastToast().startsWith("月票不足"));
        Screens.tap(tickets.findViewById(R.id.iv_less));
        Screens.tap(tickets.findViewById(R.id.iv_less));
        // Two taps on less bring 3 back to 1, which the user's 2 tickets cover.
        Screens.tap(tickets.findViewById(R.id.tv_go)); // 1
        waitUntil(() -> "赠送成功".equals(lastToast()));
        later();
        // The counter goes from 40 to 41; the user then holds 2 - 1 = 1, and the book allows 5 - 1
        // = 4 more this month.
        waitUntil(() -> "41".equals(text(a, R.id.tv_month)));
        waitUntil(() -> screen().contains("拥有：1月票") && screen().contains("还可投4票"));

        backend.store().users.get(1001).addProperty("monthCount", 10); // tickets enough: the book's quota still holds
        // Four taps on more go from 1 to 5, above the 4 the book has left.
        for (int i = 0; i < 4; i++) Screens.tap(tickets.findViewById(R.id.iv_more)); // 5: the sixth of the month
        Screens.tap(tickets.findViewById(R.id.tv_go));
        waitUntil(() -> "本作品本月还可投4票".equals(lastToast()));
        // monthCount stays 10: the refused order took no tickets.
        assertEquals(10, backend.store().users.get(1001).get("monthCount").getAsInt());
    }
}
