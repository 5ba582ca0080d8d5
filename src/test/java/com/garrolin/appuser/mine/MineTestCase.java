package com.garrolin.appuser.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import android.provider.Settings;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.libservice.helpers.manager.AccountManager;
import com.garrolin.appuser.R;
import com.garrolin.libservice.helpers.manager.CacheManager;
import com.garrolin.libservice.helpers.manager.SettingsManager;
import com.garrolin.libservice.helpers.manager.UserInfoManager;
import com.google.gson.JsonObject;
import com.minoto.mjxs.AppTestCase;
import com.minoto.mjxs.Screens;

import java.time.Duration;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The Mine side's tests: the device id kept as the start keeps it; a user of the stand-in signed in as a login keeps it. */
public abstract class MineTestCase extends AppTestCase {

    @Before
    public void keepDeviceId() {
        CacheManager.getInstance().setAndroidId(Settings.System.getString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    /** Signs the stand-in's user in (as a login does) and returns the user's record there. */
    protected JsonObject signIn(int userId) {
        JsonObject user = backend.store().users.get(userId);
        AccountManager.getInstance().signIn(backend.store().login(user), String.valueOf(userId));
        return user;
    }

    /**
     * Opens the Mine tab from its route in a host screen, with the Mine tab current (as HomeActivity keeps it), and waits
     * until the user and the account are shown (a guest's too).
     */
    protected static View openMine() throws Exception {
        SettingsManager.getInstance().saveCurrentTab(3);
        Fragment fragment = (Fragment) ARouter.getInstance().build("/user/fragment/mine").navigation();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View mine = fragment.getView();
        waitUntil(() -> UserInfoManager.getInstance().getUserInfo() != null && UserInfoManager.getInstance().getUserAccount() != null
                && ((RecyclerView) mine.findViewById(R.id.rv_rec)).getAdapter().getItemCount() > 0);
        return mine;
    }

    /** Taps the view (on the Mine tab or another screen) and starts the screen it asks for. */
    protected static <T extends Activity> T tapInto(View mine, int id) throws Exception {
        Screens.tap(mine.findViewById(id));
        return startNext();
    }

    /** Lets time pass (delayed work runs, taps are no longer too quick). */
    protected static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits for the toast, telling the last one shown if it does not come. */
    protected static void waitForToast(String text) throws InterruptedException {
        try {
            waitUntil(() -> text.equals(lastToast()));
        } catch (AssertionError e) {
            throw new AssertionError("no toast " + text + "; last: " + lastToast());
        }
    }

    /** The next screen started must be this route's. */
    protected static Intent expectRoute(String path) {
        Intent next = nextStarted();
        assertNotNull("nothing started for " + path, next);
        assertEquals(routeClass(path), next.getComponent().getClassName());
        return next;
    }

    private static String routeClass(String path) {
        Postcard card = ARouter.getInstance().build(path);
        LogisticsCenter.completion(card);
        return card.getDestination().getName();
    }
}
