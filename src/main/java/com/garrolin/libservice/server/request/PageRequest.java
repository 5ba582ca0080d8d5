package com.garrolin.libservice.server.request;

/**
 * A page of a list (15 a page unless said).
 */
public class PageRequest {
    private int page;
    private int size;

    public PageRequest(int page) {
        this.page = page;
        this.size = 15;
    }

    public PageRequest(int page, int size) {
        this.page = page;
        this.size = size;
    }
}
