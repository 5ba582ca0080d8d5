/*
 * Carries the parameters of a jump as 21 nullable strings and can be sent between Android
 * components as a Parcelable. The protected constructor reads them back in the same order that
 * writeToParcel writes them, so the two lists must stay in step. isAuthor, isMember and isDiscount
 * also have boolean views that are true only for "1". The raw isMember and isDiscount strings have
 * setters but no getters, so callers read them only through those booleans.
 */
package com.garrolin.libservice.server.bean.common;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class JumpParams implements Parcelable {
    /**书籍ID*/
    private String bookId;
    /**分类ID*/
    private String classifyId;
    /**字数区间*/
    private String wordInterval;
    /**连载状态*/
    private String endState;
    /**是否付费*/
    private String isFee;
    /**榜单类型*/
    private String rankType;
    /**榜单code*/
    private String rankCode;
    /**
     * Parceled as the eighth string, between rankCode and channelId.
     */
    private String countType;
    /**渠道ID*/
    private String channelId;
    /**渠道名称*/
    private String channelName;
    /**消息类型*/
    private String noticeType;
    /**用户ID*/
    private String cmUserId;
    /**作者ID*/
    private String authorId;
    /**标签ID*/
    private String tagId;
    /**帖子ID*/
    private String postId;
    /**是否作者*/
    private String isAuthor;
    /**
     * Parceled as the seventeenth string, between isAuthor and isMember.
     */
    private String bagId;
    /**是否会员*/
    private String isMember;
    /**是否折扣*/
    private String isDiscount;
    /**游戏ID*/
    private String gameId;
    /**小说类型*/
    private String bookType;

    /**
     * Each readString call takes the next string in the parcel, so the sequence here must match
     * writeToParcel exactly. Swapping two lines would silently put one field's value into the
     * other. A null that was written reads back as null.
     */
    protected JumpParams(Parcel in) {
        bookId = in.readString();
        classifyId = in.readString();
        wordInterval = in.readString();
        endState = in.readString();
        isFee = in.readString();
        rankType = in.readString();
        rankCode = in.readString();
        countType = in.readString();
        channelId = in.readString();
        channelName = in.readString();
        noticeType = in.readString();
        cmUserId = in.readString();
        authorId = in.readString();
        tagId = in.readString();
        postId = in.readString();
        isAuthor = in.readString();
        bagId = in.readString();
        isMember = in.readString();
        isDiscount = in.readString();
        gameId = in.readString();
        bookType = in.readString();
    }

    /**
     * Android unmarshals a Parcelable through a public static field named CREATOR; without it the
     * class cannot be read from a parcel.
     */
    public static final Creator<JumpParams> CREATOR = new Creator<JumpParams>() {
        @Override
        public JumpParams createFromParcel(Parcel in) {
            // Delegates to the protected constructor, the only constructor shown here.
            return new JumpParams(in);
        }

        @Override
        public JumpParams[] newArray(int size) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new JumpParams[size];
        }
    };

    public String getAuthorId() {
        return authorId;
    }

    public String getBagId() {
        return bagId;
    }

    public String getBookId() {
        return bookId;
    }

    public String getBookType() {
        return bookType;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getClassifyId() {
        return classifyId;
    }

    public String getCmUserId() {
        return cmUserId;
    }

    public String getCountType() {
        return countType;
    }

    public String getEndState() {
        return endState;
    }

    public String getGameId() {
        return gameId;
    }

    public String getIsAuthor() {
        return isAuthor;
    }

    public String getIsFee() {
        return isFee;
    }

    public String getNoticeType() {
        return noticeType;
    }

    public String getPostId() {
        return postId;
    }

    public String getRankCode() {
        return rankCode;
    }

    public String getRankType() {
        return rankType;
    }

    public String getTagId() {
        return tagId;
    }

    public String getWordInterval() {
        return wordInterval;
    }

    /**
     * True only for the exact string "1". The raw value is also available through getIsAuthor.
     */
    public boolean isAuthor() {
        return TextUtils.equals(isAuthor, "1");
    }

    /**
     * True only for "1"; a null isDiscount gives false.
     */
    public boolean isDiscount() {
        return TextUtils.equals(isDiscount, "1");
    }

    /**
     * True only for "1"; a null isMember gives false.
     */
    public boolean isMember() {
        return TextUtils.equals(isMember, "1");
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public void setBagId(String bagId) {
        this.bagId = bagId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setBookType(String bookType) {
        this.bookType = bookType;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setClassifyId(String classifyId) {
        this.classifyId = classifyId;
    }

    public void setCmUserId(String cmUserId) {
        this.cmUserId = cmUserId;
    }

    public void setCountType(String countType) {
        this.countType = countType;
    }

    public void setEndState(String endState) {
        this.endState = endState;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setIsAuthor(String isAuthor) {
        this.isAuthor = isAuthor;
    }

    public void setIsDiscount(String isDiscount) {
        this.isDiscount = isDiscount;
    }

    public void setIsFee(String isFee) {
        this.isFee = isFee;
    }

    public void setIsMember(String isMember) {
        this.isMember = isMember;
    }

    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public void setRankCode(String rankCode) {
        this.rankCode = rankCode;
    }

    public void setRankType(String rankType) {
        this.rankType = rankType;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public void setWordInterval(String wordInterval) {
        this.wordInterval = wordInterval;
    }

    @Override
    public String toString() {
        // Lists all 21 fields in parcel order, each in quotes. A null field prints as 'null', so
        // it cannot be told apart from the literal string "null".
        return "JumpParams{" +
                "bookId='" + bookId + '\'' +
                ", classifyId='" + classifyId + '\'' +
                ", wordInterval='" + wordInterval + '\'' +
                ", endState='" + endState + '\'' +
                ", isFee='" + isFee + '\'' +
                ", rankType='" + rankType + '\'' +
                ", rankCode='" + rankCode + '\'' +
                ", countType='" + countType + '\'' +
                ", channelId='" + channelId + '\'' +
                ", channelName='" + channelName + '\'' +
                ", noticeType='" + noticeType + '\'' +
                ", cmUserId='" + cmUserId + '\'' +
                ", authorId='" + authorId + '\'' +
                ", tagId='" + tagId + '\'' +
                ", postId='" + postId + '\'' +
                ", isAuthor='" + isAuthor + '\'' +
                ", bagId='" + bagId + '\'' +
                ", isMember='" + isMember + '\'' +
                ", isDiscount='" + isDiscount + '\'' +
                ", gameId='" + gameId + '\'' +
                ", bookType='" + bookType + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero because the parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order sets the read order in the constructor; a new field must be added at the
        // same position in both methods.
        parcel.writeString(bookId);
        parcel.writeString(classifyId);
        parcel.writeString(wordInterval);
        parcel.writeString(endState);
        parcel.writeString(isFee);
        parcel.writeString(rankType);
        parcel.writeString(rankCode);
        parcel.writeString(countType);
        parcel.writeString(channelId);
        parcel.writeString(channelName);
        parcel.writeString(noticeType);
        parcel.writeString(cmUserId);
        parcel.writeString(authorId);
        parcel.writeString(tagId);
        parcel.writeString(postId);
        parcel.writeString(isAuthor);
        parcel.writeString(bagId);
        parcel.writeString(isMember);
        parcel.writeString(isDiscount);
        parcel.writeString(gameId);
        parcel.writeString(bookType);
    }
}
