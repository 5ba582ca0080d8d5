/*
 * Requests one page of a book's fan list using a book id, an int count type, and an int page
 * number and page size. The values are stored as given, so a zero or negative page size is not
 * rejected here.
 */
package com.garrolin.appread.server.requests;

public class NovelFansRequest {
    private String bookId;
    private int countType;
    /**
     * Whether page numbers start at 0 or 1 is not fixed in this class.
     */
    private int pageNo;
    private int pageSize;

    public NovelFansRequest(String bookId, int countType, int pageNo, int pageSize) {
        this.bookId = bookId;
        this.countType = countType;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    public String getBookId() {
        return bookId;
    }

    public int getCountType() {
        return countType;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setCountType(int countType) {
        this.countType = countType;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
