package com.garrolin.apphub.server.requests;

/**
 * A post or book list reached from a notice: the comment id and its level code, with a page of comments.
 */
public class PostMsgDetailRequests {
    private String commentId;
    private String levelCode;
    private int sort;
    private int page;
    private int size;

    public PostMsgDetailRequests(String commentId, String levelCode, int sort, int page, int size) {
        this.commentId = commentId;
        this.levelCode = levelCode;
        this.sort = sort;
        this.page = page;
        this.size = size;
    }
}
