// Stand-in for the unserved AgentWeb library (com.just.agentweb), written from the app's calls.
package com.just.agentweb;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

/**
 * A platform WebView put into the app's parent view, with JavaScript and DOM storage on: an
 * optional thin progress bar along its top, an error view over it when the main page fails to
 * load (a tap reloads), links with non-web schemes opened in other apps (or ignored after
 * interceptUnkownUrl), back key going back in the page history, script calls and Java objects
 * exposed to the page. STRICT_CHECK also denies the page file access and exposes only objects
 * with @JavascriptInterface methods.
 */
public final class AgentWeb {
    public enum SecurityType { DEFAULT_CHECK, STRICT_CHECK }

    private static final List<String> WEB_SCHEMES = Arrays.asList("http", "https", "file", "about", "data", "javascript", "blob");

    private final Activity activity;
    private ViewGroup parent;
    private ViewGroup.LayoutParams layoutParams;
    private boolean defaultIndicator;
    private WebChromeClient chromeClient;
    private WebViewClient viewClient;
    private int errorLayout;
    private int errorClickId = -1;
    private SecurityType securityType = SecurityType.DEFAULT_CHECK;
    private IWebLayout webLayout;
    private boolean interceptUnknownUrl;
    private FrameLayout frame;
    private WebView webView;
    private ProgressBar progressBar;
    private View errorView;
    private final JsInterfaceHolder jsInterfaceHolder = new JsInterfaceHolder() {
        @Override
        public JsInterfaceHolder addJavaObject(String name, Object object) {
            if (securityType == SecurityType.STRICT_CHECK && !hasJavascriptInterface(object)) {
                throw new IllegalArgumentException(object.getClass().getName() + " has no @JavascriptInterface method");
            }
            webView.addJavascriptInterface(object, name);
            return this;
        }
    };

    private AgentWeb(Activity activity) {
        this.activity = activity;
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentWeb(activity).new AgentBuilder();
    }

    public final class AgentBuilder {
        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            AgentWeb.this.parent = parent;
            AgentWeb.this.layoutParams = layoutParams;
            return new IndicatorBuilder();
        }
    }

    public final class IndicatorBuilder {
        public CommonBuilder useDefaultIndicator() {
            defaultIndicator = true;
            return new CommonBuilder();
        }
    }

    public final class CommonBuilder {
        public CommonBuilder setWebChromeClient(WebChromeClient client) {
            chromeClient = client;
            return this;
        }

        public CommonBuilder setWebViewClient(WebViewClient client) {
            viewClient = client;
            return this;
        }

        /** The view shown when the main page fails: this layout, tapping the view with this id (-1: anywhere) reloads. */
        public CommonBuilder setMainFrameErrorView(int layoutRes, int clickViewId) {
            errorLayout = layoutRes;
            errorClickId = clickViewId;
            return this;
        }

        public CommonBuilder setSecurityType(SecurityType type) {
            securityType = type;
            return this;
        }

        public CommonBuilder setWebLayout(IWebLayout layout) {
            webLayout = layout;
            return this;
        }

        /** Links with non-web schemes are ignored instead of opened in other apps. */
        public CommonBuilder interceptUnkownUrl() {
            interceptUnknownUrl = true;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            build();
            return new PreAgentWeb(AgentWeb.this);
        }
    }

    void build() {
        if (webView != null) return;
        ViewGroup layout = webLayout == null ? null : webLayout.getLayout();
        webView = webLayout == null ? null : webLayout.getWebView();
        if (webView == null) {
            webView = new WebView(activity);
            if (layout != null) layout.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        frame = new FrameLayout(activity);
        frame.addView(layout != null ? layout : webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (defaultIndicator) {
            progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            progressBar.setMax(100);
            progressBar.setVisibility(View.GONE);
            int height = (int) (2 * activity.getResources().getDisplayMetrics().density);
            frame.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
        }
        parent.addView(frame, layoutParams);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        if (securityType == SecurityType.STRICT_CHECK) {
            settings.setAllowFileAccess(false);
            settings.setAllowContentAccess(false);
        }
        webView.setWebViewClient(new Client());
        webView.setWebChromeClient(new Chrome());
    }

    private static boolean hasJavascriptInterface(Object object) {
        for (Method method : object.getClass().getMethods()) {
            if (method.isAnnotationPresent(JavascriptInterface.class)) return true;
        }
        return false;
    }

    /** True when the link was dealt with here: a non-web scheme, opened in another app or ignored. */
    private boolean handleOtherScheme(String url) {
        String scheme = Uri.parse(url).getScheme();
        if (scheme == null || WEB_SCHEMES.contains(scheme.toLowerCase())) return false;
        if (!interceptUnknownUrl) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException ignored) {
                // No app takes this link: it stays unopened.
            }
        }
        return true;
    }

    private void showError() {
        if (errorView == null) {
            if (errorLayout != 0) {
                errorView = LayoutInflater.from(activity).inflate(errorLayout, frame, false);
            } else {
                TextView text = new TextView(activity);
                text.setGravity(Gravity.CENTER);
                text.setText("页面加载失败，点击重试");
                errorView = text;
            }
            View clickable = errorClickId == -1 ? errorView : errorView.findViewById(errorClickId);
            if (clickable != null) {
                clickable.setOnClickListener(v -> {
                    errorView.setVisibility(View.GONE);
                    webView.reload();
                });
            }
            errorView.setClickable(true);
            frame.addView(errorView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        errorView.setVisibility(View.VISIBLE);
    }

    /**
     * Only URL loading, page starts, page finishes and main-page errors reach the app's
     * WebViewClient in this stub. Other callbacks, such as onReceivedSslError or
     * onReceivedHttpError, get the platform's default handling, whereas the library's own client
     * passes those on to the app's client too.
     */
    private final class Client extends android.webkit.WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (handleOtherScheme(request.getUrl().toString())) return true;
            return viewClient != null && viewClient.shouldOverrideUrlLoading(view, request);
        }

        @Override
        @SuppressWarnings("deprecation")
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (handleOtherScheme(url)) return true;
            return viewClient != null && viewClient.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (viewClient != null) viewClient.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (viewClient != null) viewClient.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            if (request.isForMainFrame()) showError();
            if (viewClient != null) viewClient.onReceivedError(view, request, error);
        }
    }

    /**
     * Only progress and title reach the app's WebChromeClient in this stub. Other callbacks, such
     * as onShowFileChooser or onJsAlert, get the platform's default handling, whereas the
     * library's own chrome client passes them on to the app's client as well.
     */
    private final class Chrome extends android.webkit.WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (progressBar != null) {
                progressBar.setProgress(newProgress);
                progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
            if (chromeClient != null) chromeClient.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (chromeClient != null) chromeClient.onReceivedTitle(view, title);
        }
    }

    public JsAccessEntrace getJsAccessEntrace() {
        return js -> {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                webView.evaluateJavascript(js, null);
            } else {
                webView.post(() -> webView.evaluateJavascript(js, null));
            }
        };
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return jsInterfaceHolder;
    }

    public WebCreator getWebCreator() {
        return () -> webView;
    }

    /** onDestroy takes the WebView out of the page and destroys it. */
    public WebLifeCycle getWebLifeCycle() {
        return () -> {
            if (webView == null) return;
            if (webView.getParent() instanceof ViewGroup) ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
        };
    }

    /** The back key goes back in the page's history while there is any. */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }
}
