/*
 * Read-only record of one recharge order: order number, remark, price, currency and coupons
 * credited, and creation time. It has no setters, so every value comes as received.
 */
package com.garrolin.appuser.server.entity;

/** A recharge order (order/recharge/list). */
public class Order {
    private String orderNo;
    private String remark;
    private int price;
    private int currencyCount;
    private int couponCount;
    private String createTime;

    public String getOrderNo() {
        return orderNo;
    }

    public String getRemark() {
        return remark;
    }

    public int getPrice() {
        return price;
    }

    public int getCurrencyCount() {
        return currencyCount;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public String getCreateTime() {
        return createTime;
    }

}
