/*
 * Exercises the Mine tab as a signed-in user and as a guest. openMine() hosts the fragment, and
 * the tests read its text fields, the titles in the menu grid adapter, the unread count posted on
 * the EventBus, and the route each tap starts. Backend records are edited and the channel setting
 * is changed before opening, so the tab loads them. The channel decides which menu entries and
 * which login route appear.
 */
package com.garrolin.appuser.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrolin.appuser.R;
import com.garrolin.appuser.server.entity.UserRec;
import com.garrolin.appuser.userinterfaces.adapters.UserRecAdapter;
import com.garrolin.libbase.utils.event.MyEvent;
import com.garrolin.libservice.helpers.manager.SettingsManager;
import com.garrolin.libservice.helpers.manager.UserInfoManager;
import com.garrolin.libservice.helpers.manager.AccountManager;
import com.garrolin.libservice.server.bean.mine.result.LoginResult;
import com.google.gson.JsonObject;

import app.model.FastModel;
import app.user.model.MineModel;
import com.minoto.mjxs.Screens;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The Mine tab (/user/fragment/mine), as the home screen shows it on its fourth tab. */
public class MineTabTest extends MineTestCase {

    /**
     * Collects the data of every MyEvent with code 36 posted while it is registered. Events with
     * other codes are ignored, so they cannot upset the count check.
     */
    public static class Unread {
        final List<Object> counts = new ArrayList<>();

        @Subscribe
        public void onEvent(MyEvent<?> event) {
            if (event.getCode() == 36) counts.add(event.getData());
        }
    }

    /**
     * Each test sets this after openMine(), and text() and menu() read from it, so neither may be
     * called earlier.
     */
    private View mine;

    private String text(int id) {
        return ((TextView) mine.findViewById(id)).getText().toString();
    }

    /**
     * Reads the titles from the adapter data rather than from views, so entries scrolled out of
     * sight are counted too.
     */
    private List<String> menu() {
        UserRecAdapter adapter = (UserRecAdapter) ((RecyclerView) mine.findViewById(R.id.rv_rec)).getAdapter();
        List<String> titles = new ArrayList<>();
        for (UserRec rec : adapter.getData()) titles.add(rec.getTitle());
        return titles;
    }

