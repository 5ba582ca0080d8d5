package com.garrolin.libservice.server.request;

/**
 * A page of the replies to a comment (reply/getReplyList); lastId is the last reply shown
 * (0 = none).
 */
public class ReplyListRequest {
    private int replyId;
    private int lastId;
    private int page;
    private int size;

    public ReplyListRequest(int replyId, int lastId, int page, int size) {
        this.replyId = replyId;
        this.lastId = lastId;
        this.page = page;
        this.size = size;
    }
}
