/*
 * Hosts an H5 page in AgentWeb at route "/service/web", exposes JsBridgeProxy to it, and completes
 * the payments the page starts. The page's pay calls arrive as MyEvent codes 83 and 133 in
 * onMyEvent and go to WebPresenter to create orders. The view callbacks onCreateOrder and
 * onChargeCreate then launch WeChat Pay or Alipay. Alipay runs on a new thread and reports through
 * payHandler, while WeChat results arrive as a BaseResp on the event bus. On success, both paths
 * wait 1500 ms and call initH5Page so the page and the user data refresh.
 */
package com.garrolin.libservice.components.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.garrolin.libbase.utils.event.EventPoster;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.IWebLayout;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.garrolin.libbase.base.activity.BasicPresenterActivity;
import com.garrolin.libbase.server.ServerConfig;
import com.garrolin.libbase.utils.event.MyEvent;
import com.garrolin.libbase.utils.event.MyEventCode;
import com.garrolin.libservice.R;
import com.garrolin.libservice.R2;
import com.garrolin.libservice.helpers.manager.ClickThrottle;
import com.garrolin.libservice.helpers.manager.FastLoginHelper;
import com.garrolin.libservice.helpers.manager.ThirdPartySdkManager;
import com.garrolin.libservice.helpers.manager.UserInfoManager;
import com.garrolin.libservice.server.bean.mine.Payment;
import com.garrolin.libservice.server.bean.pay.MemberShip;
import com.garrolin.libservice.server.bean.pay.PayResult;
import com.garrolin.libservice.server.bean.pay.VipPay;
import com.garrolin.libservice.ui.contract.WebContract;
import com.garrolin.libservice.ui.presenter.WebPresenter;

import java.util.Map;

import kotlin.jvm.JvmField;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Callers open this screen with a "url" extra and an optional "show" flag, which
 * WebActivity$$ARouter$$Autowired copies into the fields below.
 */
@Route(path = "/service/web")
public class WebActivity extends BasicPresenterActivity<WebPresenter> implements WebContract.IView {
    /**
     * Each download the page starts is handed to the system as a view intent for its URL, so
     * another app performs the download.
     */
    public static class WebDownloadListener implements DownloadListener {
        private Context context;

