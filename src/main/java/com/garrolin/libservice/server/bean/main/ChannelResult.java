/*
 * Carries one page of channel data as received: a channel string, a level and page string, and a
 * list of Channel entries. It only stores values, and none of them are checked or converted.
 */
package com.garrolin.libservice.server.bean.main;

import java.util.ArrayList;

public class ChannelResult {
    private String channel;
    /**
     * Stays null until set. The getter hands back this same list, so changes a caller makes to it
     * show here.
     */
    private ArrayList<Channel> channelList;
    private String level;
    private String page;

    public String getChannel() {
        return channel;
    }

    public ArrayList<Channel> getChannelList() {
        return channelList;
    }

    public String getLevel() {
        return level;
    }

    public String getPage() {
        return page;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setChannelList(ArrayList<Channel> channelList) {
        this.channelList = channelList;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setPage(String page) {
        this.page = page;
    }
}
