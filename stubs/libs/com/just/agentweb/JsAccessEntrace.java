// Stand-in for the unserved AgentWeb library (com.just.agentweb), written from the app's calls.
package com.just.agentweb;

/** Runs script in the page. */
public interface JsAccessEntrace {
    void callJs(String js);
}
