package com.garrolin.appread.server.bean.result;

import android.text.TextUtils;

import com.garrolin.libservice.server.bean.reading.Chapter;

public class ReadResult {
    private Chapter chapter;
    private String copyright;
    private String isBuy;
    private String isFee;
    private String price;

    public Chapter getChapter() {
        return chapter;
    }

    public String getCopyright() {
        return copyright;
    }

    public String getIsBuy() {
        return isBuy;
    }

    public String getIsFee() {
        return isFee;
    }

    public String getPrice() {
        return price;
    }

    /**
     * A chapter counts as locked only when it is paid and not bought: isFee "5" with isBuy "0"
     * gives true, and isBuy "1" gives false.
     */
    public boolean isLock() {
        return !isSubscribe() && isPay();
    }

    /**
     * TextUtils.equals handles null, so a null isFee is not equal to "0" and counts as paid.
     */
    public boolean isPay() {
        return !TextUtils.equals(isFee, "0");
    }

    public boolean isSubscribe() {
        return TextUtils.equals(isBuy, "1");
    }

    public void setChapter(Chapter chapter) {
        this.chapter = chapter;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public void setIsBuy(String isBuy) {
        this.isBuy = isBuy;
    }

    public void setIsFee(String isFee) {
        this.isFee = isFee;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
