package com.garrolin.apphub.server.requests;

/**
 * A page of a user's things (fans, follows, posts, book lists, shelf) or, for followed circles, of a type.
 */
public class UserPageListRequest {
    private int userId;
    private int page;
    private int size;

    public UserPageListRequest(int userId, int page, int size) {
        this.userId = userId;
        this.page = page;
        this.size = size;
    }
}
