package com.garrolin.appmsg.server.request;

/**
 * A page of one notice channel (the presenters pass channelId, page, 15).
 */
public class MsgRequest {
    private int channelId;
    private int page;
    private int size;

    public MsgRequest(int channelId, int page, int size) {
        this.channelId = channelId;
        this.page = page;
        this.size = size;
    }
}
