package com.garrolin.libservice.server.bean.hub;

/**
 * A book of a book list as it is saved (EditCollectionRequest.bookList): its id and the list
 * owner's note on it.
 */
public class RecomBook {
    private int bookId;
    private String recomNotes;

    public RecomBook(int bookId, String recomNotes) {
        this.bookId = bookId;
        this.recomNotes = recomNotes;
    }
}
