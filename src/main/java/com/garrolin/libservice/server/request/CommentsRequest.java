package com.garrolin.libservice.server.request;

/**
 * A page of the comments on something (reply/getReplyListByPostId): sort 3 hot, 2 new; source 1
 * posts (default), 2 reading segments, 3 book lists.
 */
public class CommentsRequest {
    private int id;
    private int sort;
    private int page;
    private int size;
    private Integer source;

    public CommentsRequest(int id, int sort, int page, int size) {
        this.id = id;
        this.sort = sort;
        this.page = page;
        this.size = size;
    }

    public CommentsRequest(int id, int sort, int page, int size, int source) {
        this.id = id;
        this.sort = sort;
        this.page = page;
        this.size = size;
        this.source = source;
    }
}
