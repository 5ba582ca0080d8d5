/*
 * Holds a book id and chapter id as Strings, set once by the constructor and exposed by no getter.
 */
package com.garrolin.appread.server.requests;

/**
 * One chapter's content (chapter/getChapterContent).
 */
public class ReadRequest {
    private String bookId;
    private String chapterId;

    public ReadRequest(String bookId, String chapterId) {
        this.bookId = bookId;
        this.chapterId = chapterId;
    }
}
