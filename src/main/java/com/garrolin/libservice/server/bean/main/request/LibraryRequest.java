package com.garrolin.libservice.server.bean.main.request;

/**
 * A page of a channel's recommended regions (recommend/getRecommendRegionListByChannelId).
 */
public class LibraryRequest {
    private int channelId;
    private int page;
    private int size;

    public LibraryRequest(int channelId, int page, int size) {
        this.channelId = channelId;
        this.page = page;
        this.size = size;
    }
}
