/*
 * Carries the start-of-chapter report as seven String fields, isFee and isBuy included, set once
 * by the constructor; with no getters, the values are reachable only through reflection, such as a
 * field-based JSON serializer.
 */
package com.garrolin.appread.server.requests;

/**
 * A chapter's reading starts (read/startChapter), within the reading readId.
 */
public class ChapterStartRequest {
    private String readId;
    private String bookId;
    private String chapterId;
    private String bookName;
    private String chapterName;
    private String isFee;
    private String isBuy;

    public ChapterStartRequest(String readId, String bookId, String chapterId, String bookName, String chapterName, String isFee, String isBuy) {
        this.readId = readId;
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.bookName = bookName;
        this.chapterName = chapterName;
        this.isFee = isFee;
        this.isBuy = isBuy;
    }
}
