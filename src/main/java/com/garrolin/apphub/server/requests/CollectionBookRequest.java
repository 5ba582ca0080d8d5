package com.garrolin.apphub.server.requests;

/**
 * A book in a book list, to like or unlike (booklist/like, booklist/cancelLike).
 */
public class CollectionBookRequest {
    private int listId;
    private int bookId;

    public CollectionBookRequest(int listId, int bookId) {
        this.listId = listId;
        this.bookId = bookId;
    }
}