    @Test
    public void showsTheUserBalancesMenuBannerAndUnreadCount() throws Exception {
        signIn(1001);
        // Fetches the unread number through the model first, so the expected value comes from the
        // same backend the tab asks.
        int unreadNow = await(new MineModel().getMsg()).getUnreadNum();
        Unread unread = new Unread();
        // Registering before openMine catches the event posted while the tab loads. The finally
        // block unregisters it, so a failed wait does not leave the subscriber on the default bus.
        EventBus.getDefault().register(unread);
        try {
            mine = openMine();
            // Name, balance and unread event come from separate loads, so the wait covers all
            // three at once.
            waitUntil(() -> text(R.id.tv_name).equals("书友小林") && text(R.id.tv_coin).equals("120") && !unread.counts.isEmpty());
        } finally {
            EventBus.getDefault().unregister(unread);
        }
        assertEquals("30", text(R.id.tv_coupon));
        assertEquals("2", text(R.id.tv_month));
        assertEquals("1", text(R.id.tv_rec));
        // List equality with a single element also proves the event was posted exactly once while
        // the subscriber was registered.
        assertEquals(List.of(unreadNow), unread.counts); // the unread count goes out as event 36
        // Keeps the count within 1 to 99, the range in which the badge text is just the number.
        assertTrue(unreadNow > 0 && unreadNow < 100); // the badge shows the number
        assertEquals(String.valueOf(unreadNow), text(R.id.tv_msg_num));
        // the server's sign-in and activity entries first (others dropped), then the fixed ones
        assertEquals(List.of("签到", "活动", "阅读记录", "头像框", "卡片设置", "勋章墙", "成为作者", "游戏中心"), menu());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_available).getVisibility()); // the sign entry asks for its dot
        assertEquals(View.VISIBLE, mine.findViewById(R.id.rl_banner).getVisibility());

        Screens.tap(mine.findViewById(R.id.tv_charge));
        Intent charge = expectRoute("/user/charge");
        // The charge route carries a "from" extra naming where it was opened from.
        assertEquals("我的", charge.getStringExtra("from"));
        Screens.tap(mine.findViewById(R.id.ll_month));
        // getBooleanExtra defaults to false here, so a missing isTicket extra fails the check as
        // well.
        assertTrue(expectRoute("/user/account").getBooleanExtra("isTicket", false));
        Screens.tap(mine.findViewById(R.id.tv_safe));
        expectRoute("/user/info");
        Screens.tap(mine.findViewById(R.id.tv_help));
        // Several entries share the web route and differ only in the url extra, so each is checked
        // by its path.
        assertEquals("/help", expectRoute("/service/web").getStringExtra("url"));
        Screens.tap(mine.findViewById(R.id.levelView));
        assertEquals("/experience", expectRoute("/service/web").getStringExtra("url"));
        Screens.tap(mine.findViewById(R.id.vipView));
        assertEquals("/member?theme=1", expectRoute("/service/web").getStringExtra("url"));
        Screens.tap(mine.findViewById(R.id.tv_fresh));
        assertEquals("/sign", expectRoute("/service/web").getStringExtra("url"));
        Screens.tap(mine.findViewById(R.id.tv_suggest));
        expectRoute("/user/suggest");
        Screens.tap(mine.findViewById(R.id.tv_prefer));
        expectRoute("/user/prefer");
        Screens.tap(mine.findViewById(R.id.tv_setting));
        expectRoute("/user/settings");
        Screens.tap(mine.findViewById(R.id.rl_msg));
        // The message entry is started by class, not by a route, so it is checked against the
        // component's class name.
        assertEquals(com.garrolin.appmsg.ui.activity.MessageActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * Runs as a guest with the channel set to 30 and READ_PHONE_STATE already granted.
     */
    @Test
    public void channel30HidesTheGameCentreAndAGuestGoesToFastLogin() throws Exception {
        SettingsManager.getInstance().setChannel("30");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        mine = openMine();
        assertFalse(menu().contains("游戏中心"));
        assertFalse(menu().contains("成为作者"));
        // With no user signed in, the name field shows the login prompt text.
        assertEquals("点击登录", text(R.id.tv_name));

        Screens.tap(mine.findViewById(R.id.tv_safe)); // security needs a login: the permission explainer first
        assertTrue(Screens.all(), Screens.all().contains("权限申请"));
        // Confirming the permission explainer is what lets the fast-login route start.
        Screens.click("确定");
        expectRoute("/service/login_fast");
    }

    @Test
    public void theInviteCodeRowNeedsABoundPhone() throws Exception {
        // The action settings are written into the backend's app record before sign-in so that the
        // tab's load picks them up. showNewAction set to "1" is what makes ll_action visible.
        JsonObject action = backend.store().app.getAsJsonObject("action");
        action.addProperty("showNewAction", "1");
        action.addProperty("writeInviteCodeWords", "填写邀请码");
        action.addProperty("writeInviteCodeJumpUrl", "/invite/code");
        signIn(1001);
        mine = openMine();
        // The invite row's tap depends on the user's third-party data, so the test waits until
        // that data is loaded.
        waitUntil(() -> UserInfoManager.getInstance().getUserThird() != null && mine.findViewById(R.id.ll_action).getVisibility() == View.VISIBLE);
        assertEquals("填写邀请码", text(R.id.tv_code));
        Screens.tap(mine.findViewById(R.id.rl_code));
        assertEquals("/invite/code", expectRoute("/service/web").getStringExtra("url"));

        // A WeChat login with no phone gives a second account. Signing it in replaces user 1001
        // before the tab is opened again.
        LoginResult weChatUser = await(new FastModel().loginWx("wx-no-phone")); // signed in by WeChat: no phone
        AccountManager.getInstance().signIn(weChatUser.getUserInfo().getToken(), weChatUser.getUserInfo().getCmUserId());
        mine = openMine();
        waitUntil(() -> UserInfoManager.getInstance().getUserThird() != null);
        Screens.tap(mine.findViewById(R.id.rl_code));
        // For a user without a bound phone, the same row routes to phone binding instead of the
        // web page.
        expectRoute("/service/bind_phone");
    }
}
