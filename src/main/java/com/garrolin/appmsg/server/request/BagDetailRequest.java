package com.garrolin.appmsg.server.request;

/**
 * One lucky bag: its detail, opening it, its ranking and its chat.
 */
public class BagDetailRequest {
    private String bagId;

    public BagDetailRequest(String bagId) {
        this.bagId = bagId;
    }
}
