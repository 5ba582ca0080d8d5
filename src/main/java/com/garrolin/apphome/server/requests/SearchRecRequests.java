package com.garrolin.apphome.server.requests;

/**
 * The recommended regions of one page type (recommend/getSearchPageRecommendRegionList).
 */
public class SearchRecRequests {
    private String pageType;

    public SearchRecRequests(String pageType) {
        this.pageType = pageType;
    }
}
