package com.garrolin.appread.server.requests;

/**
 * The paragraph comment counts of one chapter (reply/getParagraphCommentNumList).
 */
public class SegmentNumRequest {
    private String bookId;
    private String chapterId;

    public SegmentNumRequest(String bookId, String chapterId) {
        this.bookId = bookId;
        this.chapterId = chapterId;
    }
}
