package com.minoto.mjxs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.CheckBox;

import com.garrolin.apphome.ui.activity.HomeActivity;
import com.garrolin.libservice.helpers.manager.CacheManager;
import com.garrolin.libservice.helpers.manager.SettingsManager;
import com.garrolin.libservice.helpers.manager.UserInfoManager;
import com.garrolin.libservice.server.bean.common.PopAd;
import com.garrolin.libservice.ui.activity.LoginActivity;
import com.minoto.mjxs.AppTestCase;
import com.minoto.mjxs.Screens;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The start as a user sees it: consent, activation, the splash ad, and the way home. */
public class WelcomeActivityTest extends AppTestCase {

    private static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), WelcomeActivity.class.getName());
    }

    private static WelcomeActivity launch() {
        return start(WelcomeActivity.class, launcher());
    }

    /** Agreed before, so the start goes straight to activation and the splash ad. */
    private static WelcomeActivity launchAgreed() throws Exception {
        SettingsManager.getInstance().setShowWelcome(false);
        WelcomeActivity activity = launch();
        // Screens.all() throws a checked Exception, which a BooleanSupplier cannot, so it is
        // rethrown as an AssertionError and the test fails with its cause instead of timing out.
        waitUntil(() -> {
            try {
                return Screens.all().contains("跳过");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        return activity;
    }

    @Test
    public void refusingTheConsentAsksAgainThenQuits() throws Exception {
        WelcomeActivity activity = launch();
        assertTrue(Screens.all().contains("同意并继续"));

        // Refusing once offers a second look. Refusing again offers to quit, which finishes the
        // splash and leaves the agreement still needed.
        Screens.click("不同意");
        Screens.click("再次查看");
        assertTrue(Screens.all().contains("同意并继续"));
        Screens.click("不同意");
        Screens.click("退出应用");

        assertTrue(activity.isFinishing());
        assertTrue(SettingsManager.getInstance().needsAgreement());
    }

    @Test
    public void agreeingIsRememberedAndActivatesTheDevice() throws Exception {
        launch();
        ((CheckBox) Screens.find(CheckBox.class)).setChecked(true);
        Screens.click("同意并继续");
        // Activation is a backend request, and the user id stays empty until its reply is handled
        // on the main looper.
        waitUntil(() -> !UserInfoManager.getInstance().getUserId().isEmpty());

        assertFalse(SettingsManager.getInstance().needsAgreement());
        assertEquals(UserInfoManager.getInstance().getUserId(), String.valueOf(backend.store().devices.get("5a1e0c3b9d2f4e61")));
        // the agreeing start, too, fetches the first channel's bookstore page for home
        waitUntil(() -> !TextUtils.isEmpty(CacheManager.getInstance().getLibraryCache()));
        // A second launch in the same test reads the stored agreement, so no dialog shows. The
        // first activity stays alive until the test ends.
        launch();
        assertFalse(Screens.all().contains("同意并继续"));
        // once agreed, the start fetches the channel list and the first channel's bookstore page for home
        waitUntil(() -> !TextUtils.isEmpty(CacheManager.getInstance().getLibraryCache()));
        assertTrue(CacheManager.getInstance().getChannelCache().contains("精选"));
    }

    @Test
    public void aBlankDeviceIdMustLogInFirst() throws Exception {
        // Replaces startBackend's Android ID before launch. With it, the app shows a notice and a
        // login button instead of activating and showing the ad.
        Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0000000000000000");
        SettingsManager.getInstance().setShowWelcome(false);
        WelcomeActivity activity = launch();
        assertTrue(Screens.all().contains("小米空白通行证已被占用"));

        Screens.click("前往登录");
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertTrue(UserInfoManager.getInstance().getUserId().isEmpty()); // no activation
    }

    @Test
    public void skippingTheAdGoesHomeFromTheSplash() throws Exception {
        WelcomeActivity activity = launchAgreed();
        activity.findViewById(com.garrolin.libservice.R.id.tv_skip).performClick();

        Intent home = nextStarted();
        assertNotNull(home);
        // Both extras name the splash as the source. A skip carries no ad, so pop is null, unlike
        // a tap on the ad.
        assertEquals("开屏", home.getStringExtra("page_from"));
        assertEquals("开屏", home.getStringExtra("title_from"));
        assertNull(home.getParcelableExtra("pop"));
        // the route is the home screen, which opens on the bookstore with its four tabs
        start(HomeActivity.class, home);
        // The bookstore content arrives from the backend, so it needs a wait. The bottom-bar
        // labels come last in layout order, hence endsWith.
        waitUntil(() -> texts().contains("编辑推荐"));
        assertTrue(texts().endsWith("书架 | 书城 | 分类 | 我的"));
    }

    private static String texts() {
        try {
            return Screens.all();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void tappingTheAdTakesItHome() throws Exception {
        WelcomeActivity activity = launchAgreed();
        activity.findViewById(com.garrolin.libservice.R.id.rl_ad).performClick();

        PopAd pop = nextStarted().getParcelableExtra("pop");
        assertEquals("开屏推荐", pop.getPopName());
    }

    @Test
    public void theAdTimesOutAfterFiveSeconds() throws Exception {
        launchAgreed();
        // The looper clock moves only with idleFor, so these steps bracket the five-second
        // timeout: nothing started at 4.9 s, the home route by 5.1 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertNull(nextStarted());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertNotNull(nextStarted());
    }

    @Test
    public void leavingDuringTheAdGoesNowhere() throws Exception {
        SettingsManager.getInstance().setShowWelcome(false);
        // This is built directly, not with start(), so AppTestCase does not destroy it again after
        // the test. The test destroys it itself.
        ActivityController<WelcomeActivity> splash = Robolectric.buildActivity(WelcomeActivity.class, launcher()).setup();
        waitUntil(() -> texts().contains("跳过"));
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        // Runs past the ad's five-second timeout after the activity is destroyed. A start here
        // would mean the timer outlived the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5100));
        assertNull(nextStarted());
    }
}
