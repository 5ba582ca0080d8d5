package com.garrolin.apphub.server.bean;

import android.text.TextUtils;

/** An order a channel's feed can be read in: its label, the value sent back as searchType, default "1". */
public class ChannelSortItem {
    private String text;
    private String value;
    private String isDefault;

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }

    public boolean isDefault() {
        return TextUtils.equals(isDefault, "1");
    }
}
