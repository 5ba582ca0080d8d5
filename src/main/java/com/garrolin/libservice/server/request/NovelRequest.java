package com.garrolin.libservice.server.request;

/**
 * A book: detail, discount (account/getVipDiscount), recommendations, auto-subscribe state.
 */
public class NovelRequest {
    private String bookId;
    private String type;

    public NovelRequest(String bookId) {
        this.bookId = bookId;
    }

    public NovelRequest(String bookId, String type) {
        this.bookId = bookId;
        this.type = type;
    }
}
