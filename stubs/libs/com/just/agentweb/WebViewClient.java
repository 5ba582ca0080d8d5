// Stand-in for the unserved AgentWeb library (com.just.agentweb), written from the app's calls.
package com.just.agentweb;

/**
 * The app's web view client; AgentWeb asks it about URL loading (after handling non-web schemes)
 * and tells it of page starts, finishes and errors.
 */
public class WebViewClient extends android.webkit.WebViewClient {
}
