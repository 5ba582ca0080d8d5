package com.garrolin.apphome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.apphome.ui.activity.HomeActivity;
import com.garrolin.libbase.utils.event.MyEvent;
import com.garrolin.libservice.helpers.manager.SettingsManager;
import com.garrolin.libservice.server.bean.common.PopAd;
import com.garrolin.libservice.server.bean.common.PopJump;
import com.google.gson.Gson;
import com.minoto.mjxs.AppTestCase;
import com.minoto.mjxs.Screens;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

/** The home screen (/home/home): its four tabs, back, the badge, the popup ad and the jumps it is opened with. */
public class HomeActivityTest extends AppTestCase {

    /**
     * Waits (10 s at most) for the condition as the screen updates: the main looper's clock moves on, so
     * the frames that lay out changed lists run too.
     */
    static void settle(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Taps the text as a finger does: the nearest view under it that takes taps (a list row takes them for its texts). */
    static void tapText(String text) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        for (View window : Screens.windows()) {
            View found = find(window, text);
            if (found == null) continue;
            while (!found.hasOnClickListeners() && found.getParent() instanceof View) found = (View) found.getParent();
            Screens.tap(found);
            return;
        }
        throw new AssertionError("not on screen: " + text);
    }

    private static View find(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static String texts() {
        try {
            return Screens.all();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Opens /home/home with the extras, as the splash or a notification does, and waits for the bookstore. */
    static HomeActivity openHome(Object... extras) throws Exception {
        com.alibaba.android.arouter.facade.Postcard home = ARouter.getInstance().build("/home/home");
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof String) home.withString((String) extras[i], (String) extras[i + 1]);
            else home.withParcelable((String) extras[i], (android.os.Parcelable) extras[i + 1]);
        }
        home.navigation();
        HomeActivity activity = startNext();
        waitUntil(() -> texts().contains("编辑推荐"));
        return activity;
    }

    /** Posts the event as another screen does, and lets the main thread deliver it. */
    static void post(MyEvent<?> event) {
        EventBus.getDefault().post(event);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean selected(Activity activity, int id) {
        return activity.findViewById(id).isSelected();
    }

    /** Records the events the screens post. */
    public static class Events {
        final List<MyEvent> seen = new ArrayList<>();

        @Subscribe
        public void on(MyEvent event) {
            seen.add(event);
        }
    }

    @Test
    public void tabsSwitchByTapAndByEventAndTheCurrentOneRefreshes() throws Exception {
        HomeActivity home = openHome();
        assertTrue(texts().contains("书架 | 书城 | 分类 | 我的"));
        assertTrue(selected(home, R.id.tv_library));

        Screens.tap(home.findViewById(R.id.ll_shelf));
        assertTrue(selected(home, R.id.tv_shelf));
        assertFalse(selected(home, R.id.tv_library));
        settle(() -> texts().contains("书架 | 签到")); // the shelf tab (appuser): its top bar

        post(new MyEvent<>(65)); // "go to Mine"
        assertTrue(selected(home, R.id.tv_mine));
        settle(() -> texts().contains("阅读偏好")); // the Mine tab (appuser)
        post(new MyEvent<>(6)); // "go to the bookstore"
        assertTrue(selected(home, R.id.tv_library));

        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            Screens.tap(home.findViewById(R.id.ll_library)); // the current tab again: a refresh, no switch
            assertTrue(selected(home, R.id.tv_library));
            assertEquals(51, events.seen.get(0).getCode());
            assertEquals(1, events.seen.get(0).getData());
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }

    @Test
    public void theMineBadgeFollowsItsCountAndBackTwiceExits() throws Exception {
        SettingsManager.getInstance().setUnreadCount(2);
        HomeActivity home = openHome();
        // the tab bar's dot (the bookstore's gift has an iv_dot too)
        android.view.ViewGroup root = home.findViewById(R.id.rl_root);
        View dot = null;
        for (int i = 0; i < root.getChildCount(); i++) if (root.getChildAt(i).getId() == R.id.iv_dot) dot = root.getChildAt(i);
        assertEquals(View.VISIBLE, dot.getVisibility());
        post(new MyEvent<>(36, 0));
        assertEquals(View.GONE, dot.getVisibility());
        post(new MyEvent<>(36, 3));
        assertEquals(View.VISIBLE, dot.getVisibility());

        assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("再按一次退出谜聚小说", lastToast());
        assertFalse(home.isFinishing());
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(home.isFinishing());
    }

    /** The popup ad dialogs (libservice AdDialog) on screen. */
    private static int ads() {
        int n = 0;
        try {
            for (View window : Screens.windows()) {
                if (!(window.getContext() instanceof Activity) && window.isShown()
                        && window.findViewById(com.garrolin.libservice.R.id.iv_ad) != null) n++;
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return n;
    }

    @Test
    public void theLaunchPopupShowsOncePerPromptWindow() throws Exception {
        // the stand-in's home popup is not forced (isPop "0") and prompts once a day (promptFrequency "3")
        Hawk.delete("actionPop");
        openHome();
        waitUntil(() -> ads() == 1);
        long shownAt = Hawk.get("actionPop", 0L);
        assertTrue(shownAt > 0);

        openHome();
        Thread.sleep(1000);
        waitUntil(() -> true);
        assertEquals(1, ads());
        assertEquals(shownAt, (long) Hawk.get("actionPop", 0L));
    }

    @Test
    public void popAndJumpExtrasGoThroughTheRouteJumps() throws Exception {
        PopAd pop = new Gson().fromJson("{\"isJump\":\"1\",\"connType\":\"6\",\"connUrl\":\"/help\"}", PopAd.class);
        openHome("pop", pop, "page_from", "开屏", "title_from", "开屏");
        Intent web = nextStarted();
        assertEquals("com.garrolin.libservice.components.web.WebActivity", web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("/help"));

        PopJump jump = new Gson().fromJson("{\"isJump\":\"1\",\"connType\":\"5\",\"jumpParam\":\"{\\\"bookId\\\":\\\"3\\\"}\"}", PopJump.class);
        openHome("jump", jump);
        Intent novel = nextStarted();
        assertEquals("3", novel.getStringExtra("novel_id"));
        assertEquals("通知", novel.getStringExtra("page_from"));

        // a jump that cannot be followed opens nothing
        PopJump off = new Gson().fromJson("{\"isJump\":\"0\",\"connType\":\"5\",\"jumpParam\":\"{\\\"bookId\\\":\\\"3\\\"}\"}", PopJump.class);
        openHome("jump", off);
        assertNull(nextStarted());
    }

    @Test
    public void theSpreadBookOpensTheReader() throws Exception {
        // the stand-in has a spread book for installs from the "bilibili" channel, which the app sends as a header
        Hawk.put("channel", "bilibili");
        ARouter.getInstance().build("/home/home").navigation();
        startNext();
        List<Intent> reader = new ArrayList<>();
        waitUntil(() -> {
            Intent next = nextStarted();
            if (next != null) reader.add(next);
            return !reader.isEmpty();
        });
        assertEquals("2", reader.get(0).getStringExtra("bookId"));
    }
}
