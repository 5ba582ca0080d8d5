package com.garrolin.appmsg.server.entity;

/**
 * notice/isJump's answer: whether the notice's target can still be opened ("1"), and for a comment
 * the post or booklist it belongs to (postId) and its level (levelCode "1" comment, "2" reply).
 */
public class MsgJump {
    private String isJump;
    private String postId;
    private String levelCode;

    public String getIsJump() {
        return isJump;
    }

    public String getPostId() {
        return postId;
    }

    public String getLevelCode() {
        return levelCode;
    }
}
