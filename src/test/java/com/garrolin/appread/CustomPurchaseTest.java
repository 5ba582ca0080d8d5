/*
 * Opens custom purchase for book 25 from chapter 2503, picks chapter rows and checks their total
 * against the balance and what buying does in the test backend's store. With enough coins the
 * chosen chapters are bought, the balance drops and the bought chapters are stored. With too few,
 * the bottom bar offers a top-up instead of buying. When the balance falls after the screen has
 * loaded, the order fails with a toast and opens the charge screen for the book. Rows are found by
 * chapter id because volume headers sit among them.
 */
package com.garrolin.appread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.appread.userinterfaces.activity.ReadCustomActivity;
import com.garrolin.appread.userinterfaces.adapters.CustomAdapter;
import com.garrolin.libservice.server.bean.reading.Chapter;
import com.google.gson.JsonObject;
import com.minoto.mjxs.Screens;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Custom chapter purchase (/read/read_custom): pick chapters, their price against the balance, buy with coins. */
public class CustomPurchaseTest extends ReadTestCase {

    /** The chapters a purchase stored outlive the test. */
    @org.junit.After
    public void dropStore() {
        // JUnit runs this after each test, passed or failed, deleting book 25's directory under
        // the chapter store with all it holds.
        com.garrolin.libservice.util.file.LocalFileUtil.deleteRecursively(com.garrolin.libservice.util.file.StoragePaths.CHAPTER_DIR + "25");
    }

    private ReadCustomActivity open() throws Exception {
        // Waiting for rows and the balance line means both the chapter list reply and the balance
        // reply are in.
        ARouter.getInstance().build("/read/read_custom").withString("novel_id", "25").withInt("start_id", 2503).navigation();
        ReadCustomActivity a = startNext();
        waitUntil(() -> adapter(a).getData().size() > 0 && screen().contains("余额"));
        return a;
    }

    private static CustomAdapter adapter(Activity a) {
        return (CustomAdapter) ((RecyclerView) a.findViewById(R.id.rv_list)).getAdapter();
    }

    private static View row(Activity a, int position) {
        RecyclerView list = a.findViewById(R.id.rv_list);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Scans from the top and skips volume headers, so only a chapter row can match; the error
     * gives the row count to show how much had loaded.
     */
    private static int position(Activity a, int chapterId) {
        List<Chapter> rows = adapter(a).getData();
        for (int i = 0; i < rows.size(); i++) if (!rows.get(i).isVolume() && rows.get(i).getChapterId() == chapterId) return i;
        throw new AssertionError("no row for " + chapterId + " in " + rows.size());
    }

    @Test
    public void twoPaidChaptersAreBoughtWithCoins() throws Exception {
        signIn("13800000001"); // 120 coins and 30 coupons
        ReadCustomActivity a = open();
        // The balance shown adds coins and coupons: 120 + 30 = 150.
        assertTrue(screen(), screen().contains("余额：150币"));
        Screens.tap(row(a, position(a, 2503)));
        Screens.tap(row(a, position(a, 2504)));
        assertTrue(screen(), screen().contains("合计：22币"));

        Screens.tap(a.findViewById(R.id.tv_sub));
        waitUntil(() -> "下载成功！".equals(lastToast())); // bought ("订阅成功"), then the bought chapters stored
        JsonObject user = backend.store().users.get(1001);
        // Coins and coupons together fell by the total of 22: 150 - 22 = 128; which of the two
        // paid is not checked.
        assertEquals(128, user.get("currencyBalance").getAsInt() + user.get("couponBalance").getAsInt());
        // The screen reloads the balance after buying, so the new figure is awaited.
        waitUntil(() -> screen().contains("余额：128币"));

        Screens.tap(a.findViewById(R.id.tv_all)); // every chapter, without the volume heads
        long chapters = adapter(a).getData().stream().filter(c -> !c.isVolume()).count();
        // Select all puts each chapter into either the free or the paid id set, so the two sizes
        // add up to the non-volume row count.
        assertEquals(chapters, adapter(a).getFreeChapterIds().size() + adapter(a).getPaidChapterIds().size());
    }

    @Test
    public void moreThanTheBalanceGoesToTheChargeScreen() throws Exception {
        signIn("13800000002"); // no coins
        ReadCustomActivity a = open();
        Screens.tap(row(a, position(a, 2503)));
        // With no coins, one paid chapter already costs more than the balance.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_bottom).getVisibility()); // the top-up bar instead of buying
        assertEquals(View.GONE, a.findViewById(R.id.tv_sub).getVisibility());
        Screens.tap(a.findViewById(R.id.rl_more));
        assertEquals("2", nextStarted().getStringExtra("viewType")); // /user/charge, for a chapter purchase

        // the balance the screen shows is spent elsewhere meanwhile: the order answers code 102
        backend.store().users.get(1002).addProperty("currencyBalance", 100);
        // Screen b loads while the balance is 100, so it offers buying; lowering it to 5 in the
        // store afterwards leaves the order as the first place the shortfall shows.
        ReadCustomActivity b = open();
        backend.store().users.get(1002).addProperty("currencyBalance", 5);
        Screens.tap(row(b, position(b, 2503)));
        Screens.tap(b.findViewById(R.id.tv_sub));
        waitUntil(() -> "账户余额不足".equals(lastToast()));
        // After the failed order the charge screen opens with the book's id.
        Intent charge = nextStarted();
        assertEquals("25", charge.getStringExtra("bookId"));
        // The balance is still 5: the refused order took nothing.
        assertEquals(5, backend.store().users.get(1002).get("currencyBalance").getAsInt());
    }
}
