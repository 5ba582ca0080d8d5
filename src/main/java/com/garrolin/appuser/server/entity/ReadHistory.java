/*
 * Holds one row of reading history. Status fields stay as the server's strings and are read as
 * booleans by exact comparison, so null or any unexpected value reads as false. Only isRack and
 * the read chapter id and name have setters, so these are the only fields that can change after
 * loading.
 */
package com.garrolin.appuser.server.entity;

import android.text.TextUtils;

/** A row of the reading history (readrecord/getUserReadRecordList). */
public class ReadHistory {
    private int recordId;
    private int bookId;
    private String bookName;
    private String authorName;
    private String imgUrl;
    private String bookType;
    private String isRack;
    private String isLocal;
    private int readChapterId;
    private String readChapterName;
    private String readTime;

    public int getRecordId() {
        return recordId;
    }

    public int getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    /** bookType "2" is a manga. */
    public boolean isManga() {
        return TextUtils.equals(bookType, "2");
    }

    /** On the user's shelf. */
    public boolean isShelf() {
        // TextUtils.equals accepts null, so a missing isRack gives false instead of throwing.
        return TextUtils.equals(isRack, "1");
    }

    /**
     * Takes the raw string: isShelf then reads true only if "1" is passed, and any other value,
     * such as "0", reads as off the shelf.
     */
    public void setIsRack(String isRack) {
        this.isRack = isRack;
    }

    /** Still on sale ("1"); "0" once the book is taken down. */
    public boolean isLocal() {
        return TextUtils.equals(isLocal, "1");
    }

    public int getReadChapterId() {
        return readChapterId;
    }

    public void setReadChapterId(int readChapterId) {
        this.readChapterId = readChapterId;
    }

    public String getReadChapterName() {
        return readChapterName;
    }

    public void setReadChapterName(String readChapterName) {
        this.readChapterName = readChapterName;
    }

    public String getReadTime() {
        return readTime;
    }
}
