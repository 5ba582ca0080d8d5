package com.garrolin.libservice.server.bean.mine;

import android.text.TextUtils;

/**
 * A decoration card of the user's card list: owned (isGot "1") for some days or for ever
 * (isForever "1"), in use (isUsing "1"). The screen adds a "no card" entry with cardId -1.
 */
public class UserCard {
    private int cardId;
    private String cardName;
    private String imgUrl;
    private String previewImgUrl;
    private String colorCode;
    private int days;
    private String isGot;
    private String isForever;
    private String isUsing;

    public UserCard(int cardId) {
        this.cardId = cardId;
    }

    public int getCardId() {
        return cardId;
    }

    public String getCardName() {
        return cardName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getPreviewImgUrl() {
        return previewImgUrl;
    }

    public String getColorCode() {
        return colorCode;
    }

    public int getDays() {
        return days;
    }

    public boolean isGot() {
        return TextUtils.equals(isGot, "1");
    }

    public boolean isForever() {
        return TextUtils.equals(isForever, "1");
    }

    public boolean isUsing() {
        return TextUtils.equals(isUsing, "1");
    }
}
