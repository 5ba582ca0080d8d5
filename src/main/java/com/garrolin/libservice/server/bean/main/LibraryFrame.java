/*
 * Describes one recommendation region: its name, icon, remark, style and recommend type, the items
 * it shows, and counters such as the resource count, the show count and a countdown time. Two
 * checks read the activity type string recomActType to tell a limited-time free region from a
 * limited-time discount region. The int fields read 0 until filled.
 */
package com.garrolin.libservice.server.bean.main;

import android.text.TextUtils;

import java.util.List;

public class LibraryFrame {
    /**
     * Has a getter but no setter here, so only direct field filling can change it from 0.
     */
    private int countdownTime;
    private String icon;
    private String name;
    private String recomActType;
    /**
     * Null until set. The getter returns this same list, not a copy.
     */
    private List<LibraryItem> recommendContentList;
    /**
     * Activity code read by isLimitFree ("2") and isLimitDiscount ("3"). It has no accessor of its
     * own.
     */
    private String recommendType;
    private int regionId;
    private String remark;
    private int resourceCount;
    private int showCount;
    private String styleType;

    public int getCountdownTime() {
        return countdownTime;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public List<LibraryItem> getRecommendContentList() {
        return recommendContentList;
    }

    public String getRecommendType() {
        return recommendType;
    }

    public int getRegionId() {
        return regionId;
    }

    public String getRemark() {
        return remark;
    }

    public int getResourceCount() {
        return resourceCount;
    }

    public int getShowCount() {
        return showCount;
    }

    public String getStyleType() {
        return styleType;
    }

    /**
     * True only for the exact code "3". A null type gives false, so a region whose type is neither
     * "2" nor "3" is neither free nor discounted.
     */
    public boolean isLimitDiscount() {
        return TextUtils.equals(recomActType, "3");
    }

    /**
     * True only for the exact code "2". This is a separate code from LibraryItem's isFee value
     * "2".
     */
    public boolean isLimitFree() {
        return TextUtils.equals(recomActType, "2");
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRecommendContentList(List<LibraryItem> recommendContentList) {
        this.recommendContentList = recommendContentList;
    }

    public void setRecommendType(String recommendType) {
        this.recommendType = recommendType;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setResourceCount(int resourceCount) {
        this.resourceCount = resourceCount;
    }

    public void setShowCount(int showCount) {
        this.showCount = showCount;
    }

    public void setStyleType(String styleType) {
        this.styleType = styleType;
    }
}
