/*
 * Holds one ranking-list book as mutable fields, with ids, amount and count all kept as Strings,
 * and derives display flags and discount values from stored codes. Flag checks compare against
 * fixed codes through TextUtils.equals, so null codes give false. discount and fullDiscount are
 * primitive doubles, so when unset they are 0 and both discount checks return false.
 */
package com.garrolin.apphome.server.bean;

import android.text.TextUtils;

import com.blankj.utilcode.util.NumberUtils;

/**
 * 排行榜小说实体
 *
 */
public class SortNovelItem {
    private String authorId;
    private String authorName;
    private String bookId;
    private String bookName;
    private String classifyId;
    private String classifyName;
    private String imgUrl;
    private String secondClassifyName;
    private String name;
    private String amount;
    private String firstClassifyName;
    private String bookType;
    private String count;
    private String isFullDiscount;
    private String isDiscount;
    /**
     * Primitive, so it cannot be null and starts at 0.0, for which getDiscountInt returns 0.
     */
    private double discount;
    private double fullDiscount;
    private String isFee;
    private String isMember;

    /**
     * Multiplies fullDiscount by ten; a whole result prints as an integer and anything else to one
     * decimal place, so 0.5 gives "5" and 0.75 gives "7.5".
     */
    public String getFullDiscountString() {
        double num = fullDiscount * 10;
        int num1 = (int) num;
        return num == num1 ? String.valueOf(num1) : NumberUtils.format(num, 1);
    }

    public String getAmount() {
        return amount;
    }

    public String getAuthorId() {
        return authorId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public String getClassifyId() {
        return classifyId;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public String getCount() {
        return count;
    }

    public int getDiscountInt() {
        try {
            // The cast truncates toward zero: 0.75 gives 7 and 0.05 gives 0.
            return (int) (this.discount * 10);
        } catch (Exception e) {
            return 0;
        }
    }

    public String getFirstClassifyName() {
        return firstClassifyName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }

    public String getSecondClassifyName() {
        return secondClassifyName;
    }

    public boolean isFree() {
        // isFee "0" is free and "2" limited free; null or any other code makes both checks false.
        return TextUtils.equals(isFee, "0");
    }

    public boolean isFullDiscount() {
        // Requires the flag "1" and a nonzero fullDiscount.
        return TextUtils.equals(isFullDiscount, "1") && fullDiscount != 0;
    }

    public boolean isLimitDiscount() {
        // Requires the flag "1" and a truncated discount above 0, so a discount under 0.1 returns
        // false.
        return TextUtils.equals(isDiscount, "1") && getDiscountInt() > 0;
    }

    public boolean isLimitFree() {
        return TextUtils.equals(isFee, "2");
    }

    public boolean isManga() {
        // bookType "2" marks manga; null or other codes give false.
        return TextUtils.equals(bookType, "2");
    }

    public boolean isMember() {
        return TextUtils.equals(isMember, "1");
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setClassifyId(String classifyId) {
        this.classifyId = classifyId;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setFirstClassifyName(String firstClassifyName) {
        this.firstClassifyName = firstClassifyName;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSecondClassifyName(String secondClassifyName) {
        this.secondClassifyName = secondClassifyName;
    }
}
