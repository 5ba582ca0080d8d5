package com.garrolin.libservice.server.request;

/**
 * A page of a circle's posts (apppost/getAppPostListByCircleId): the circle (a book) or, with
 * circleType 2, a tag; sort 3 hot, 2 new.
 */
public class CircleBlogRequest {
    private String circleId;
    private int circleType;
    private int page;
    private int size;
    private int sort;

    public CircleBlogRequest(String circleId, int circleType, int page, int size, int sort) {
        this.circleId = circleId;
        this.circleType = circleType;
        this.page = page;
        this.size = size;
        this.sort = sort;
    }
}
