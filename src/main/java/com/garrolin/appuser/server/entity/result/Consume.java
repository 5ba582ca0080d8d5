/*
 * Read-only row of the consumption list: book, remark, time, and the currency and coupons spent,
 * plus a flag for whether per-chapter details exist.
 */
package com.garrolin.appuser.server.entity.result;

import android.text.TextUtils;

/** A consumption (order/consume/list); isDetail "1" when it has per-chapter details. */
public class Consume {
    private int orderId;
    private String bookName;
    private String remark;
    private String consumeTime;
    private int currencyCount;
    private int couponCount;
    private String isDetail;

    public int getOrderId() {
        return orderId;
    }

    public String getBookName() {
        return bookName;
    }

    public String getRemark() {
        return remark;
    }

    public String getConsumeTime() {
        return consumeTime;
    }

    public int getCurrencyCount() {
        return currencyCount;
    }

    public int getCouponCount() {
        return couponCount;
    }

    /**
     * Only the exact string "1" gives true; null or any other value reads as having no details.
     */
    public boolean showDetail() {
        return TextUtils.equals(isDetail, "1");
    }
}
