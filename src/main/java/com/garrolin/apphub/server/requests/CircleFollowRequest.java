package com.garrolin.apphub.server.requests;

/**
 * Follows or unfollows (attention/addOrCancel, a toggle) a book circle (type "1") or a tag ("2").
 */
public class CircleFollowRequest {
    private String id;
    private String type;

    public CircleFollowRequest(String id, String type) {
        this.id = id;
        this.type = type;
    }
}
