package com.garrolin.libservice.server.request;

/**
 * A user: for the user's page, follow / unfollow, medals.
 */
public class UserPageRequest {
    private String userId;

    public UserPageRequest(String userId) {
        this.userId = userId;
    }
}
