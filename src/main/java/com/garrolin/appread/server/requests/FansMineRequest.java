/*
 * Pairs a book id with an int count type; it matches NovelFansRequest without the page number and
 * page size.
 */
package com.garrolin.appread.server.requests;

public class FansMineRequest {

    private String bookId;
    private int countType;

    public FansMineRequest(String bookId, int countType) {
        this.bookId = bookId;
        this.countType = countType;
    }

    public String getBookId() {
        return bookId;
    }

    public int getCountType() {
        return countType;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setCountType(int countType) {
        this.countType = countType;
    }

}
