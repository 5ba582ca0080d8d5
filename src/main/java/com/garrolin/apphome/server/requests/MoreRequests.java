package com.garrolin.apphome.server.requests;

/**
 * A page of one region's recommended content (recommend/getRecommendContentListByRegionId).
 */
public class MoreRequests {
    private String regionId;
    private int page;
    private int size;

    public MoreRequests(String regionId, int page, int size) {
        this.regionId = regionId;
        this.page = page;
        this.size = size;
    }
}
