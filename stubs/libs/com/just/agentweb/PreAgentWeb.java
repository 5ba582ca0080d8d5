// Stand-in for the unserved AgentWeb library (com.just.agentweb), written from the app's calls.
package com.just.agentweb;

/** An AgentWeb whose views are built but which has loaded nothing yet. */
public class PreAgentWeb {
    private final AgentWeb agentWeb;

    PreAgentWeb(AgentWeb agentWeb) {
        this.agentWeb = agentWeb;
    }

    public PreAgentWeb ready() {
        agentWeb.build();
        return this;
    }

    /** Loads the URL (nothing when it is empty). */
    public AgentWeb go(String url) {
        agentWeb.build();
        if (url != null && !url.isEmpty()) agentWeb.getWebCreator().getWebView().loadUrl(url);
        return agentWeb;
    }
}
