package com.garrolin.apphome.server.requests;

/**
 * A page of one search-page region's content (recommend/getRecommendContentListByRegionId), the
 * same keys as MoreRequests.
 */
public class SearchRegionRequest {
    private int regionId;
    private int page;
    private int size;

    public SearchRegionRequest(int regionId, int page, int size) {
        this.regionId = regionId;
        this.page = page;
        this.size = size;
    }
}
