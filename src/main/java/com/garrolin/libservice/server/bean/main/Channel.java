package com.garrolin.libservice.server.bean.main;

/**
 * One bookstore channel (a tab of the library page).
 */
public class Channel {
    private int channelId;
    private String channelName;

    public int getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }
}
