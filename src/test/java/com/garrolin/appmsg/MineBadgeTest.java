/*
 * Launches the home screen under a controller, opens the Mine tab and checks its message badge and
 * the tab dot against the unread total. It then opens the comment list from the centre and checks
 * that the badge falls once home is resumed. Sign-in, row lookup and the list wait are borrowed
 * from the other notice tests.
 */
package com.garrolin.appmsg;

import static com.garrolin.appmsg.MessageCentreTest.row;
import static com.garrolin.appmsg.MessageCentreTest.signIn;
import static com.garrolin.appmsg.NoticeListsTest.loaded;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.apphome.ui.activity.HomeActivity;
import com.garrolin.appmsg.ui.activity.MessageActivity;
import com.garrolin.libservice.helpers.manager.CacheManager;
import com.minoto.mjxs.AppTestCase;
import com.minoto.mjxs.Screens;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The Mine tab's message row opens the centre; its badge and the home tab's dot follow the unread count (event 36). */
public class MineBadgeTest extends AppTestCase {

    /** The Mine tab's dot (the home screen's own iv_dot, not a tab page's). */
    private static View tabDot(Activity home) {
        // The content root's first child is the home layout, and only its direct children are
        // checked, so an iv_dot inside a tab page is skipped even though a findViewById search
        // could return it first.
        ViewGroup root = (ViewGroup) ((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i).getId() == R.id.iv_dot) return root.getChildAt(i);
        }
        throw new AssertionError("no tab dot");
    }

    @Test
    public void theBadgeCountsWhatIsLeftUnread() throws Exception {
        signIn();
        // what the launcher records at the start (the Mine tab's rows ask for it)
        CacheManager.getInstance().setAndroidId(Settings.System.getString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID));
        ARouter.getInstance().build("/home/home").navigation();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, nextStarted()).setup();
        try {
            Screens.tap(home.get().findViewById(R.id.ll_mine));
            TextView badge = home.get().findViewById(R.id.tv_msg_num);
            View dot = tabDot(home.get());
            // The badge and the dot are both set from the unread total of 27 when the Mine tab
            // loads.
            waitUntil(() -> "27".contentEquals(badge.getText()) && dot.getVisibility() == View.VISIBLE);

            Screens.tap(home.get().findViewById(R.id.rl_msg));
            // Home is stopped while the centre covers it, and it is restarted below so that it
            // reloads.
            home.pause().stop();
            MessageActivity centre = startNext();
            RecyclerView channels = centre.findViewById(R.id.rv_list);
            waitUntil(() -> channels.getChildCount() > 0);
            Screens.tap(row(channels, "评论"));
            // The comment list is waited on until its page has loaded.
            Activity comments = loaded(startNext());
            comments.finish();
            centre.finish();
            home.restart().resume();
            // After the comment list was read the badge drops by 3, from 27 to 24; with 24 still
            // unread, the dot stays.
            waitUntil(() -> "24".contentEquals(badge.getText()));
            assertEquals(View.VISIBLE, dot.getVisibility());
        } finally {
            home.pause().stop().destroy();
        }
    }
}
