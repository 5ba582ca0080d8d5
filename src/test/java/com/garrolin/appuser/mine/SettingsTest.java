/*
 * Exercises the settings screen opened from the Mine tab. The push and follow switches must write
 * through to CacheManager and SettingsManager. The cache row must report and then delete a file
 * placed in the cache directory, and the purchase and about rows must open their screens. Logout
 * is checked on the server, whose token store must drop the session token, and locally; a later
 * visit as a guest hides the logout row. With young mode on, the logout row routes to the
 * young-mode screen instead and the user stays signed in.
 */
package com.garrolin.appuser.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.allen.library.SuperTextView;
import com.garrolin.appuser.R;
import com.garrolin.libservice.helpers.manager.AccountManager;
import com.garrolin.libservice.helpers.manager.CacheManager;
import com.garrolin.libservice.helpers.manager.SettingsManager;
import com.garrolin.libservice.util.file.StoragePaths;
import com.minoto.mjxs.Screens;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/** Settings (/user/settings, from the Mine tab): switches, caches, purchases, young mode and logout. */
public class SettingsTest extends MineTestCase {

    @Test
    public void switchesCachesAndPurchases() throws Exception {
        signIn(1001);
        // A 2048-byte file is written before the screen opens, so the size shown is non-zero and
        // in KB, and clearing can be checked by the file's absence.
        File cached = new File(StoragePaths.CACHE_DIR, "page.cache");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[2048]);
        Activity settings = tapInto(openMine(), R.id.tv_setting);
        SuperTextView clear = settings.findViewById(R.id.tv_clear);
        assertTrue(clear.getRightString(), clear.getRightString().endsWith("KB")); // the sizes of the caches

        // Each switch is compared with its own value from before the tap, so the test holds
        // whichever way the stored setting starts.
        boolean push = CacheManager.getInstance().isPushEnabled();
        Screens.tap(settings.findViewById(R.id.iv_push));
        assertEquals(!push, CacheManager.getInstance().isPushEnabled());
        assertEquals(!push, settings.findViewById(R.id.iv_push).isSelected());
        boolean follow = SettingsManager.getInstance().isFollowEnabled();
        Screens.tap(settings.findViewById(R.id.iv_follow));
        assertEquals(!follow, SettingsManager.getInstance().isFollowEnabled());

        Screens.tap(clear);
        // The confirmation must be pressed before the success toast is awaited; only after that
        // toast is the file expected to be gone.
        Screens.clickOnTop("清理缓存");
        waitForToast("清除缓存成功！");
        assertFalse(cached.exists());

        Screens.tap(settings.findViewById(R.id.tv_purchase));
        assertEquals(com.garrolin.appread.userinterfaces.activity.ReadPurchaseActivity.class.getName(), nextStarted().getComponent().getClassName());
        Screens.tap(settings.findViewById(R.id.tv_about));
        expectRoute("/user/about");
    }

    @Test
    public void logoutSignsOutOnTheServerAndHere() throws Exception {
        signIn(1001);
        // The token is captured before logout because it is needed to look up the server's token
        // map after the local session has ended.
        String token = AccountManager.getInstance().getToken();
        Activity settings = tapInto(openMine(), R.id.tv_setting);
        Screens.tap(settings.findViewById(R.id.tv_out));
        Screens.clickOnTop("退出登录");
        // Waits for either the screen finishing or any toast, so a failed logout appears as the
        // toast text in the next assertion's message instead of as a timeout.
        waitUntil(() -> settings.isFinishing() || lastToast() != null);
        assertTrue("toast: " + lastToast(), settings.isFinishing());
        assertFalse(AccountManager.getInstance().isLogin());
        assertFalse(backend.store().tokens.containsKey(token));

        Activity guest = tapInto(openMine(), R.id.tv_setting);
        assertEquals(View.GONE, guest.findViewById(R.id.tv_out).getVisibility()); // nobody to log out
    }

    @Test
    public void inYoungModeLogoutOpensYoungMode() throws Exception {
        signIn(1001);
        // Young mode is switched on before the screen opens, so the young row already shows it as
        // enabled.
        SettingsManager.getInstance().setYoungMode(true);
        Activity settings = tapInto(openMine(), R.id.tv_setting);
        assertEquals("已开启", ((SuperTextView) settings.findViewById(R.id.tv_young)).getRightString());
        Screens.tap(settings.findViewById(R.id.tv_out));
        expectRoute("/service/young");
        assertTrue(AccountManager.getInstance().isLogin());
    }
}
