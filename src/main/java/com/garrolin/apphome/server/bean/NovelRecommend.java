/*
 * Holds one recommended book entry as mutable fields with getters and setters, and turns several
 * string codes and numeric fields into values ready for display. Each flag check compares against
 * a fixed code through TextUtils.equals, so a null or unexpected code gives false rather than an
 * exception. The discount fields are multiplied by ten before use, and getFullDiscountString and
 * getDiscountInt each treat a fractional result differently. The fields isDiscount, discount,
 * isMember, isFullDiscount, fullDiscount and bookType have no setter in this class and are only
 * read here.
 */
package com.garrolin.apphome.server.bean;

import android.text.TextUtils;

import com.blankj.utilcode.util.NumberUtils;

import com.garrolin.libbase.utils.text.TextFormatter;

/**
 * 小说推荐实体
 *
 */
public class NovelRecommend {
    private String classifyName;
    private String contentName;
    private String notes;
    private String blurryImgUrl;
    private String imgUrl;
    private String authorName;
    private String resourceParam;
    private String connUrl;
    private String jumpParam;
    private String endState;
    private String isJump;
    private String resourceType;
    private String connType;
    private String bookType;
    private String imgAlt;
    private int contentId;
    private int wordCount;
    private int authorId;
    private int resourceId;
    private String isRack;
    private String isFee;
    private int copyright;
    private int score;
    private String showTag;
    private String firstClassifyName;
    private String secondClassifyName;
    private int chapterCount;
    private String isDiscount;
    /**
     * Boxed Double, so it can be null; getDiscountInt checks for that before doing any arithmetic.
     */
    private Double discount;
    private String isMember;
    private String isFullDiscount;
    /**
     * Primitive, so it starts at 0.0 when never assigned, and getFullDiscountString then returns
     * "0".
     */
    private double fullDiscount;

    /**
     * Multiplies fullDiscount by ten and prints a whole result without decimals, otherwise one
     * decimal place through NumberUtils.format: 0.5 gives "5" and 0.75 gives "7.5".
     */
    public String getFullDiscountString() {
        double num = fullDiscount * 10;
        // The cast truncates toward zero, and comparing it back with num is what detects a whole
        // value.
        int num1 = (int) num;
        return num == num1 ? String.valueOf(num1) : NumberUtils.format(num, 1);
    }

    /**
     * Checks only the flag, so a fullDiscount of 0 with the flag set to "1" still returns true.
     */
    public boolean isFullDiscount() {
        return TextUtils.equals(isFullDiscount, "1");
    }

    /**
     * True only for the exact code "1" in isDiscount; the discount amount itself is not checked
     * here.
     */
    public boolean isLimitDiscount() {
        return TextUtils.equals(isDiscount, "1");
    }

    public boolean isMember() {
        return TextUtils.equals(isMember, "1");
    }

    /**
     * bookType "2" marks manga; null or any other code gives false.
     */
    public boolean isManga() {
        return TextUtils.equals(bookType, "2");
    }
    public String getNotes() {
        // Null or empty notes return an empty string without calling TextFormatter.cleanNotes, so
        // this getter never hands back null.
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

    public int getChapterCount() {
        return chapterCount;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public String getConnType() {
        return connType;
    }

    public String getConnUrl() {
        return connUrl;
    }

    public int getContentId() {
        return contentId;
    }

    public String getContentName() {
        return contentName;
    }

    public int getCopyright() {
        return copyright;
    }

    /**
     * A null discount gives 0. The result is truncated toward
     * zero, so 0.75 gives 7, not 8.
     */
    public int getDiscountInt() {
        // Unboxing a null Double would throw NullPointerException, so the null case has to be
        // handled before the multiplication.
        if (this.discount == null) return 0;
        return (int) (this.discount * 10);
    }

    public String getEndState() {
        return endState;
    }

    public String getFirstClassifyName() {
        return firstClassifyName;
    }

    public String getImgAlt() {
        return imgAlt;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getIsFee() {
        return isFee;
    }

    public String getIsJump() {
        return isJump;
    }

    public String getIsRack() {
        return isRack;
    }

    public String getJumpParam() {
        return jumpParam;
    }

    public int getResourceId() {
        return resourceId;
    }

    public String getResourceParam() {
        return resourceParam;
    }

    public String getResourceType() {
        return resourceType;
    }

    public int getScore() {
        return score;
    }

    public String getSecondClassifyName() {
        return secondClassifyName;
    }

    public String getShowTag() {
        return showTag;
    }

    /**
     * Returns 完本 (finished) only when endState is exactly "1"; null, empty or any other value
     * gives 连载 (ongoing).
     */
    public String getStatus() {
        return TextUtils.equals("1", endState) ? "完本" : "连载";
    }

    public int getWordCount() {
        return wordCount;
    }

    /**
     * isFee "0" counts as free here and "2" as limited free in isLimitFree; any other value,
     * including null, makes both false.
     */
    public boolean isFree() {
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

    public void setChapterCount(int chapterCount) {
        this.chapterCount = chapterCount;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public void setConnType(String connType) {
        this.connType = connType;
    }

    public void setConnUrl(String connUrl) {
        this.connUrl = connUrl;
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    public void setCopyright(int copyright) {
        this.copyright = copyright;
    }

    public void setEndState(String endState) {
        this.endState = endState;
    }

    public void setFirstClassifyName(String firstClassifyName) {
        this.firstClassifyName = firstClassifyName;
    }

    public void setImgAlt(String imgAlt) {
        this.imgAlt = imgAlt;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsFee(String isFee) {
        this.isFee = isFee;
    }

    public void setIsJump(String isJump) {
        this.isJump = isJump;
    }

    public void setIsRack(String isRack) {
        this.isRack = isRack;
    }

    public void setJumpParam(String jumpParam) {
        this.jumpParam = jumpParam;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public void setResourceParam(String resourceParam) {
        this.resourceParam = resourceParam;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setSecondClassifyName(String secondClassifyName) {
        this.secondClassifyName = secondClassifyName;
    }

    public void setShowTag(String showTag) {
        this.showTag = showTag;
    }

    public void setWordCount(int wordCount) {
        this.wordCount = wordCount;
    }

    @Override
    public String toString() {
        // Wraps each string field in single quotes and appends the ints and the Double discount
        // bare, so unset strings and an unset discount print as null.
        return "NovelRec{" +
                "isJump='" + isJump + '\'' +
                ", connType='" + connType + '\'' +
                ", jumpParam='" + jumpParam + '\'' +
                ", connUrl='" + connUrl + '\'' +
                ", contentName='" + contentName + '\'' +
                ", notes='" + notes + '\'' +
                ", blurryImgUrl='" + blurryImgUrl + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", authorName='" + authorName + '\'' +
                ", resourceType='" + resourceType + '\'' +
                ", resourceParam='" + resourceParam + '\'' +
                ", imgAlt='" + imgAlt + '\'' +
                ", endState='" + endState + '\'' +
                ", classifyName='" + classifyName + '\'' +
                ", isRack='" + isRack + '\'' +
                ", isFee='" + isFee + '\'' +
                ", showTag='" + showTag + '\'' +
                ", contentId=" + contentId +
                ", wordCount=" + wordCount +
                ", authorId=" + authorId +
                ", score=" + score +
                ", copyright=" + copyright +
                ", resourceId=" + resourceId +
                ", isDiscount='" + isDiscount + '\'' +
                ", discount=" + discount +
                '}';
    }
}
