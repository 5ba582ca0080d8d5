package com.garrolin.libservice.server.bean.reading;

import android.text.TextUtils;

import com.blankj.utilcode.util.NumberUtils;

import com.garrolin.libbase.utils.text.TextFormatter;

/**
 * A book as lists, shelves and book lists show it: its cover, author, categories and counts, price
 * state (isFee "0" free, "2" limited free; discounts; members), its note in a book list, and the
 * viewer's like (isLike "1") and shelf (isRack "1"). bookType "2" is a comic; on a shelf,
 * type "1" is a book (other types are groups).
 */
public class NovelFrame {
    private int bookId;
    private String bookName;
    private String authorName;
    private String imgUrl;
    private String notes;
    private String bookType;
    private String type;
    private String firstClassifyName;
    private String secondClassifyName;
    private int chapterCount;
    private int wordCount;
    private String isFee;
    private String isDiscount;
    private Double discount;
    private String isFullDiscount;
    private double fullDiscount;
    private String isMember;
    private String recomNotes;
    private String isLike;
    private String isRack;

    public NovelFrame(int bookId) {
        this.bookId = bookId;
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

    public String getNotes() {
        if (TextUtils.isEmpty(notes)) return "";
        return TextFormatter.cleanNotes(notes);
    }

    public boolean isManga() {
        return TextUtils.equals(bookType, "2");
    }

    public boolean isBook() {
        return TextUtils.equals(type, "1");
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

    /** Scaled by ten and truncated (0.75 gives 7); none gives 0. */
    public int getDiscountInt() {
        return discount == null ? 0 : (int) (discount * 10);
    }

    public boolean isLimitDiscount() {
        return TextUtils.equals(isDiscount, "1") && getDiscountInt() > 0;
    }

    public boolean isFullDiscount() {
        return TextUtils.equals(isFullDiscount, "1") && fullDiscount != 0;
    }

    /** fullDiscount scaled by ten, without ".0" on whole results: 0.5 gives "5", 0.75 "7.5". */
    public String getFullDiscountString() {
        double d = fullDiscount * 10;
        return d == (int) d ? String.valueOf((int) d) : NumberUtils.format(d, 1);
    }

    public boolean isMember() {
        return TextUtils.equals(isMember, "1");
    }

    public String getRecomNotes() {
        return recomNotes;
    }

    public void setRecomNotes(String recomNotes) {
        this.recomNotes = recomNotes;
    }

    public boolean isLike() {
        return TextUtils.equals(isLike, "1");
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }

    public boolean isShelf() {
        return TextUtils.equals(isRack, "1");
    }

    public void setIsRack(String isRack) {
        this.isRack = isRack;
    }
}
