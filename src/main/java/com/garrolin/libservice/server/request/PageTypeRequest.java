package com.garrolin.libservice.server.request;

/**
 * A page of the tags of a book type.
 */
public class PageTypeRequest {
    private int type;
    private int size;
    private int page;

    public PageTypeRequest(int type, int size, int page) {
        this.type = type;
        this.size = size;
        this.page = page;
    }
}
