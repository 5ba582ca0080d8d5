package com.garrolin.libservice.server.bean.mine;

import android.text.TextUtils;

/**
 * The user's profile (UserResult.cmUser), kept by UserInfoManager. sex is "1" for a boy reader,
 * "2" for a girl reader, empty while not chosen.
 */
public class User {
    private String cmUserId;
    private String oid;
    private String nickName;
    private String imgUrl;
    private String frame;
    private String sex;
    private String readerLevelCode;
    private String readerLevelName;
    private String vipLevelCode;

    public String getCmUserId() {
        return cmUserId;
    }

    public String getOid() {
        return oid;
    }

    public String getNickName() {
        return nickName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getFrame() {
        return frame;
    }

    /** Boy unless the user chose girl: without a choice the app stays in its default boy mode. */
    public boolean isBoy() {
        return !TextUtils.equals(sex, "2");
    }

    public String getReaderLevelCode() {
        return readerLevelCode;
    }

    public String getReaderLevelName() {
        return readerLevelName;
    }

    public String getVipLevelCode() {
        return vipLevelCode;
    }
}
