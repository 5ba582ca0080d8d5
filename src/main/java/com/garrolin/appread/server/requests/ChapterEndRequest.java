/*
 * Describes the state at the end of a chapter: the chapter that was read, whether it carries a fee
 * and was bought, and membership flags for the book and for the user. All five values are strings
 * set by the constructor, so flag values such as "1" or "0" are not checked here.
 */
package com.garrolin.appread.server.requests;

public class ChapterEndRequest {
    private String readChapterId;
    private String isFee;
    private String isBuy;
    /**
     * Book membership and user membership are kept as separate flags, and this class never
     * combines them.
     */
    private String isBookMember;
    private String isUserMember;

    public ChapterEndRequest(String readChapterId, String isFee, String isBuy, String isBookMember, String isUserMember) {
        this.readChapterId = readChapterId;
        this.isFee = isFee;
        this.isBuy = isBuy;
        this.isBookMember = isBookMember;
        this.isUserMember = isUserMember;
    }

    public String getIsBookMember() {
        return isBookMember;
    }

    public String getIsBuy() {
        return isBuy;
    }

    public String getIsFee() {
        return isFee;
    }

    public String getIsUserMember() {
        return isUserMember;
    }

    public String getReadChapterId() {
        return readChapterId;
    }

    public void setIsBookMember(String isBookMember) {
        this.isBookMember = isBookMember;
    }

    public void setIsBuy(String isBuy) {
        this.isBuy = isBuy;
    }

    public void setIsFee(String isFee) {
        this.isFee = isFee;
    }

    public void setIsUserMember(String isUserMember) {
        this.isUserMember = isUserMember;
    }

    public void setReadChapterId(String readChapterId) {
        this.readChapterId = readChapterId;
    }
}
