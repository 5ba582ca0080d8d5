package com.garrolin.apphub.server.requests;

/**
 * A book list: its detail, collect, uncollect, delete.
 */
public class CollectionRequest {
    private int listId;

    public CollectionRequest(int listId) {
        this.listId = listId;
    }
}
