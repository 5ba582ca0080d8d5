package com.garrolin.libservice.server.request;

/**
 * Counts a share (apppost/share): a post, or a book list with type 3.
 */
public class ShareRequest {
    private int id;
    private Integer type;

    public ShareRequest(int id) {
        this.id = id;
    }

    public ShareRequest(int id, int type) {
        this.id = id;
        this.type = type;
    }
}
