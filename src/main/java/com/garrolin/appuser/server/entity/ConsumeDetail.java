/*
 * Read-only record of one chapter's charge: the chapter name, plus the currency and coupons it
 * cost.
 */
package com.garrolin.appuser.server.entity;

/** One chapter of a consumption (order/consume/details/list). */
public class ConsumeDetail {
    private String chapterName;
    private int currencyCount;
    private int couponCount;

    public String getChapterName() {
        return chapterName;
    }

    public int getCurrencyCount() {
        return currencyCount;
    }

    public int getCouponCount() {
        return couponCount;
    }

}
