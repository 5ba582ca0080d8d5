package com.garrolin.appmsg.server.entity;

/**
 * A lucky-bag notice: who sent the bag, its words, what the reader got or why not
 * (receiveString), and whether it can still be opened (isClick "1").
 */
public class MsgBag {
    private String bagId;
    private int sendUserId;
    private String sendUserName;
    private String sendUserImgUrl;
    private String noticeContent;
    private String receiveString;
    private String beginTime;
    private String isClick;

    public String getBagId() {
        return bagId;
    }

    public int getSendUserId() {
        return sendUserId;
    }

    public String getSendUserName() {
        return sendUserName;
    }

    public String getSendUserImgUrl() {
        return sendUserImgUrl;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    public String getReceiveString() {
        return receiveString;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public boolean canClick() {
        return "1".equals(isClick);
    }
}
