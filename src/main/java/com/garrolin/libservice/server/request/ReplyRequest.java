package com.garrolin.libservice.server.request;

/**
 * A post (type 1), comment (2) or reply (3) to like or unlike (thumb/thumbOrCancel) or to delete
 * (apppost/deletePostReply); source 1 posts (default), 2 reading, 3 book lists.
 */
public class ReplyRequest {
    private int id;
    private int type;
    private Integer source;

    public ReplyRequest(int id, int type) {
        this.id = id;
        this.type = type;
    }

    public ReplyRequest(int id, int type, int source) {
        this.id = id;
        this.type = type;
        this.source = source;
    }
}
