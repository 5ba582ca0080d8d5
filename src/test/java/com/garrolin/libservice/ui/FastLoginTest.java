package com.garrolin.libservice.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.garrolin.libservice.R;
import com.garrolin.libservice.helpers.manager.AccountManager;
import com.garrolin.libservice.helpers.manager.FastLoginHelper;
import com.garrolin.libservice.ui.activity.FastLoginActivity;
import com.garrolin.libservice.ui.activity.QQLoginActivity;
import com.minoto.mjxs.AppTestCase;
import com.minoto.mjxs.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Quick login (/service/login_fast, as FastLoginHelper opens it): QQ opens the QQ page; WeChat's
 * answer reaches the app through WXEntryActivity, as WeChat starts it.
 */
public class FastLoginTest extends AppTestCase {

    @Test
    public void weChatsCodeSignsIn() throws Exception {

        FastLoginHelper.getInstance().navigateToFastLogin();
        FastLoginActivity fast = startNext();
        PhoneLoginTest.click(fast, R.id.iv_privacy);
        PhoneLoginTest.click(fast, R.id.tv_qq);
        QQLoginActivity qq = startNext();
        waitUntil(qq::isFinishing); // QQ sign-in is not available in this build
        PhoneLoginTest.click(fast, R.id.tv_wx);
        assertEquals("请安装微信", lastToast()); // WeChat is not on this device

        weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL, null); // the user cancelled in WeChat
        assertFalse(fast.isFinishing());
        assertFalse(AccountManager.getInstance().isLogin());

        weChatAnswers(BaseResp.ErrCode.ERR_OK, "wx-code-1");
        waitUntil(fast::isFinishing);
        assertTrue(AccountManager.getInstance().isLogin());
    }

    /** WeChat starts the app's WXEntryActivity with its answer to the sign-in request. */
    private static void weChatAnswers(int errCode, String code) throws Exception {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        Bundle answer = new Bundle();
        resp.toBundle(answer);
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class)
                .putExtras(answer)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, "com.tencent.mm"));
        WXEntryActivity entry = start(WXEntryActivity.class, intent);
        assertTrue(entry.isFinishing());
    }
}
