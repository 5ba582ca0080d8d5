package com.garrolin.apphub.server.bean;

import android.text.TextUtils;

/**
 * A book's circle (circle/getBookCircleDetail): the book, its fans and posts, and whether the
 * viewer follows it (attStatus "2").
 */
public class CircleDetails {
    private int bookId;
    private String bookName;
    private String imgUrl;
    private String bookType;
    private int fansNum;
    private int postNum;
    private String attStatus;

    public int getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    /** Comics are book type "2". */
    public boolean isManga() {
        return TextUtils.equals(bookType, "2");
    }

    public int getFansNum() {
        return fansNum;
    }

    public int getPostNum() {
        return postNum;
    }

    public boolean isFollowed() {
        return TextUtils.equals(attStatus, "2");
    }

    public void setAttStatus(String attStatus) {
        this.attStatus = attStatus;
    }

    /** The viewer's follow (true) or unfollow, counted at once. */
    public void addFollow(boolean follow) {
        fansNum = follow ? fansNum + 1 : Math.max(0, fansNum - 1);
    }
}
