/*
 * Records the end of a reading session as strings: the book id, a read id, the last chapter and
 * its name, and a chapter count. Its counterpart ReadStartRequest holds the book name and the
 * starting chapter instead and has no read id.
 */
package com.garrolin.appread.server.requests;

public class ReadEndRequest {
    private String bookId;
    private String readId;
    private String endChapter;
    private String endChapterName;
    /**
     * The chapter count is a string and is not compared against endChapter here.
     */
    private String chapterCount;

    public ReadEndRequest(String bookId, String readId, String endChapter, String endChapterName, String chapterCount) {
        this.bookId = bookId;
        this.readId = readId;
        this.endChapter = endChapter;
        this.endChapterName = endChapterName;
        this.chapterCount = chapterCount;
    }

    public String getBookId() {
        return bookId;
    }

    public String getChapterCount() {
        return chapterCount;
    }

    public String getEndChapter() {
        return endChapter;
    }

    public String getEndChapterName() {
        return endChapterName;
    }

    public String getReadId() {
        return readId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setChapterCount(String chapterCount) {
        this.chapterCount = chapterCount;
    }

    public void setEndChapter(String endChapter) {
        this.endChapter = endChapter;
    }

    public void setEndChapterName(String endChapterName) {
        this.endChapterName = endChapterName;
    }

    public void setReadId(String readId) {
        this.readId = readId;
    }
}
