/*
 * Describes one purchasable tier as a mutable holder with two derived views. getPrice turns
 * presentPrice into text after integer division by 100, and getTotal sums the two counts; every
 * other member is a plain get or set.
 */
package com.garrolin.libservice.server.bean.pay;

/**
 * 充值项
 */
public class ChargeItem {
    /** 档位type */
    private String gearType;
    /** 档位id */
    private String gearId;
    /** 原价 */
    private int originalPrice;
    /** 现价 */
    private int presentPrice;
    private String comboText;
    /** 货币数量 */
    private int currencyCount;
    /** 代金券数量 */
    private int couponCount;

    private String sign;
    /**
     * Starts false; only setClickState changes it, and nothing here reads it besides isClickState.
     */
    private boolean clickState;

    public ChargeItem() {
    }

    public String getComboText() {
        return comboText;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public int getCurrencyCount() {
        return currencyCount;
    }

    public String getGearId() {
        return gearId;
    }

    public String getGearType() {
        return gearType;
    }

    public int getOriginalPrice() {
        return originalPrice;
    }

    public int getPresentPrice() {
        return presentPrice;
    }

    /**
     * Integer division truncates toward zero, so presentPrice 1999 gives "19", 50 gives "0" and
     * -150 gives "-1"; originalPrice plays no part here.
     */
    public String getPrice() {
        return String.valueOf(presentPrice / 100);
    }

    public String getSign() {
        return sign;
    }

    /**
     * This is plain int addition, so a sum past Integer.MAX_VALUE wraps negative; currencyCount
     * 100 plus couponCount 20 gives 120.
     */
    public int getTotal() {
        return currencyCount + couponCount;
    }

    public boolean isClickState() {
        return clickState;
    }

    public void setClickState(boolean clickState) {
        this.clickState = clickState;
    }

    public void setComboText(String comboText) {
        this.comboText = comboText;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    public void setCurrencyCount(int currencyCount) {
        this.currencyCount = currencyCount;
    }

    public void setGearId(String gearId) {
        this.gearId = gearId;
    }

    public void setGearType(String gearType) {
        this.gearType = gearType;
    }

    public void setOriginalPrice(int originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPresentPrice(int presentPrice) {
        this.presentPrice = presentPrice;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
