// Stand-in for the unserved AgentWeb library (com.just.agentweb), written from the app's calls.
package com.just.agentweb;

public interface WebLifeCycle {
    void onDestroy();
}
