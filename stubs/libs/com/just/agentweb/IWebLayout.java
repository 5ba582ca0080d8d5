// Stand-in for the unserved AgentWeb library (com.just.agentweb), written from the app's calls.
package com.just.agentweb;

import android.view.ViewGroup;
import android.webkit.WebView;

/** A layout of the app's own holding the web view (null: AgentWeb makes one and puts it in the layout). */
public interface IWebLayout {
    ViewGroup getLayout();

    WebView getWebView();
}
