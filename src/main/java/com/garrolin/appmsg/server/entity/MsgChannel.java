package com.garrolin.appmsg.server.entity;

/**
 * One channel of the message centre: its kind of notices (noticeType), its latest notice and how
 * many are unread.
 */
public class MsgChannel {
    private int channelId;
    private String channelName;
    private String noticeType;
    private String lastContent;
    private String lastTime;
    private int lastTimeInt;
    private int unreadNum;

    public int getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getNoticeType() {
        return noticeType;
    }

    public String getLastContent() {
        return lastContent;
    }

    public String getLastTime() {
        return lastTime;
    }

    public int getLastTimeInt() {
        return lastTimeInt;
    }

    public int getUnreadNum() {
        return unreadNum;
    }
}
