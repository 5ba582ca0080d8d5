/*
 * Exercises the web screen reached through /service/web. A relative url is loaded under the H5
 * base address. Through the JS bridge the page reads the signed-in token, and a push with a path
 * opens another web screen. The privacy bar's agree button posts one event and closes the page. A
 * second test feeds WeChat pay answers in and checks the toast each one produces.
 */
package com.garrolin.libservice.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.libbase.server.ServerConfig;
import com.garrolin.libbase.utils.event.MyEvent;
import com.garrolin.libservice.R;
import com.garrolin.libservice.components.web.JsBridgeProxy;
import com.garrolin.libservice.components.web.WebActivity;
import com.garrolin.libservice.helpers.manager.AccountManager;
import com.minoto.mjxs.AppTestCase;
import com.minoto.mjxs.wxapi.WXPayEntryActivity;
import com.minoto.mjxs.wxapi.WeChat;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.Test;

/**
 * The web page (/service/web): a relative address under the H5 one, the JS bridge, the privacy
 * agree bar, WeChat's pay answer (through WXPayEntryActivity, as WeChat starts it).
 */
public class WebPageTest extends AppTestCase {

    /**
     * Records the code of each MyEvent posted on the default EventBus while it is registered. The
     * test registers it only around the agree tap, so only that tap's events land here.
     */
    public static class Events {
        final List<Integer> codes = new ArrayList<>();

        @Subscribe
        public void onEvent(MyEvent<?> event) {
            codes.add(event.getCode());
        }
    }

    @Test
    public void privacyPageLoadsTalksToThePageAndAgrees() throws Exception {
        // The token passed here is what the bridge's sendParam must hand to the page.
        AccountManager.getInstance().signIn("token-5", "5");

        // The test passes show true and expects the privacy bar to appear.
        ARouter.getInstance().build("/service/web").withString("url", "/privacy").withBoolean("show", true).navigation();
        WebActivity web = startNext();
        WebView page = webView(web.findViewById(R.id.mContentLayout));
        assertEquals(ServerConfig.get().getUrlH5() + "privacy", shadowOf(page).getLastLoadedUrl()); // the H5 address ends with "/"

        JsBridgeProxy bridge = (JsBridgeProxy) shadowOf(page).getJavascriptInterface("AndroidWebView");
        // sendParam returns a JSON string, and its token field must carry the signed-in token.
        assertEquals("token-5", new JSONObject(bridge.sendParam("")).getString("token"));
        // A push with a path opens a new web screen whose url extra is that path, here "/vip".
        bridge.routerPushPath("{\"path\":\"/vip\"}");
        Intent pushed = nextStarted();
        assertEquals(WebActivity.class.getName(), pushed.getComponent().getClassName());
        assertEquals("/vip", pushed.getStringExtra("url"));
        bridge.routerPushPath("{\"page\":\"/vip\"}"); // no path: nothing opens
        assertNull(nextStarted());

        assertEquals(View.VISIBLE, web.findViewById(R.id.rlPrivacy).getVisibility());
        Events events = new Events();
        EventBus.getDefault().register(events);
        // Unregistering in finally takes the recorder off the shared default bus even if the tap
        // throws, so later tests see no stray subscriber.
        try {
            web.findViewById(R.id.tv_yes).performClick();
            // Idling runs whatever the tap queued on the main looper before the codes are read.
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            EventBus.getDefault().unregister(events);
        }
        // Agreeing posts exactly one event, with code 121, and the page closes.
        assertEquals(List.of(121), events.codes);
        assertTrue(web.isFinishing());
    }

    /**
     * Cancel and success pay answers, each passed through WXPayEntryActivity, must each give their
     * own toast on the open page.
     */
    @Test
    public void weChatsPayAnswerReachesThePage() throws Exception {
        ARouter.getInstance().build("/service/web").withString("url", "/vip").navigation();
        startNext();
        PayResp cancelled = new PayResp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        WeChat.answers(WXPayEntryActivity.class, cancelled);
        waitUntil(() -> "支付失败，请重试!".equals(lastToast()));
        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        WeChat.answers(WXPayEntryActivity.class, paid);
        waitUntil(() -> "支付成功！".equals(lastToast()));
    }

    /** The page's WebView, wherever AgentWeb put it. */
    static WebView webView(View view) {
        // Depth-first search. A WebView returns itself, and a group searches its children in order
        // and returns the first hit. Any other view, or a tree with no WebView, gives null.
        // GamePageTest uses it too.
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
