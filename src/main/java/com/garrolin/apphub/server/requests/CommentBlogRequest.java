package com.garrolin.apphub.server.requests;

/**
 * A comment (level "1") on a post, or a reply to a comment ("2") or a reply ("3") (reply/replyComment), with at most one picture as JSON (imgType "1"); source 3 for book lists.
 */
public class CommentBlogRequest {
    private String level;
    private int targetId;
    private String content;
    private String urls;
    private String imgType;
    private Integer source;

    public CommentBlogRequest(String level, int targetId, String content, String urls, String imgType) {
        this.level = level;
        this.targetId = targetId;
        this.content = content;
        this.urls = urls;
        this.imgType = imgType;
    }

    public CommentBlogRequest(String level, int targetId, String content, String urls, String imgType, int source) {
        this(level, targetId, content, urls, imgType);
        this.source = source;
    }
}
