package com.garrolin.appuser.server.entity;

import android.text.TextUtils;

/** An avatar frame (frame/getFrameList); frameId -1 stands for "no frame", isGot "1" when owned. */
public class UserFrame {
    private int frameId;
    private String frameName;
    private String imgUrl;
    private String isGot;

    public UserFrame(int frameId) {
        this.frameId = frameId;
    }

    public int getFrameId() {
        return frameId;
    }

    public String getFrameName() {
        return frameName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public boolean isGot() {
        return TextUtils.equals(isGot, "1");
    }
}
