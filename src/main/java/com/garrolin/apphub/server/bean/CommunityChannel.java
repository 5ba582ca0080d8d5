package com.garrolin.apphub.server.bean;

import android.text.TextUtils;

/** A community tab (postchannel/getChannelList): shown first when isDefault is "1"; isJump "1" marks the tab event 16 opens. */
public class CommunityChannel {
    private int channelId;
    private String channelName;
    private String isDefault;
    private String isJump;

    public CommunityChannel(String channelName) {
        this.channelName = channelName;
    }

    public int getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public boolean isDefault() {
        return TextUtils.equals(isDefault, "1");
    }

    public boolean isJump() {
        return TextUtils.equals(isJump, "1");
    }
}
