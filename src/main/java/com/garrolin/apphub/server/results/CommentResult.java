/*
 * Pairs one reply comment with a reply count. The count is stored apart from the comment, not
 * computed from it, and is 0 until set.
 */
package com.garrolin.apphub.server.results;

import com.garrolin.libservice.server.bean.hub.Comment;

public class CommentResult {
    private Comment replyData;
    private int replyNum;

    public Comment getReplyData() {
        return replyData;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public void setReplyData(Comment replyData) {
        this.replyData = replyData;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }
}
