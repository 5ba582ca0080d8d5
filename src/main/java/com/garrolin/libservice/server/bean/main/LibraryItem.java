/*
 * Models one recommended book entry: ids, names, cover URLs, jump settings, prices and several
 * string flags. Derived checks turn those flags and two discount numbers into booleans and display
 * values. isLimitDiscount builds on getDiscountInt, so a missing discount makes it false instead
 * of throwing. Several fields that feed those checks (bookType, isFee, isDiscount, isFullDiscount,
 * isMember, fullDiscount) have no setters here.
 */
package com.garrolin.libservice.server.bean.main;

import android.text.TextUtils;

import com.blankj.utilcode.util.NumberUtils;

public class LibraryItem {
    private String authorId;//作者id
    private String authorName;//作者名称
    private String blurryImgUrl;
    private String bookType;
    private String connType;
    private String connUrl;
    private int contentId;
    private String contentName;
    private String copyright;//版权
    private int curPrice;//当前价格
    /**
     * Boxed, so it can be null. getDiscountInt depends on that case.
     */
    private Double discount;//折扣
    /**
     * Primitive, so it reads 0.0 when absent. Both isFullDiscount and getFullDiscountString scale
     * it by ten.
     */
    private double fullDiscount;
    private String imgUrl;//封面
    private String isDiscount;//是否打折
    private String isFee;//是否收费
    private String isFullDiscount;
    private String isJump;//是否跳转
    private String isMember;
    private String isRack;
    private String jumpParam;//跳转参数
    private String notes;//介绍
    private int oriPrice;//原价格
    private int resourceId;
    private String showTag;

    /**
     * Scales the fraction to a tenths figure and drops ".0" when the result is whole. For example,
     * 0.5 gives 5.0, which equals its int cast 5, so the result is "5". A value of 0.75 gives 7.5,
     * which differs from its cast 7, so it goes through NumberUtils.format with one fraction digit
     * and gives "7.5".
     */
    public String getFullDiscountString() {
        double d = fullDiscount * 10;
        // The cast truncates toward zero. The equality test below then decides whether any
        // fraction remains.
        int integer = (int) d;
        if (d == integer) {
            return String.valueOf(integer);
        } else {
            return NumberUtils.format(d, 1);
        }

    }

    /**
     * True only when isJump is exactly "1". Null or other values give false.
     */
    public boolean canJump() {
        return TextUtils.equals(isJump, "1");
    }

    public String getAuthorId() {
        return authorId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getBlurryImgUrl() {
        return blurryImgUrl;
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

    public String getCopyright() {
        return copyright;
    }

    public int getCurPrice() {
        return curPrice;
    }

    /**
     * Multiplies the fraction by ten and truncates, so 0.75 gives 7. If discount is null, unboxing
     * throws a NullPointerException, which the catch turns into 0.
     */
    public int getDiscountInt() {
        try {
            return (int) (discount * 10);
        } catch (Exception e) {
            return 0;
        }
    }

    public String getImgUrl() {
        return imgUrl;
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

    public String getNotes() {
        return notes;
    }

    public int getOriPrice() {
        return oriPrice;
    }

    public int getResourceId() {
        return resourceId;
    }

    public String getShowTag() {
        return showTag;
    }

    /**
     * Reads the same isFee string as isLimitFree. "0" means free here and "2" means limited free,
     * so at most one of the two is true.
     */
    public boolean isFree() {
        return TextUtils.equals(isFee, "0");
    }

    /**
     * Needs both the flag "1" and a nonzero fullDiscount. A flagged item that has no discount
     * value therefore reads as false.
     */
    public boolean isFullDiscount() {
        return TextUtils.equals(isFullDiscount, "1") && fullDiscount != 0;
    }

    /**
     * Also needs getDiscountInt above 0. A null discount, or one below 0.1 such as 0.05 (which
     * truncates to 0), makes this false even when isDiscount is "1".
     */
    public boolean isLimitDiscount() {
        return TextUtils.equals(isDiscount, "1") && getDiscountInt() > 0;
    }


    public boolean isLimitFree() {
        return TextUtils.equals(isFee, "2");
    }

    /**
     * True only when bookType is exactly "2".
     */
    public boolean isManga() {
        return TextUtils.equals(bookType, "2");
    }

    public boolean isMember() {
        return TextUtils.equals(isMember, "1");
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setBlurryImgUrl(String blurryImgUrl) {
        this.blurryImgUrl = blurryImgUrl;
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

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public void setCurPrice(int curPrice) {
        this.curPrice = curPrice;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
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

    public void setOriPrice(int oriPrice) {
        this.oriPrice = oriPrice;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public void setShowTag(String showTag) {
        this.showTag = showTag;
    }

    @Override
    public String toString() {
        return "LibraryItem{" +
                "contentId=" + contentId +
                ", resourceId=" + resourceId +
                ", contentName='" + contentName + '\'' +
                ", copyright='" + copyright + '\'' +
                ", notes='" + notes + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", connUrl='" + connUrl + '\'' +
                ", blurryImgUrl='" + blurryImgUrl + '\'' +
                ", authorId='" + authorId + '\'' +
                ", authorName='" + authorName + '\'' +
                ", isJump='" + isJump + '\'' +
                ", connType='" + connType + '\'' +
                ", jumpParam='" + jumpParam + '\'' +
                ", isRack='" + isRack + '\'' +
                ", showTag='" + showTag + '\'' +
                ", isFee='" + isFee + '\'' +
                ", isDiscount='" + isDiscount + '\'' +
                ", discount=" + discount +
                ", oriPrice=" + oriPrice +
                ", curPrice=" + curPrice +
                ", isMember='" + isMember + '\'' +
                '}';
    }
}
