/*
 * Bundles the strings for adding a comment on a paragraph: book and chapter ids, the paragraph
 * index, the comment text and the paragraph text it refers to. The constructor also fixes
 * replyType and levelCode to constant codes, so callers pass only the five content fields. Setters
 * can still overwrite both codes afterwards.
 */
package com.garrolin.appread.server.requests;

public class AddSegmentRequest {
    private String bookId;
    private String chapterId;
    private String paragraphIndex;
    private String replyContent;
    private String paragraphContent;
    private String replyType;// 2:段落评论
    private String levelCode;// 1:一级

    public AddSegmentRequest(String bookId, String chapterId, String paragraphIndex, String replyContent, String paragraphContent) {
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.paragraphIndex = paragraphIndex;
        this.replyContent = replyContent;
        this.paragraphContent = paragraphContent;
        // Both codes are set here rather than taken as arguments, so every instance built through
        // this constructor carries the same type and level until a setter changes them.
        this.replyType = "2";
        this.levelCode = "1";
    }

    public String getBookId() {
        return bookId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public String getLevelCode() {
        return levelCode;
    }

    public String getParagraphContent() {
        return paragraphContent;
    }

    public String getParagraphIndex() {
        return paragraphIndex;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public String getReplyType() {
        return replyType;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public void setLevelCode(String levelCode) {
        this.levelCode = levelCode;
    }

    public void setParagraphContent(String paragraphContent) {
        this.paragraphContent = paragraphContent;
    }

    public void setParagraphIndex(String paragraphIndex) {
        this.paragraphIndex = paragraphIndex;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public void setReplyType(String replyType) {
        this.replyType = replyType;
    }
}
