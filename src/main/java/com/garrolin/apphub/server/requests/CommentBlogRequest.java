package com.garrolin.apphub.server.requests;

/**
 * A comment (level "1") on a post, or a reply to a comment ("2") or a reply ("3") (reply/replyComment), with at most one picture as JSON (imgType "1"); source 3 for book lists.
 */
public class CommentBlogRequest {
    private String level;
    private int targetId;
    private String content;
    private String imgs;
    private String imgType;
    private Integer source;

    public CommentBlogRequest(String level, int targetId, String content, String imgs, String imgType) {
        this.level = level;
        this.targetId = targetId;
        this.content = content;
        this.imgs = imgs;
        this.imgType = imgType;
    }

    public CommentBlogRequest(String level, int targetId, String content, String imgs, String imgType, int source) {
        this(level, targetId, content, imgs, imgType);
        this.source = source;
    }
}
