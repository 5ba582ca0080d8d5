package com.garrolin.appmsg.server.entity;

/**
 * One reader in a lucky bag's ranking, with the 代币 they got from it.
 */
public class BonusUser {
    private int cmUserId;
    private String nickName;
    private String imgUrl;
    private int count;

    public int getCmUserId() {
        return cmUserId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getCount() {
        return count;
    }
}
