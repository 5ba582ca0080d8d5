package com.garrolin.libservice.server.bean.mine;

import android.text.TextUtils;

/**
 * The user's account (AccountResult/DiscountResult.accountInfo), kept by UserInfoManager: coin
 * balances (total = currency + coupon), the VIP level and its price factor (discount "0.9" = 10%
 * off, "1.0" = none), the month and recommendation tickets, and the annual membership (isVip "1",
 * its type comboType and end date expireDate).
 */
public class UserAccount {
    private int accountId;
    private int currencyBalance;
    private int couponBalance;
    private int total;
    private String discount;
    private String vipLevelCode;
    private String vipLevelName;
    private String monthCount;
    private String dayCount;
    private int quotaCount;
    private String isVip;
    private String comboType;
    private String expireDate;

    public int getAccountId() {
        return accountId;
    }

    public int getCurrencyBalance() {
        return currencyBalance;
    }

    public int getCouponBalance() {
        return couponBalance;
    }

    public int getTotal() {
        return total;
    }

    public String getDiscount() {
        return discount;
    }

    /** The price factor as a number; 1.0 (no discount) when it is missing or not a number. */
    public double getDiscountDouble() {
        try {
            return Double.parseDouble(discount);
        } catch (RuntimeException e) {
            return 1.0;
        }
    }

    public boolean hasDiscount() {
        return getDiscountDouble() < 1.0;
    }

    public String getVipLevelCode() {
        return vipLevelCode;
    }

    public String getVipLevelName() {
        return vipLevelName;
    }

    public String getMonthCount() {
        return monthCount;
    }

    public int getMonthCountInt() {
        return toInt(monthCount);
    }

    public String getDayCount() {
        return dayCount;
    }

    public int getDayCountInt() {
        return toInt(dayCount);
    }

    public int getQuotaCount() {
        return quotaCount;
    }

    public boolean isVip() {
        return TextUtils.equals(isVip, "1");
    }

    public String getComboType() {
        return comboType;
    }

    public String getExpireDate() {
        return expireDate;
    }

    private static int toInt(String value) {
        try {
            return (int) Double.parseDouble(value);
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
