/*
 * Holds one search result entry as mutable fields and derives display flags, a status label and
 * discount values from stored codes. An entry with a null or empty bookType counts as a collection
 * through isCollection. Flag checks use TextUtils.equals against fixed codes, so null flags read
 * as false. The discount checks also require a usable amount: isLimitDiscount depends on
 * getDiscountInt, and isFullDiscount on a nonzero fullDiscount. isMember, isFee, discount and
 * isDiscount are protected, so subclasses and classes in the same package can read or write them
 * directly.
 */
package com.garrolin.apphome.server.bean;

import android.text.TextUtils;

import com.blankj.utilcode.util.NumberUtils;

import com.garrolin.libbase.utils.text.TextFormatter;

/**
 * 搜索数据实体
 *
 */
public class NovelSearchItem {
    private int authorId;
    private String authorName;
    private String blurryImgUrl;
    private int bookCount;
    private String bookId;
    private String bookName;
    private String bookType;
    private boolean bookShelfHave;
    private int chapterCount;
    private int collectCount;
    private String endState;
    private int firstClassify;
    private String firstClassifyName;
    private String imgUrl;
    private String imgUrls;
    private String isVip;
    private String keySearchWord;
    private String keywords;
    private String notes;
    private int listId;
    private String listName;
    private String recomTitle;
    /**
     * Kept as a String, so this class does no numeric parsing or formatting of the score.
     */
    private String score;
    private String secondClassifyName;
    private int wordCount;
    private String isFullDiscount;
    private double fullDiscount;
    protected String isMember;
    protected String isFee;
    /**
     * Boxed and nullable; getDiscountInt turns a null into 0.
     */
    protected Double discount;
    protected String isDiscount;

    /**
     * Multiplies fullDiscount by ten and prints a whole result as an integer, otherwise one
     * decimal place: 0.5 gives "5" and 0.75 gives "7.5".
     */
    public String getFullDiscountString() {
        double num = fullDiscount * 10;
        int num1 = (int) num;
        return num == num1 ? String.valueOf(num1) : NumberUtils.format(num, 1);
    }

    public boolean isFullDiscount() {
        // Needs both the flag "1" and a nonzero fullDiscount, so a flagged entry with no amount
        // returns false.
        return TextUtils.equals(isFullDiscount, "1") && fullDiscount != 0;
    }

    public boolean isLimitDiscount() {
        // Needs the flag "1" and a truncated discount above zero: a discount of 0.05 gives
        // getDiscountInt 0 and so false, as does a null discount.
        return TextUtils.equals(isDiscount, "1") && getDiscountInt() > 0;
    }

    public boolean isMember() {
        return TextUtils.equals(isMember, "1");
    }

    public boolean isManga() {
        return TextUtils.equals(bookType, "2");
    }

    public String getNotes() {
        // Null or empty notes short-circuit to an empty string before TextFormatter.cleanNotes is
        // called.
        if (TextUtils.isEmpty(notes)) return "";
        return TextFormatter.cleanNotes(notes);
    }

    public int getAuthorId() {
        return authorId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getBlurryImgUrl() {
        return blurryImgUrl;
    }

    public int getBookCount() {
        return bookCount;
    }

    public String getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public int getChapterCount() {
        return chapterCount;
    }

    public int getCollectCount() {
        return collectCount;
    }

    public int getDiscountInt() {
        try {
            // Unboxing a null discount throws NullPointerException, which the catch turns into 0;
            // otherwise the scaled value is truncated, so 0.75 gives 7.
            return (int) (this.discount * 10);
        } catch (Exception e) {
            return 0;
        }
    }

    public String getEndState() {
        return endState;
    }

    public int getFirstClassify() {
        return firstClassify;
    }

    public String getFirstClassifyName() {
        return firstClassifyName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getImgUrls() {
        return imgUrls;
    }

    public String getIsVip() {
        return isVip;
    }

    public String getKeySearchWord() {
        return keySearchWord;
    }

    public String getKeywords() {
        return keywords;
    }

    public int getListId() {
        return listId;
    }

    public String getListName() {
        return listName;
    }

    public String getRecomTitle() {
        return recomTitle;
    }

    public String getScore() {
        return score;
    }

    public String getSecondClassifyName() {
        return secondClassifyName;
    }

    public String getStatus() {
        // Only endState "1" maps to 完本 (finished); every other value, null included, maps to 连载
        // (ongoing).
        return TextUtils.equals("1", endState) ? "完本" : "连载";
    }

    public int getWordCount() {
        return wordCount;
    }

    public boolean isBookShelfHave() {
        return bookShelfHave;
    }

    public boolean isCollection() {
        // TextUtils.isEmpty is true for both null and "", so an entry with no bookType counts as a
        // collection, and isManga is false for it.
        return TextUtils.isEmpty(bookType);
    }

    public boolean isFree() {
        // isFee "0" is free and "2" limited free; a null isFee makes both this and isLimitFree
        // false.
        return TextUtils.equals(isFee, "0");
    }

    public boolean isLimitFree() {
        return TextUtils.equals(isFee, "2");
    }

    public void setAuthorId(int authorId) {
        this.authorId = authorId;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setBlurryImgUrl(String blurryImgUrl) {
        this.blurryImgUrl = blurryImgUrl;
    }

    public void setBookCount(int bookCount) {
        this.bookCount = bookCount;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setBookShelfHave(boolean bookShelfHave) {
        this.bookShelfHave = bookShelfHave;
    }

    public void setChapterCount(int chapterCount) {
        this.chapterCount = chapterCount;
    }

    public void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
    }

    public void setEndState(String endState) {
        this.endState = endState;
    }

    public void setFirstClassify(int firstClassify) {
        this.firstClassify = firstClassify;
    }

    public void setFirstClassifyName(String firstClassifyName) {
        this.firstClassifyName = firstClassifyName;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    public void setKeySearchWord(String keySearchWord) {
        this.keySearchWord = keySearchWord;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setListId(int listId) {
        this.listId = listId;
    }

    public void setListName(String listName) {
        this.listName = listName;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setRecomTitle(String recomTitle) {
        this.recomTitle = recomTitle;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setSecondClassifyName(String secondClassifyName) {
        this.secondClassifyName = secondClassifyName;
    }

    public void setWordCount(int wordCount) {
        this.wordCount = wordCount;
    }
}
