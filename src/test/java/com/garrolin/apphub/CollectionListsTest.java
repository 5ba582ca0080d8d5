/*
 * Opens the book-list tab and the book-list square by route and drives their rows, checking the
 * screen against the collection records in the backend store. Rows are found by their list's
 * title, so taps on a row's star, share and option views act on that list. The store's collections
 * map, keyed by id, confirms each change.
 */
package com.garrolin.apphub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.apphub.ui.activity.CollectionsRepoActivity;
import com.minoto.mjxs.Screens;

import java.util.List;

import org.junit.Test;

/** The 书单 tab (/community/fragment/community_collection) and the book list square (/community/collection/repo). */
@org.robolectric.annotation.Config(qualifiers = "h1600dp")
public class CollectionListsTest extends HubTestCase {
    /**
     * Row titles passed to order(), which matches whole texts, so each must appear exactly as a
     * row shows it.
     */
    private static final String MINE = "轻松的睡前书", OTHERS = "雨夜里读的悬疑书", AUTHORS = "林听潮的书架";

    @Test
    public void tabSortsCollectsSharesReportsAndDeletesOwn() throws Exception {
        signIn("13800000001");
        host((Fragment) ARouter.getInstance().build("/community/fragment/community_collection").withInt("index", 3).navigation());
        waitFor(MINE);
        // order() keeps screen order, so this gives the rows top to bottom before any sort chip is
        // tapped.
        assertEquals(List.of(AUTHORS, OTHERS, MINE), order(MINE, OTHERS, AUTHORS)); // hot first
        Screens.click("最新");
        // Polled, since the reload after the chip tap answers on the looper; the newest list is
        // the reader's own.
        waitUntil(() -> order(MINE, OTHERS, AUTHORS).get(0).equals(MINE));

        tapIn(OTHERS, R.id.tv_star);
        waitUntil(() -> "10".equals(textIn(OTHERS, R.id.tv_star)));
        tapIn(OTHERS, R.id.tv_share);
        waitUntil(() -> backend.store().collections.get("8001").get("shareNum").getAsInt() == 3);

        tapIn(OTHERS, R.id.iv_option);
        assertFalse(shows("删除")); // not mine: report only
        Screens.click("举报");
        report();
        waitUntil(() -> "举报成功,系统将会核实处理".equals(lastToast()));
        tapIn(OTHERS, R.id.iv_option); // the same report again is refused
        Screens.click("举报");
        report();
        waitUntil(() -> "举报失败，请稍后再试".equals(lastToast()));

        tapIn(MINE, R.id.iv_option);
        Screens.click("删除");
        // Lets the option sheet close and the tap throttle pass, so the confirming tap below is
        // not dropped as a repeat.
        later();
        Screens.click("删除"); // confirm
        waitUntil(() -> !shows(MINE));
        // Key 8002 is the reader's own list, deleted above.
        assertFalse(backend.store().collections.containsKey("8002"));
    }

    @Test
    public void squareSortsByCollectsAndCollects() throws Exception {
        ARouter.getInstance().build("/community/collection/repo").navigation();
        CollectionsRepoActivity square = startNext();
        waitFor(MINE);
        tapIn(MINE, R.id.tv_star); // not signed in: refused
        waitUntil(() -> "用户未登录".equals(lastToast()));
        // The refused tap leaves the collect count as it was.
        assertEquals("3", textIn(MINE, R.id.tv_star));
        signIn("13800000002");
        Screens.click("最多收藏");
        for (int i = 0; i < 20; i++) { // the hot order is the same: let the reload by collects answer before the tap
            // The sleep gives the reply time to arrive; idle() then runs what it queued on the
            // main looper.
            Thread.sleep(50);
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        waitUntil(() -> order(MINE, OTHERS, AUTHORS).equals(List.of(AUTHORS, OTHERS, MINE)));
        tapIn(MINE, R.id.tv_star);
        waitUntil(() -> "4".equals(textIn(MINE, R.id.tv_star)));
        tapIn(MINE, R.id.tv_star); // collected: a tap takes it back
        waitUntil(() -> "3".equals(textIn(MINE, R.id.tv_star)));
        assertTrue(square.findViewById(R.id.rv_list).isShown());
    }
}
