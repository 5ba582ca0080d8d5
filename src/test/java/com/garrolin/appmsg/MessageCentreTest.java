/*
 * Holds the sign-in and row lookup that the other notice tests share, and tests the message
 * centre. It checks which channels the centre lists, where the bag channel leads, and that reading
 * the first page of likes lowers the centre's unread count once it is resumed. The centre is built
 * with a Robolectric ActivityController, so the test can stop it while the likes list runs and
 * restart it afterwards, which makes it reload.
 */
package com.garrolin.appmsg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.model.PhoneCodeModel;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.appmsg.ui.activity.MessageActivity;
import com.garrolin.appmsg.ui.activity.MessageLikeActivity;
import com.garrolin.appmsg.ui.activity.MsgBagActivity;
import com.garrolin.libservice.helpers.manager.AccountManager;
import com.minoto.mjxs.AppTestCase;
import com.minoto.mjxs.Screens;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The message centre (/msg/home, from the Mine tab): its channels, each opening its list, reloaded on return. */
public class MessageCentreTest extends AppTestCase {

    /** Signs in as the reader the notices in msg.json are for. */
    static void signIn() throws InterruptedException {
        // Logs in by phone and code through the app's model, waits for the reply and stores the
        // returned token in AccountManager, so later requests carry it.
        AccountManager.getInstance().setToken(await(new PhoneCodeModel().loginPhone("13800000001", "1234")).getUserInfo().getToken());
    }

    /** The row of a list that shows the text. */
    static View row(RecyclerView list, String text) throws Exception {
        // Only rows currently attached as children are searched, so a row scrolled off screen is
        // not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (Screens.texts(child).contains(text)) return child;
        }
        throw new AssertionError("no row shows " + text + " in " + Screens.all());
    }

    @Test
    public void channelsOpenTheirListsAndReloadOnReturn() throws Exception {
        signIn();
        ARouter.getInstance().build("/msg/home").navigation();
        // The centre is built from the intent the router queued, under a controller, rather than
        // with startNext, so its lifecycle can be stepped by hand.
        ActivityController<MessageActivity> home = Robolectric.buildActivity(MessageActivity.class, nextStarted()).setup();
        try {
            RecyclerView list = home.get().findViewById(R.id.rv_list);
            waitUntil(() -> list.getChildCount() == 4);
            String shown = Screens.all();
            assertTrue(shown, shown.contains("收到的赞") && shown.contains("评论") && shown.contains("活动通知") && shown.contains("福袋"));
            assertFalse("channels 4 and 5 are left out: " + shown, shown.contains("推荐") || shown.contains("@我的"));
            // The likes channel starts with 16 unread.
            assertTrue(Screens.texts(row(list, "收到的赞")).contains("16"));

            Screens.tap(row(list, "福袋"));
            Intent bags = nextStarted();
            assertEquals(MsgBagActivity.class.getName(), bags.getComponent().getClassName());
            // The bag channel passes its id, 6, as an int extra.
            assertEquals(6, bags.getIntExtra("channelId", 0));

            // the likes list reads its first page (15); back on the centre one is left unread
            Screens.tap(row(list, "收到的赞"));
            // The centre is paused and stopped, as it is when a page covers it.
            home.pause().stop();
            MessageLikeActivity likes = startNext();
            waitUntil(() -> ((RecyclerView) likes.findViewById(R.id.rv_list)).getAdapter().getItemCount() > 1);
            likes.finish();
            // Restart and resume make the centre ask again, and 16 - 15 read leaves 1.
            home.restart().resume();
            waitUntil(() -> Screens.texts(list.getChildAt(0)).contains("1"));
        } finally {
            // Destroying the centre in finally keeps a failed assertion from leaving it alive.
            home.pause().stop().destroy();
        }
    }
}
