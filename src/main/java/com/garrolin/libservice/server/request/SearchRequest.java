package com.garrolin.libservice.server.request;

/**
 * A search: books (keyword, book type, sort, channel, order, tag, page) or, in the community,
 * books and tags by keyword.
 */
public class SearchRequest {
    private String keyword;
    private String page;
    private String type;
    private String sort;
    private String channel;
    private int order;
    private String tag;
    private int size;
    private int rows;

    public SearchRequest(String keyword, int page, int size) {
        this.keyword = keyword;
        this.page = String.valueOf(page);
        this.size = size;
    }

    public SearchRequest(String keyword, String page, String type, String sort, String channel, int order, String tag, int size, int rows) {
        this.keyword = keyword;
        this.page = page;
        this.type = type;
        this.sort = sort;
        this.channel = channel;
        this.order = order;
        this.tag = tag;
        this.size = size;
        this.rows = rows;
    }
}
