package com.garrolin.apphub.server.requests;

/**
 * A page of an author's books (book/getBookListByAuthorId).
 */
public class AuthorListRequests {
    private String authorId;
    private int page;
    private int size;

    public AuthorListRequests(String authorId, int page, int size) {
        this.authorId = authorId;
        this.page = page;
        this.size = size;
    }
}
