/*
 * Holds one fan record for a book as plain fields with getters and setters: the user's id, names,
 * avatar, frame, sex and role, fan value and rank, fan, reader and VIP level codes and names, plus
 * a combo type and an expiry date. Two derived checks compare string flags with literal codes
 * through TextUtils.equals, which tolerates null. A null or unknown flag reads as false rather
 * than throwing. The int fields read 0 until a setter or a deserializer fills them.
 */
package com.garrolin.libservice.server.bean.hub;

import android.text.TextUtils;

public class UserFans {
    private int bookId;
    private String bookName;
    private int cmUserId;
    private String comboType;
    private String expireDate;
    private int fansId;
    private String fansLevelCode;
    private String fansLevelName;
    private int fansValue;
    private String frame;
    private String imgUrl;
    /**
     * Exposed only through getIsVip and setIsVip, and never read by the isVip() check below.
     */
    private String isVip;
    /**
     * Has no getter or setter in this class, so isVip() is the only way it is read.
     */
    private String isYearVip;
    private String name;
    private String nickName;
    private int rank;
    private String readerLevelCode;
    private String readerLevelName;
    private String sex;
    private String userRole;
    private String vipLevelCode;
    private String vipLevelName;

    /**
     * True only when userRole is exactly the string "2". A null role or any other value, such as
     * "1" or " 2", gives false.
     */
    public boolean fromAuthor() {
        return TextUtils.equals(userRole, "2");
    }

    public int getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public int getCmUserId() {
        return cmUserId;
    }

    public String getComboType() {
        return comboType;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public int getFansId() {
        return fansId;
    }

    public String getFansLevelCode() {
        return fansLevelCode;
    }

    public String getFansLevelName() {
        return fansLevelName;
    }

    public int getFansValue() {
        return fansValue;
    }

    public String getFrame() {
        return frame;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getIsVip() {
        return isVip;
    }

    public String getName() {
        return name;
    }

    public String getNickName() {
        return nickName;
    }

    public int getRank() {
        return rank;
    }

    public String getReaderLevelCode() {
        return readerLevelCode;
    }

    public String getReaderLevelName() {
        return readerLevelName;
    }

    public String getSex() {
        return sex;
    }

    public String getUserRole() {
        return userRole;
    }

    public String getVipLevelCode() {
        return vipLevelCode;
    }

    public String getVipLevelName() {
        return vipLevelName;
    }

    /**
     * Reads isYearVip, not the isVip string field, and is true only for the exact value "1". A
     * null or "0" value gives false.
     */
    public boolean isVip() {
        return TextUtils.equals(isYearVip, "1");
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setCmUserId(int cmUserId) {
        this.cmUserId = cmUserId;
    }

    public void setComboType(String comboType) {
        this.comboType = comboType;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public void setFansId(int fansId) {
        this.fansId = fansId;
    }

    public void setFansLevelCode(String fansLevelCode) {
        this.fansLevelCode = fansLevelCode;
    }

    public void setFansLevelName(String fansLevelName) {
        this.fansLevelName = fansLevelName;
    }

    public void setFansValue(int fansValue) {
        this.fansValue = fansValue;
    }

    public void setFrame(String frame) {
        this.frame = frame;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setReaderLevelCode(String readerLevelCode) {
        this.readerLevelCode = readerLevelCode;
    }

    public void setReaderLevelName(String readerLevelName) {
        this.readerLevelName = readerLevelName;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    public void setVipLevelCode(String vipLevelCode) {
        this.vipLevelCode = vipLevelCode;
    }

    public void setVipLevelName(String vipLevelName) {
        this.vipLevelName = vipLevelName;
    }
}
