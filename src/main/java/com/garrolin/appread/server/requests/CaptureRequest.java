/*
 * Collects the details of one chapter of a book: a user id, book id and name, chapter id and name,
 * the chapter's content, and its purchase and fee flags. Every field is a string passed in through
 * the constructor. Nothing is checked or derived here, so an empty or null value is kept as is.
 */
package com.garrolin.appread.server.requests;

public class CaptureRequest {
    private String cmUserId;
    private String bookId;
    private String bookName;
    private String chapterId;
    private String chapterName;
    private String content;
    /**
     * isBuy and isFee share their names with the ReadResult fields that isSubscribe and isPay
     * compare against "1" and "0"; values copied from a ReadResult keep that meaning.
     */
    private String isBuy;
    private String isFee;

    public CaptureRequest(String cmUserId, String bookId, String bookName, String chapterId, String chapterName, String content, String isBuy, String isFee) {
        this.cmUserId = cmUserId;
        this.bookId = bookId;
        this.bookName = bookName;
        this.chapterId = chapterId;
        this.chapterName = chapterName;
        this.content = content;
        this.isBuy = isBuy;
        this.isFee = isFee;
    }

    public String getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public String getChapterId() {
        return chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public String getCmUserId() {
        return cmUserId;
    }

    public String getContent() {
        return content;
    }

    public String getIsBuy() {
        return isBuy;
    }

    public String getIsFee() {
        return isFee;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public void setCmUserId(String cmUserId) {
        this.cmUserId = cmUserId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIsBuy(String isBuy) {
        this.isBuy = isBuy;
    }

    public void setIsFee(String isFee) {
        this.isFee = isFee;
    }
}
