package com.garrolin.apphub.server.requests;

/**
 * A page of a community channel's posts (apppost/getPostListByChannelId), in the order searchType names.
 */
public class BlogListRequest {
    private int channelId;
    private int page;
    private int size;
    private String searchType;

    public BlogListRequest(int channelId, int page, int size, String searchType) {
        this.channelId = channelId;
        this.page = page;
        this.size = size;
        this.searchType = searchType;
    }
}
