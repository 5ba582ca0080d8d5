/*
 * Holds one gift entry's fields in a plain mutable bean with a getter and a setter for each field.
 * Most getters return the field as stored; getType instead converts the string gift type to an
 * int. clickState is a flag kept alongside the entry data and changed only through its setter.
 */
package com.garrolin.appread.server.bean;

import android.text.TextUtils;

public class ItemGift {

    private String createBy;
    private String createTime;
    private String createUserId;
    private int giftId;
    private String giftName;
    /**
     * Kept as text; getType parses it to an int when asked.
     */
    private String giftType;
    private String imgUrl;
    private String isDelete;
    private int price;
    private String remark;
    private int sortNum;
    private int ticketCount;
    private String updateBy;
    private String updateTime;
    private int updateUserId;
    /**
     * Not filled from any other field here; it changes only through setClickState and is read by
     * isClickState.
     */
    private boolean clickState;

    public Object getCreateBy() {
        return createBy;
    }

    public Object getCreateTime() {
        return createTime;
    }

    public Object getCreateUserId() {
        return createUserId;
    }

    public int getGiftId() {
        return giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftType() {
        return giftType;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public int getPrice() {
        return price;
    }

    public String getRemark() {
        return remark;
    }

    public int getSortNum() {
        return sortNum;
    }

    public int getTicketCount() {
        return ticketCount;
    }

    /**
     * Parses giftType as an int, treating null or empty as "1"; e.g. "3" gives 3 and null gives 1,
     * while a non-numeric value such as "a" makes Integer.parseInt throw NumberFormatException.
     */
    public int getType() {
        return Integer.parseInt(TextUtils.isEmpty(giftType) ? "1" : giftType);
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getUpdateUserId() {
        return updateUserId;
    }

    public boolean isClickState() {
        return clickState;
    }

    public void setClickState(boolean clickState) {
        this.clickState = clickState;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    /**
     * Any string is accepted here; whether it parses is only checked when getType is called.
     */
    public void setGiftType(String giftType) {
        this.giftType = giftType;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public void setTicketCount(int ticketCount) {
        this.ticketCount = ticketCount;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUserId(int updateUserId) {
        this.updateUserId = updateUserId;
    }
}