        public WebDownloadListener(Context context) {
            this.context = context;
        }

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        }
    }

    /**
     * Gives AgentWeb the FrameLayout inflated from view_web as the layout that holds its WebView.
     */
    public static class WebLayout implements IWebLayout {
        WebView webView;
        FrameLayout layout;

        public WebLayout(Context context) {
            layout = (FrameLayout)
                    LayoutInflater.from(context).inflate(R.layout.view_web, null);
            ButterKnife.bind(this, layout);
        }

        @NonNull
        @Override
        public ViewGroup getLayout() {
            return layout;
        }

        @Nullable
        @Override
        public WebView getWebView() {
            return webView;
        }
    }

    /**
     * Holds either a full address or an H5 path; initView rewrites a value without "http" through
     * h5Address.
     */
    @Autowired(name = "url")
    @JvmField
    String url;
    @Autowired(name = "show")
    @JvmField
    boolean showPrivacy;

    @BindView(R2.id.mContentLayout)
    LinearLayout mContentLayout;
    @BindView(R2.id.rlPrivacy)
    RelativeLayout rlPrivacy;
    private AgentWeb agentWeb;
    /**
     * VIP state captured in initCommon. onAccountVip compares against it, so code 134 is posted
     * only on a change from non-VIP to VIP.
     */
    private boolean wasVip;

    private static final int PAY_MSG = 1;

    /**
     * Built without an explicit Looper, so it binds to the thread creating the activity, the main
     * thread. This lets the Alipay worker thread hand its result to UI code.
     */
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == PAY_MSG) {
                PayResult pay = new PayResult((Map<String, String>) msg.obj);
                String resultInfo = pay.getResultStatus();
                // Only result status "9000" is treated as success; any other status shows the
                // retry toast.
                if (TextUtils.equals(resultInfo, "9000")) {
                    ToastUtils.showShort("支付成功！");
                    // Posted on mContentLayout, so initH5Page runs on the UI thread 1500 ms later.
                    mContentLayout.postDelayed(() -> initH5Page(), 1500);
                } else {
                    ToastUtils.showShort("支付失败，请重试!");
                }
            }
        }
    };

    /**
     * payV2 blocks until Alipay returns, which is why onChargeCreate calls this on a new thread.
     * The result map goes to payHandler as a PAY_MSG message.
     */
    private void payAlipayPayment(Payment payment) {
        PayTask alipay = new PayTask(this);
        Map<String, String> result = alipay.payV2(payment.getOrderInfo(), true);
        Message msg = new Message();
        msg.what = PAY_MSG;
        msg.obj = result;
        payHandler.sendMessage(msg);
    }

    /**
     * Same as payAlipayPayment but takes the order string directly; onCreateOrder calls it.
     */
    private void payAlipay(String info) {
        PayTask alipay = new PayTask(this);
        Map<String, String> result = alipay.payV2(info, true);
        Message msg = new Message();
        msg.what = PAY_MSG;
        msg.obj = result;
        payHandler.sendMessage(msg);
    }

    /**
     * Calls the page's onH5PageInit() so it reloads its state, then asks the presenter to fetch
     * the user result and account again.
     */
    private void initH5Page() {
        agentWeb.getJsAccessEntrace().callJs("onH5PageInit()");
        getPresenter().fetchUserResult();
        getPresenter().fetchUserAccount();
    }

    /**
     * Both callbacks add nothing to the default behaviour, so neither title nor progress is
     * handled by this activity.
     */
    private WebChromeClient webChromeClient = new WebChromeClient() {

        //监听h5传过来的title
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        //监听h5传过来的进度
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    /**
     * A page path under the H5 address, with one "/" between them: callers write paths both as
     * "/help" and as "game", and the address may end with "/" or not.
     */
    static String h5Address(String path) {
        // Example with a base "h5/": "/help" gives "h5/help" and "game" gives "h5/game". With a
        // base "h5", the same paths give the same results. An empty path with base "h5" gives
        // "h5/". A null path throws at startsWith.
        String base = ServerConfig.get().getUrlH5();
        boolean baseSlash = base.endsWith("/");
        boolean pathSlash = path.startsWith("/");
        if (baseSlash && pathSlash) {
            return base + path.substring(1);
        }
        return baseSlash || pathSlash ? base + path : base + "/" + path;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void initView() {
        // The WebView fills mContentLayout and uses the custom WebLayout, the agentweb_error_page
        // layout for main-frame errors, and STRICT_CHECK security.
        AgentWeb.CommonBuilder builder = AgentWeb.with(this)
                .setAgentWebParent(mContentLayout,
                        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebChromeClient(webChromeClient)
                .setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, final String url) {
                        view.loadUrl(url);
                        return true;
                    }

                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        return super.shouldOverrideUrlLoading(view, request);
                    }

                })
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setWebLayout(new WebLayout(this))
                .interceptUnkownUrl();

        // A url without "http" is treated as an H5 path; for example, "help" becomes
        // h5Address("help"). A null or empty url is left as it is.
        if (!TextUtils.isEmpty(url) && !url.contains("http")) {
            url = h5Address(url);
        }
        // A url containing "vip" gets a light status bar font over the transparent bar, unlike the
        // dark font set in initCommon.
        if (!TextUtils.isEmpty(url) && url.contains("vip")) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(false)
                    .statusBarColor(R.color.colors_trans)
                    .init();
        }
        agentWeb = builder.createAgentWeb().ready().go(url);
        // Page scripts reach the bridge methods through the global object AndroidWebView.
        agentWeb.getJsInterfaceHolder().addJavaObject("AndroidWebView", new JsBridgeProxy(agentWeb, this));
        agentWeb.getWebCreator().getWebView().setDownloadListener(new WebDownloadListener(this));
        // The panel is only ever made visible here; otherwise it keeps the visibility set in its
        // layout.
        if (showPrivacy) {
            rlPrivacy.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void initCommon() {
        super.initCommon();
        ImmersionBar.with(this)
                .reset()
                .statusBarDarkFont(true)
                .statusBarColor(R.color.colors_trans)
                .init();
        // Snapshot of VIP state, later compared in onAccountVip.
        wasVip = UserInfoManager.getInstance().isVip();
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb gets the key first; the activity handles it only when AgentWeb returns false.
        if (agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume, including a return from login or payment screens, sends onH5PageInit()
        // again so the page can refresh.
        agentWeb.getJsAccessEntrace().callJs("onH5PageInit()");
    }

    @Override
    protected void onMyEvent(MyEvent event) {
        super.onMyEvent(event);
        switch (event.getCode()) {
            case 83:
                // ClickThrottle stops repeated page calls from creating duplicate orders. The data
                // is cast to the type that payBridge posted under the same code.
                if (ClickThrottle.getInstance().isClickAllowed()) {
                    MemberShip memberShip = (MemberShip) event.getData();
                    getPresenter().createOrder3(memberShip.getComboId(), memberShip.getPayChannel());
                }
                break;
            case 133:
                if (ClickThrottle.getInstance().isClickAllowed()) {
                    VipPay vipPay = (VipPay) event.getData();
                    // The gear id is sent as a string together with the fixed "1", a null argument
                    // and the WeChat flag.
                    getPresenter().createChargeOrder(String.valueOf(vipPay.getGearId()), "1", null, vipPay.isWx());
                }
                break;
            case MyEventCode.SHARE_SUCC:
                ToastUtils.showShort("分享成功");
                break;
            case 64:
                try {
                    // Data that is not a String throws a ClassCastException, which the catch
                    // ignores. A null message becomes the text "null" through String.valueOf.
                    String message = (String) event.getData();
                    // 以转义后的字符串字面量传给js，避免消息内容被当作脚本执行
                    agentWeb.getJsAccessEntrace().callJs("getWebSocketMessage(" + JSONObject.quote(String.valueOf(message)) + ")");
                } catch (Exception e) {

                }
                break;
        }
    }

    @OnClick({R2.id.tv_no, R2.id.tv_yes})
    void onClick(View view) {
        // Either button posts the user's choice and closes this screen; the subscriber of
        // PRIVACY_YES or PRIVACY_NO acts on it.
        if (view.getId() == R.id.tv_yes) {
            EventPoster.post(new MyEvent(MyEventCode.PRIVACY_YES));
            finish();
        } else if (view.getId() == R.id.tv_no) {
            EventPoster.post(new MyEvent(MyEventCode.PRIVACY_NO));
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseResp baseResp) {
        if (baseResp.errCode == 0) {
            ToastUtils.showShort("支付成功！");
            mContentLayout.postDelayed(() -> initH5Page(), 1500);
        } else {
            ToastUtils.showShort("支付失败，请重试!");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // Tears down the AgentWeb WebView before the activity's own teardown.
        agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void onMemberSucc() {
        // Announces membership success to other screens as event code 84.
        EventPoster.post(new MyEvent(84));
    }

    @Override
    public void onChargeCreate(Payment payment, boolean wx) {
        // orderInfo must be JSON with appid, partnerid, prepayid, package, noncestr, timestamp and
        // sign. A missing key throws, and the catch ends the payment with no request sent.
        if (wx) {
            try {
                JSONObject jsonObject = new JSONObject(payment.getOrderInfo());
                PayReq request = new PayReq();
                request.appId = jsonObject.getString("appid");
                request.partnerId = jsonObject.getString("partnerid");
                request.prepayId = jsonObject.getString("prepayid");
                request.packageValue = jsonObject.getString("package");
                request.nonceStr = jsonObject.getString("noncestr");
                request.timeStamp = jsonObject.getString("timestamp");
                request.sign = jsonObject.getString("sign");
                ThirdPartySdkManager.getInstance().getWxApi().sendReq(request);
            } catch (Exception e) {

            }
        } else {
            // Alipay runs on a new thread because payV2 blocks until the user finishes.
            new Thread(() -> payAlipayPayment(payment)).start();
        }
    }

    @Override
    public void onCreateError(Throwable e) {
        // Only an error whose message is exactly this text sends the user to fast login; any other
        // message is shown as a long toast.
        if (TextUtils.equals("用户未登录", e.getMessage())) {
            FastLoginHelper.getInstance().navigateToFastLogin();
        } else {
            ToastUtils.showLong(e.getMessage());
        }
    }

    @Override
    public void onAddSucc() {
        // Tells the page to re-initialise itself once the presenter reports an addition.
        agentWeb.getJsAccessEntrace().callJs("onH5PageInit()");
    }

    @Override
    public void onAccountVip(boolean vip) {
        // Posts 134 only when the user was not VIP in initCommon and is VIP now; a user who was
        // already VIP triggers nothing.
        if (!wasVip && vip) {
            EventPoster.post(new MyEvent(134));
        }
    }

    @Override
    public void onCreateOrder(String orderStr, boolean wx) {
        // Same flow as onChargeCreate, but the order arrives as a string: WeChat fields are parsed
        // from it, or else it goes straight to Alipay.
        if (wx) {
            try {
                JSONObject jsonObject = new JSONObject(orderStr);
                PayReq request = new PayReq();
                request.appId = jsonObject.getString("appid");
                request.partnerId = jsonObject.getString("partnerid");
                request.prepayId = jsonObject.getString("prepayid");
                request.packageValue = jsonObject.getString("package");
                request.nonceStr = jsonObject.getString("noncestr");
                request.timeStamp = jsonObject.getString("timestamp");
                request.sign = jsonObject.getString("sign");
                ThirdPartySdkManager.getInstance().getWxApi().sendReq(request);
            } catch (Exception e) {

            }
        } else {
            new Thread(() -> payAlipay(orderStr)).start();
        }
    }
}
