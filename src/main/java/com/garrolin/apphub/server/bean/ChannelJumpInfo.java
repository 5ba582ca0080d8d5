package com.garrolin.apphub.server.bean;

import android.text.TextUtils;

/**
 * An entry at the top of a channel's feed: its picture and where a tap goes (RouteJumpHelper's
 * connType, jumpParam, connUrl).
 */
public class ChannelJumpInfo {
    private String imgUrl;
    private String connType;
    private String jumpParam;
    private String connUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getConnType() {
        return connType;
    }

    public String getJumpParam() {
        return jumpParam;
    }

    public String getConnUrl() {
        return connUrl;
    }

    /** An entry without a jump type only shows its picture. */
    public boolean needJump() {
        return !TextUtils.isEmpty(connType);
    }
}
