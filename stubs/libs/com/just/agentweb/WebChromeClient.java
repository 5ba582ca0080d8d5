// Stand-in for the unserved AgentWeb library (com.just.agentweb), written from the app's calls.
package com.just.agentweb;

/** The app's chrome client; AgentWeb calls its onProgressChanged and onReceivedTitle after its own. */
public class WebChromeClient extends android.webkit.WebChromeClient {
}
