package com.garrolin.libservice.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garrolin.libservice.R;
import com.garrolin.libservice.helpers.manager.AccountManager;
import com.garrolin.libservice.helpers.manager.FastLoginHelper;
import com.garrolin.libservice.ui.activity.FastLoginActivity;
import com.garrolin.libservice.ui.activity.QQLoginActivity;
import com.minoto.mjxs.AppTestCase;
import com.minoto.mjxs.Screens;
import com.minoto.mjxs.wxapi.WXEntryActivity;
import com.minoto.mjxs.wxapi.WeChat;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;

/**
 * Quick login (/service/login_fast, as FastLoginHelper opens it): QQ opens the QQ page; WeChat's
 * answer reaches the app through WXEntryActivity, as WeChat starts it.
 */
public class FastLoginTest extends AppTestCase {

    @Test
    public void weChatsCodeSignsIn() throws Exception {
        FastLoginHelper.getInstance().navigateToFastLogin();
        FastLoginActivity fast = startNext();
        Screens.tap(fast.findViewById(R.id.iv_privacy));
        Screens.tap(fast.findViewById(R.id.tv_qq));
        QQLoginActivity qq = startNext();
        waitUntil(qq::isFinishing); // QQ sign-in is not available in this build
        Screens.tap(fast.findViewById(R.id.tv_wx));
        assertEquals("请安装微信", lastToast()); // WeChat is not on this device

        WeChat.answers(WXEntryActivity.class, signIn(BaseResp.ErrCode.ERR_USER_CANCEL, null)); // cancelled in WeChat
        assertFalse(fast.isFinishing());
        assertFalse(AccountManager.getInstance().isLogin());

        WeChat.answers(WXEntryActivity.class, signIn(BaseResp.ErrCode.ERR_OK, "wx-code-1"));
        waitUntil(fast::isFinishing);
        assertTrue(AccountManager.getInstance().isLogin());
    }

    private static SendAuth.Resp signIn(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        return resp;
    }
}
