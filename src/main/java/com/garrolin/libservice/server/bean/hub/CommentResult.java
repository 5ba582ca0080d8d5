package com.garrolin.libservice.server.bean.hub;

/**
 * The reply of reply/replyComment: the new comment, the new comment or reply count, and the id of
 * what was commented.
 */
public class CommentResult {
    private Comment replyData;
    private int replyNum;
    private int postId;

    public Comment getReplyData() {
        return replyData;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public int getPostId() {
        return postId;
    }
}
