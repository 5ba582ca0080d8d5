// Stand-in for the unserved AgentWeb library (com.just.agentweb), written from the app's calls.
package com.just.agentweb;

/** Exposes Java objects to the page's script under a name. */
public interface JsInterfaceHolder {
    JsInterfaceHolder addJavaObject(String name, Object object);
}
