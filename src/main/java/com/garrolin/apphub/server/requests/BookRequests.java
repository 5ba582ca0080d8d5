package com.garrolin.apphub.server.requests;

/**
 * A book: its circle (circle/getBookCircleDetail) or whether the user is muted in it (apppost/isMute).
 */
public class BookRequests {
    private String bookId;

    public BookRequests(String bookId) {
        this.bookId = bookId;
    }
}
