/*
 * Drives the account-security screen reached from the Mine tab with a signed-in user. The first
 * test checks the rows loaded from the server and the route each row opens. It then binds WeChat:
 * tapping the row first reports that WeChat is missing, and a WeChat reply fed through
 * WXEntryActivity completes the bind. The second test signs in a WeChat-only user through
 * FastModel and AccountManager, so the phone row reads as unbound. It then feeds in another user's
 * key, which must be refused while the user's own key stays.
 */
package com.garrolin.appuser.mine;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.allen.library.SuperTextView;
import com.garrolin.appuser.R;
import com.garrolin.libservice.helpers.manager.AccountManager;
import com.garrolin.libservice.server.bean.mine.result.LoginResult;
import com.google.gson.JsonObject;
import com.minoto.mjxs.Screens;
import com.minoto.mjxs.wxapi.WXEntryActivity;
import com.minoto.mjxs.wxapi.WeChat;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import app.model.FastModel;

import org.junit.Test;

/** Account security (/user/info, from the Mine tab): the phone row, binding WeChat (its code comes back as event 37), cancellation. */
public class SecurityTest extends MineTestCase {

    /**
     * Reads the right-hand text of a SuperTextView row; the cast fails if the id belongs to
     * another kind of view.
     */
    private static String right(Activity screen, int id) {
        return ((SuperTextView) screen.findViewById(id)).getRightString();
    }

    /**
     * Builds a successful SendAuth reply carrying the given code; only errCode and code are filled
     * in.
     */
    private static SendAuth.Resp weChatCode(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        return resp;
    }

    @Test
    public void changesThePhoneBindsWeChatAndOpensCancellation() throws Exception {
        JsonObject user = signIn(1001);
        Activity info = tapInto(openMine(), R.id.tv_safe);
        // The user info loads asynchronously, so the id row is polled before any other row is
        // read.
        waitUntil(() -> right(info, R.id.tv_id).equals("1001"));
        assertEquals("138****0001", right(info, R.id.tv_phone));
        assertEquals("未绑定", right(info, R.id.tv_wx));

        Screens.tap(info.findViewById(R.id.tv_phone));
        assertEquals("13800000001", expectRoute("/service/change_phone").getStringExtra("phone"));
        Screens.tap(info.findViewById(R.id.tv_wx));
        assertEquals("请安装微信", lastToast()); // WeChat is not on this device; WeChat's answer is played below
        // The bind is then confirmed twice: on screen, and in the user record that signIn
        // returned.
        WeChat.answers(WXEntryActivity.class, weChatCode("wx-bind-1001"));
        waitUntil(() -> right(info, R.id.tv_wx).equals("已绑定"));
        assertEquals("wx-bind-1001", user.get("wechatKey").getAsString());

        Screens.tap(info.findViewById(R.id.tv_unregister));
        assertEquals("/logout", expectRoute("/service/web").getStringExtra("url"));
    }

    @Test
    public void anUnboundPhoneGoesToBindingAndAWeChatOfAnotherUserIsRefused() throws Exception {
        // Logging in with this key first gives it to a separate account, so binding it later must
        // fail.
        await(new FastModel().loginWx("wx-taken")); // another user's WeChat
        LoginResult me = await(new FastModel().loginWx("wx-mine"));
        AccountManager.getInstance().signIn(me.getUserInfo().getToken(), me.getUserInfo().getCmUserId());
        Activity info = tapInto(openMine(), R.id.tv_safe);
        waitUntil(() -> right(info, R.id.tv_phone).equals("未绑定"));
        Screens.tap(info.findViewById(R.id.tv_phone));
        expectRoute("/service/bind_phone");

        WeChat.answers(WXEntryActivity.class, weChatCode("wx-taken"));
        waitForToast("该账号已绑定其他用户");
        // The stored key is read back from the backend store, keyed by the numeric user id, to
        // show that the refused bind changed nothing.
        assertEquals("wx-mine", backend.store().users.get(Integer.valueOf(me.getUserInfo().getCmUserId())).get("wechatKey").getAsString());
    }
}
