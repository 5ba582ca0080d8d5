package com.garrolin.apphub.server.requests;

/**
 * A page of the replies of a comment (reply/getReplyList); source 3 for book lists.
 */
public class PostReplyRequests {
    private int commentId;
    private int page;
    private int size;
    private Integer source;

    public PostReplyRequests(int commentId, int page, int size) {
        this.commentId = commentId;
        this.page = page;
        this.size = size;
    }

    public PostReplyRequests(int commentId, int page, int size, int source) {
        this(commentId, page, size);
        this.source = source;
    }
}
