/*
 * Records the start of a reading session: the book id and name, plus the starting chapter id and
 * name, all strings set by the constructor. It has no read id; ReadEndRequest carries one
 * alongside the end chapter and a chapter count.
 */
package com.garrolin.appread.server.requests;

public class ReadStartRequest {
    private String bookId;
    private String bookName;
    /**
     * startChapter holds the chapter id as a string, while startChapterName holds its name.
     */
    private String startChapter;
    private String startChapterName;

    public ReadStartRequest(String bookId, String bookName, String startChapter, String startChapterName) {
        this.bookId = bookId;
        this.bookName = bookName;
        this.startChapter = startChapter;
        this.startChapterName = startChapterName;
    }

    public String getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public String getStartChapter() {
        return startChapter;
    }

    public String getStartChapterName() {
        return startChapterName;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setStartChapter(String startChapter) {
        this.startChapter = startChapter;
    }

    public void setStartChapterName(String startChapterName) {
        this.startChapterName = startChapterName;
    }
}
