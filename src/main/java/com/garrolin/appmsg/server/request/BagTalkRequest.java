package com.garrolin.appmsg.server.request;

/**
 * A chat message sent in a lucky bag's chat.
 */
public class BagTalkRequest {
    private String bagId;
    private String content;

    public BagTalkRequest(String bagId, String content) {
        this.bagId = bagId;
        this.content = content;
    }
}
