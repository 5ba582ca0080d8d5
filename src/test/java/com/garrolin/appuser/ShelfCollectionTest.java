/*
 * Drives the shelf's booklist fragment through its route, once signed in and once as a guest, and
 * checks which booklists the adapter holds after each step. Both tests reuse ShelfTest's open,
 * click and tap helpers, so the fragment sits in a plain host activity. The names helper reads
 * only the adapter's data, and header views are counted apart from it.
 */
package com.garrolin.appuser;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garrolin.appuser.userinterfaces.adapters.ShelfCollectionAdapter;
import com.garrolin.libservice.helpers.manager.AccountManager;
import com.garrolin.libservice.server.bean.hub.CollectionList;
import com.minoto.mjxs.AppTestCase;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The shelf's booklists (/user/fragment/shelf_collection): the user's own, the collected ones. */
public class ShelfCollectionTest extends AppTestCase {

    /**
     * Lists the booklist names in adapter order so a whole page can be compared with List.equals;
     * the cast means it only works on this fragment's list.
     */
    static List<String> names(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (CollectionList c : ((ShelfCollectionAdapter) rv.getAdapter()).getData()) out.add(c.getListName());
        return out;
    }

    @Test
    public void booklists() throws Exception {
        AccountManager.getInstance().setToken(backend.store().login(backend.store().users.get(1001)));
        Fragment page = ShelfTest.open("/user/fragment/shelf_collection");
        RecyclerView rv = page.getView().findViewById(R.id.rv_list);
        // The user's own booklists are the ones shown before any tab is chosen.
        waitUntil(() -> names(rv).equals(List.of("雨夜必读", "温柔的小故事", "轻松的睡前书")));

        ShelfTest.click("收藏");
        waitUntil(() -> names(rv).equals(List.of("晚风书单")));
        // A fixed 480 by 4000 measure and layout makes the RecyclerView bind view holders; without
        // a layout pass, findViewHolderForAdapterPosition finds nothing.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        ShelfTest.tap(rv.findViewHolderForAdapterPosition(1).itemView); // after the header
        // Position 1 is the first and only collected booklist, so the started intent must carry
        // its id, 9103.
        assertEquals(9103, nextStarted().getIntExtra("collection_id", 0));

        ShelfTest.click("新建书单");
        assertEquals(com.garrolin.apphub.ui.activity.NewCollectionsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aGuestHasNone() throws Exception {
        Fragment page = ShelfTest.open("/user/fragment/shelf_collection");
        waitUntil(() -> "用户未登录".equals(lastToast())); // the stand-in keeps booklists for signed-in users
        RecyclerView rv = page.getView().findViewById(R.id.rv_list);
        // A guest gets no booklists at all, yet the header still holds exactly one view.
        assertEquals(0, names(rv).size());
        assertEquals(1, ((ShelfCollectionAdapter) rv.getAdapter()).getHeaderLayoutCount()); // the error block, to retry
    }
}
