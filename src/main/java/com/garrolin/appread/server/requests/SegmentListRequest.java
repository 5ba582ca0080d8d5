/*
 * Identifies a paragraph by book id, chapter id and paragraph index, and asks for one page of its
 * segment list with a page number and page size. Unlike NovelFansRequest, the paging values are
 * strings, so they are not parsed or range-checked here and a non-numeric value passes through
 * unchanged.
 */
package com.garrolin.appread.server.requests;

public class SegmentListRequest {
    private String bookId;
    private String chapterId;
    private String paragraphIndex;
    /**
     * The constructor takes the page number before the page size, the same order NovelFansRequest
     * uses.
     */
    private String pageNo;
    private String pageSize;

    public SegmentListRequest(String bookId, String chapterId, String paragraphIndex, String pageNo, String pageSize) {
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.paragraphIndex = paragraphIndex;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    public String getBookId() {
        return bookId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public String getPageNo() {
        return pageNo;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getParagraphIndex() {
        return paragraphIndex;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setParagraphIndex(String paragraphIndex) {
        this.paragraphIndex = paragraphIndex;
    }
}
