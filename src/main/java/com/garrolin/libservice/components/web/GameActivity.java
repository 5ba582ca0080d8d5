/*
 * Shows an H5 game page in an AgentWeb view inside mContentLayout, under a BarView whose title is
 * fixed at first and then follows the page. initView reads url, barView and mContentLayout, so all
 * three must be set before it runs. It creates agentWeb, which onKeyDown and onDestroy both use
 * afterwards.
 */
package com.garrolin.libservice.components.web;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrolin.libbase.base.activity.BasicActivity;
import com.garrolin.libservice.R;
import com.garrolin.libservice.components.common.BarView;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;

/**
 * The game centre (GameLauncher, RouteJumpHelper type "25"): the H5 page at "url" (a relative one
 * under the H5 address) under a title bar that shows the page's title; the page talks to the app
 * through the same "AndroidWebView" bridge as WebActivity. Back goes back in the page first.
 */
@Route(path = "/service/game")
public class GameActivity extends BasicActivity {
    @Autowired(name = "url")
    String url;

    BarView barView;
    LinearLayout mContentLayout;

    private AgentWeb agentWeb;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game;
    }

    @Override
    protected void initView() {
        barView.setTitle("游戏中心");
        // The bar's back arrow first offers the page a made-up back key-down. The activity
        // finishes only when AgentWeb reports that it did not handle it.
        barView.setLeftListener(v -> {
            if (!agentWeb.handleKeyEvent(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))) {
                finish();
            }
        });
        String address = url;
        // An address with no "http" anywhere in it counts as relative and is put under the H5
        // address by WebActivity.h5Address. An empty or null url skips this and is passed on
        // unchanged.
        if (!TextUtils.isEmpty(address) && !address.contains("http")) {
            address = WebActivity.h5Address(address);
        }
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(mContentLayout,
                        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        // Empty titles are ignored, so the bar keeps the fixed title or the last
                        // non-empty one.
                        if (!TextUtils.isEmpty(title)) {
                            barView.setTitle(title);
                        }
                    }
                })
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .createAgentWeb()
                .ready()
                .go(address);
        // The bridge object is registered under "AndroidWebView", the name the page's script calls
        // it by.
        agentWeb.getJsInterfaceHolder().addJavaObject("AndroidWebView", new JsBridgeProxy(agentWeb, this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key goes to AgentWeb first. Only keys it does not consume reach the default
        // activity handling.
        if (agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        // AgentWeb tears down its web view before the activity's own destruction runs.
        agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }
}
