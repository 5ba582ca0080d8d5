package com.garrolin.libservice.server.bean.reading;

import android.text.TextUtils;

import com.blankj.utilcode.util.NumberUtils;

import com.garrolin.libbase.utils.text.TextFormatter;

/**
 * One book as the book lists send it (book/getBookListByParams, search regions...). Flags are
 * strings: isFee "0" free, "2" limited free; isMember, isDiscount, isFullDiscount "1".
/**
 * A book as the lists show it (recommendations, shelves, collections).
 */
public class NovelFrame {
    private int bookId;
    private String bookName;
    private String notes;
    private String imgUrl;
    private String bookType;
    private String authorName;
    private String firstClassifyName;
    private String secondClassifyName;
    private int chapterCount;
    private int wordCount;
    private String isFee;
    private String isMember;
    private String isDiscount;
    private Double discount;
    private String isFullDiscount;
    private double fullDiscount;
    private String authorName;
    private String imgUrl;
    private String bookType;

    public int getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public String getNotes() {
        if (TextUtils.isEmpty(notes)) return "";
        return TextFormatter.cleanNotes(notes);
    public String getAuthorName() {
        return authorName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public boolean isManga() {
        return TextUtils.equals(bookType, "2");
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getFirstClassifyName() {
        return firstClassifyName;
    }

    public String getSecondClassifyName() {
        return secondClassifyName;
    }

    public int getChapterCount() {
        return chapterCount;
    }

    public int getWordCount() {
        return wordCount;
    }

    public boolean isFree() {
        return TextUtils.equals(isFee, "0");
    }

    public boolean isLimitFree() {
        return TextUtils.equals(isFee, "2");
    }

    public boolean isMember() {
        return TextUtils.equals(isMember, "1");
    }

    public boolean isLimitDiscount() {
        return TextUtils.equals(isDiscount, "1") && getDiscountInt() > 0;
    }

    public int getDiscountInt() {
        return discount == null ? 0 : (int) (discount * 10);
    }

    public boolean isFullDiscount() {
        return TextUtils.equals(isFullDiscount, "1") && fullDiscount != 0;
    }

    public String getFullDiscountString() {
        double num = fullDiscount * 10;
        int num1 = (int) num;
        return num == num1 ? String.valueOf(num1) : NumberUtils.format(num, 1);
/** A book as a list shows it; recomNotes is the line a booklist gives it. */
public class NovelFrame {
    private int bookId;
    private String recomNotes;

    public NovelFrame(int bookId) {
        this.bookId = bookId;
    }

    public int getBookId() {
        return bookId;
    }

    public String getRecomNotes() {
        return recomNotes;
    }
    /** bookType "2" is a manga, "1" a novel. */
    public boolean isManga() {
        return TextUtils.equals(bookType, "2");
    }
}
