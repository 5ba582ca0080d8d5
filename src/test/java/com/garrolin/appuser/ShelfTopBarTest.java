/*
 * Checks the shelf tab's top-bar controls, its more menu, the add tile and the new-user gift
 * banner, each by the intent it starts, the setting it writes or the event it posts. ShelfTest's
 * static helpers host the tab and tap its views. The Events subscriber is registered on the
 * default EventBus only around the one tap whose event is checked.
 */
package com.garrolin.appuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrolin.appuser.userinterfaces.activity.ShelfRemoveActivity;
import com.garrolin.appuser.userinterfaces.activity.UserHistoryActivity;
import com.garrolin.libbase.utils.event.MyEvent;
import com.garrolin.libservice.helpers.manager.AccountManager;
import com.garrolin.libservice.helpers.manager.CacheManager;
import com.garrolin.libservice.helpers.manager.SettingsManager;
import com.minoto.mjxs.AppTestCase;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The shelf tab's top bar (read time, sign-in, search, the "more" menu), its add tile and the new-user gift. */
public class ShelfTopBarTest extends AppTestCase {

    /** Takes the events the shelf posts. */
    public static class Events {
        /**
         * Codes in arrival order; with EventBus's default posting mode, each one is added on the
         * thread that posted it.
         */
        final List<Integer> codes = new ArrayList<>();

        @Subscribe
        public void on(MyEvent<?> event) {
            codes.add(event.getCode());
        }
    }

    @Test
    public void topBarAndMenu() throws Exception {
        AccountManager.getInstance().setToken(backend.store().login(backend.store().users.get(1001)));
        Fragment tab = ShelfTest.open("/user/fragment/shelf");
        TextView minutes = tab.getView().findViewById(R.id.tv_read_time);
        waitUntil(() -> "95".contentEquals(minutes.getText())); // this week's minutes

        ShelfTest.tap(tab.getView().findViewById(R.id.rl_sign));
        Intent sign = nextStarted();
        // Sign-in opens a web page whose url extra is the relative path /sign.
        assertEquals("/sign", sign.getStringExtra("url"));
        ShelfTest.tap(tab.getView().findViewById(R.id.iv_search));
        // Search is started with 书架 as its from extra.
        assertEquals("书架", nextStarted().getStringExtra("from"));

        RecyclerView rv = ShelfTest.listView(tab);
        ShelfTest.waitFor(rv, "rec:山河旧梦", "雾港灯塔", "青梅煮酒记", "+");
        ShelfTest.tap(tab.getView().findViewById(R.id.iv_more));
        ShelfTest.click("按阅读时间");
        // For this shelf, read-time order gives the same rows as update order, so only the stored
        // setting shows the change.
        ShelfTest.waitFor(rv, "rec:山河旧梦", "雾港灯塔", "青梅煮酒记", "+");
        assertFalse(SettingsManager.getInstance().isSortByUpdate());
        ShelfTest.tap(tab.getView().findViewById(R.id.iv_more));
        ShelfTest.click("网格模式");
        assertFalse(SettingsManager.getInstance().isVerticalLayout());
        // Waits for the list to swap its layout manager once grid mode is chosen.
        waitUntil(() -> !(rv.getLayoutManager() instanceof LinearLayoutManager) || rv.getLayoutManager().getClass() != LinearLayoutManager.class);
        ShelfTest.tap(tab.getView().findViewById(R.id.iv_more));
        ShelfTest.click("书架管理");
        assertEquals(ShelfRemoveActivity.class.getName(), nextStarted().getComponent().getClassName());
        ShelfTest.tap(tab.getView().findViewById(R.id.iv_more));
        ShelfTest.click("阅读记录");
        assertEquals(UserHistoryActivity.class.getName(), nextStarted().getComponent().getClassName());

        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            ShelfTest.tap(ShelfTest.row(rv, null)); // the add tile: to the bookstore tab
            assertTrue(events.codes.contains(6));
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }

    @Test
    public void newUserGift() throws Exception {
        SettingsManager.getInstance().setSortUpdate(false); // the gift is looked up in read-time order
        CacheManager.getInstance().setAndroidId("5a1e0c3b9d2f4e61"); // a new device (as the launcher keeps it): a guest who has not taken it
        Fragment tab = ShelfTest.open("/user/fragment/shelf");
        // The child list fragment is awaited before the banner is watched.
        ShelfTest.listView(tab);
        View gift = tab.getView().findViewById(R.id.rl_gift);
        waitUntil(() -> gift.getVisibility() == View.VISIBLE);
        ShelfTest.tap(tab.getView().findViewById(R.id.iv_gift));
        assertEquals("/activity_2022/new_user_gift", nextStarted().getStringExtra("url"));
        ShelfTest.tap(tab.getView().findViewById(R.id.iv_close));
        // Closing hides the banner at once and records the closed state in AccountManager.
        assertEquals(View.GONE, gift.getVisibility());
        assertTrue(AccountManager.getInstance().isGiftClosed());
    }

    @Test
    public void noGiftForAUserWhoTookIt() throws Exception {
        AccountManager.getInstance().setToken(backend.store().login(backend.store().users.get(1001))); // freshReceived "1"
        SettingsManager.getInstance().setSortUpdate(false);
        Fragment tab = ShelfTest.open("/user/fragment/shelf");
        ShelfTest.waitFor(ShelfTest.listView(tab), "rec:山河旧梦", "雾港灯塔", "青梅煮酒记", "+");
        // The pause after the list loads gives any late reply time to show the banner, before the
        // assert checks that it stayed hidden.
        Thread.sleep(200);
        ShelfTest.listView(tab);
        assertEquals(View.GONE, tab.getView().findViewById(R.id.rl_gift).getVisibility());
    }
}
