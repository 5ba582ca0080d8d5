package com.garrolin.apphub.server.requests;

/**
 * A page of a tag's books (book/getBookListByTagId), of a book type (null or "" all).
 */
public class TagNovelRequest {
    private String tagId;
    private int page;
    private int size;
    private String bookType;

    public TagNovelRequest(String tagId, int page, int size, String bookType) {
        this.tagId = tagId;
        this.page = page;
        this.size = size;
        this.bookType = bookType;
    }
}
