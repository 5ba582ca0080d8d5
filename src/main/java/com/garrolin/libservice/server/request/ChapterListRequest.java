package com.garrolin.libservice.server.request;

/**
 * A book's chapter list (chapter/getChapterListByBookId): sort "1" first to last, "2" last to
 * first; page from 1, size chapters a page. Every caller passes the values in the order
 * (sort, page, size, bookId), e.g. ("1", "1", "9999", bookId) for the whole list.
 */
public class ChapterListRequest {
    private String bookId;
    private String sort;
    private String page;
    private String size;

    public ChapterListRequest(String sort, String page, String size, String bookId) {
        this.sort = sort;
        this.page = page;
        this.size = size;
        this.bookId = bookId;
    }
}
