/*
 * Pairs a record id with a book id, both fixed by the constructor.
 */
package com.garrolin.appuser.server.requests;

public class DeleteReadingRequests {
    private int recordId;
    private int bookId;

    public DeleteReadingRequests(int recordId, int bookId) {
        this.recordId = recordId;
        this.bookId = bookId;
    }
}
