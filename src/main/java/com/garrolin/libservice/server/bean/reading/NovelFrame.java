package com.garrolin.libservice.server.bean.reading;

import android.text.TextUtils;

/**
 * A book as the lists show it (recommendations, shelves, collections).
 */
public class NovelFrame {
    private int bookId;
    private String bookName;
    private String authorName;
    private String imgUrl;
    private String bookType;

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

    /** bookType "2" is a manga, "1" a novel. */
    public boolean isManga() {
        return TextUtils.equals(bookType, "2");
    }
}
