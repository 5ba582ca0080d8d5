package com.garrolin.libservice.server.request;

import java.util.List;

/**
 * Adds books to the shelf (type "0") or removes them ("1") (bookrack/addOrDeleteBookRack).
 */
public class ShelfManageRequest {
    private List<String> bookIds;
    private String type;

    public ShelfManageRequest(List<String> bookIds, String type) {
        this.bookIds = bookIds;
        this.type = type;
    }
}
