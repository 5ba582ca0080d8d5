package com.garrolin.apphub.server.requests;

/**
 * The replies of a comment after the given reply (reply/getReplyList); source 3 for book lists.
 */
public class PostReplyIdRequests {
    private int commentId;
    private int lastReplyId;
    private int size;
    private Integer source;

    public PostReplyIdRequests(int commentId, int lastReplyId, int size) {
        this.commentId = commentId;
        this.lastReplyId = lastReplyId;
        this.size = size;
    }

    public PostReplyIdRequests(int commentId, int lastReplyId, int size, int source) {
        this(commentId, lastReplyId, size);
        this.source = source;
    }
}
