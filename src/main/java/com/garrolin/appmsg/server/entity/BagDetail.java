package com.garrolin.appmsg.server.entity;

/**
 * A lucky bag: its sender and words, its 代币 and shares (couponCount, bagCount, remaining), what
 * the reader got from it (receiveCount, isReceive "1") and whether it is over (isEnd "1").
 */
public class BagDetail {
    private String bagId;
    private int sendUserId;
    private String sendUserName;
    private String sendUserImgUrl;
    private String noticeContent;
    private int couponCount;
    private int bagCount;
    private int remaining;
    private int receiveCount;
    private String isReceive;
    private String isEnd;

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

    public int getCouponCount() {
        return couponCount;
    }

    public int getBagCount() {
        return bagCount;
    }

    public int getRemaining() {
        return remaining;
    }

    public int getReceiveCount() {
        return receiveCount;
    }

    public String getIsReceive() {
        return isReceive;
    }

    public String getIsEnd() {
        return isEnd;
    }
}
