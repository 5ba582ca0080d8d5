/*
 * Holds the body of one chat-style message: chat text and content, sender id, name and avatar, a
 * message user id, a bag id with coupon and remaining counts, and a port string. isOwn compares
 * the message's user id with the current user id held by UserInfoManager, which is the only
 * outside state this class reads.
 */
package com.garrolin.libservice.server.bean.main;

import android.text.TextUtils;

import com.garrolin.libservice.helpers.manager.UserInfoManager;

public class MessageBody {
    private int bagId;
    private String chatContent;
    /**
     * Stored as an int but returned as a String by getCmUserId, while setCmUserId takes an int.
     */
    private int cmUserId;
    private String content;
    private int couponCount;
    private String imgUrl;
    private String msg;
    private String nickName;
    private String ownPort;
    private int remaining;
    private int sendUserId;
    private String sendUserImgUrl;
    private String sendUserName;

    public int getBagId() {
        return bagId;
    }

    public String getChatContent() {
        return chatContent;
    }

    /**
     * An unset id reads as "0" because the int field defaults to 0.
     */
    public String getCmUserId() {
        return String.valueOf(cmUserId);
    }

    public String getContent() {
        return content;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getMsg() {
        return msg;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOwnPort() {
        return ownPort;
    }

    public int getRemaining() {
        return remaining;
    }

    public int getSendUserId() {
        return sendUserId;
    }

    public String getSendUserImgUrl() {
        return sendUserImgUrl;
    }

    public String getSendUserName() {
        return sendUserName;
    }

    /**
     * Compares decimal text, so it matches only when the manager's id string has exactly the same
     * characters. For example, cmUserId 42 matches "42" but not "042". A null id from the manager
     * gives false.
     */
    public boolean isOwn() {
        return TextUtils.equals(String.valueOf(cmUserId), UserInfoManager.getInstance().getUserId());
    }

    public void setBagId(int bagId) {
        this.bagId = bagId;
    }

    public void setChatContent(String chatContent) {
        this.chatContent = chatContent;
    }

    public void setCmUserId(int cmUserId) {
        this.cmUserId = cmUserId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOwnPort(String ownPort) {
        this.ownPort = ownPort;
    }

    public void setRemaining(int remaining) {
        this.remaining = remaining;
    }

    public void setSendUserId(int sendUserId) {
        this.sendUserId = sendUserId;
    }

    public void setSendUserImgUrl(String sendUserImgUrl) {
        this.sendUserImgUrl = sendUserImgUrl;
    }

    public void setSendUserName(String sendUserName) {
        this.sendUserName = sendUserName;
    }
}
