package com.garrolin.apphub.server.requests;

/**
 * A comment to pin or unpin (reply/top, reply/cancelTop); source 3 for book lists.
 */
public class SetTopRequest {
    private String replyId;
    private Integer source;

    public SetTopRequest(String replyId) {
        this.replyId = replyId;
    }

    public SetTopRequest(String replyId, int source) {
        this(replyId);
        this.source = source;
    }
}
