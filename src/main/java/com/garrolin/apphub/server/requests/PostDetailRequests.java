package com.garrolin.apphub.server.requests;

/**
 * A post (apppost/getApppostDetail) with its first page of comments: sort 3 hot, 2 new.
 */
public class PostDetailRequests {
    private int postId;
    private int sort;
    private int page;
    private int size;

    public PostDetailRequests(int postId, int sort, int page, int size) {
        this.postId = postId;
        this.sort = sort;
        this.page = page;
        this.size = size;
    }
}
