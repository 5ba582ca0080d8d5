package com.garrolin.libservice.server.request;

/**
 * A new comment (reply/replyComment): levelId "1" on the target (a post, a reading segment ...),
 * "2" / "3" a reply to comment / reply targetId; urls is the JSON of the pictures
 * ([{"fileUrl","width","height"}]) with urlType "1", or null; source as in CommentsRequest.
 */
public class CommentRequest {
    private String levelId;
    private int targetId;
    private String content;
    private String urls;
    private String urlType;
    private int source;

    public CommentRequest(String levelId, int targetId, String content, String urls, String urlType, int source) {
        this.levelId = levelId;
        this.targetId = targetId;
        this.content = content;
        this.urls = urls;
        this.urlType = urlType;
        this.source = source;
    }
}
