package com.garrolin.libservice.server.request;

/**
 * A page of the user's book lists: made by the user (isOpen "1") or collected ("0").
 */
public class CollectPageRequest {
    private String isOpen;
    private String page;
    private String size;

    public CollectPageRequest(String isOpen, String page, String size) {
        this.isOpen = isOpen;
        this.page = page;
        this.size = size;
    }
}
