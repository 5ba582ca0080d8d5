package com.garrolin.appuser.server.entity;

/** A coupon (coupon/findList): its amount, what is left and when it lapses. */
public class Coupon {
    private String couponName;
    private int couponCount;
    private int balance;
    private String expireTime;

    public String getCouponName() {
        return couponName;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public int getBalance() {
        return balance;
    }

    public String getExpireTime() {
        return expireTime;
    }

}
