/*
 * Drives the auto-purchase list through its route and checks it against the test backend. A
 * signed-in user sees two books, and tapping a row's close control removes that book from the
 * adapter and the screen. Reopening the screen still shows one book. Without signing in, the list
 * stays empty and the screen shows the not-signed-in text.
 */
package com.garrolin.appread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.appread.userinterfaces.activity.ReadPurchaseActivity;
import com.garrolin.appread.userinterfaces.adapters.AutoPurchaseAdapter;
import com.minoto.mjxs.Screens;

import org.junit.Test;

/** The auto-purchase list (/read/purchase): the user's books with it on, turned off one by one. */
public class AutoPurchaseListTest extends ReadTestCase {

    /**
     * Each call navigates anew and takes the activity startNext returns, so two calls give two
     * separate screens, as aBookIsTurnedOff needs.
     */
    private ReadPurchaseActivity open() throws Exception {
        ARouter.getInstance().build("/read/purchase").navigation();
        return startNext();
    }

    private static AutoPurchaseAdapter adapter(ReadPurchaseActivity a) {
        return (AutoPurchaseAdapter) ((RecyclerView) a.findViewById(R.id.rv_list)).getAdapter();
    }

    /**
     * RecyclerView binds view holders only during layout, so the list is measured with unspecified
     * specs and laid out at 1080 by 5000 before the row is asked for; a position with no bound
     * holder gives null and this throws.
     */
    private static View row(ReadPurchaseActivity a, int position) {
        RecyclerView list = a.findViewById(R.id.rv_list);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aBookIsTurnedOff() throws Exception {
        signIn("13800000001");
        ReadPurchaseActivity a = open();
        waitUntil(() -> screen().contains("山河旧梦") && screen().contains("长夜书局"));
        // Both books are in the adapter's data before any tap.
        assertEquals(2, adapter(a).getData().size());

        // Row 0 holds the first book; closing it leaves the other book at position 0.
        Screens.tap(row(a, 0).findViewById(R.id.tv_close));
        waitUntil(() -> adapter(a).getData().size() == 1);
        assertEquals("长夜书局", adapter(a).getItem(0).getResourceName());
        assertFalse(screen().contains("山河旧梦"));

        ReadPurchaseActivity again = open(); // the stand-in keeps it off
        waitUntil(() -> adapter(again).getData().size() == 1);
    }

    @Test
    public void withoutSigningInThereIsNoList() throws Exception {
        ReadPurchaseActivity a = open();
        waitUntil(() -> screen().contains("用户未登录"));
        assertTrue(adapter(a).getData().isEmpty());
    }
}
