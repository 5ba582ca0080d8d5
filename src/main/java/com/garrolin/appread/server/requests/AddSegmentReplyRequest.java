/*
 * Bundles the strings for adding a reply on a paragraph: book and chapter ids, the paragraph
 * index, a parent id, the comment text and the paragraph text. Unlike AddSegmentRequest it sets no
 * reply type or level code. The constructor fills every field, so no getter returns null unless
 * null was passed in or a setter cleared the field.
 */
package com.garrolin.appread.server.requests;

public class AddSegmentReplyRequest {
    private String bookId;
    private String chapterId;
    /**
     * The paragraph index is kept as a string, so its numeric range is not checked here.
     */
    private String paragraphIndex;
    private String parentId;
    private String commentContent;
    private String paragraphContent;

    public AddSegmentReplyRequest(String bookId, String chapterId, String paragraphIndex, String parentId, String commentContent, String paragraphContent) {
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.paragraphIndex = paragraphIndex;
        this.parentId = parentId;
        this.commentContent = commentContent;
        this.paragraphContent = paragraphContent;
    }

    public String getBookId() {
        return bookId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public String getParagraphContent() {
        return paragraphContent;
    }

    public String getParagraphIndex() {
        return paragraphIndex;
    }

    public String getParentId() {
        return parentId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public void setParagraphContent(String paragraphContent) {
        this.paragraphContent = paragraphContent;
    }

    public void setParagraphIndex(String paragraphIndex) {
        this.paragraphIndex = paragraphIndex;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}
