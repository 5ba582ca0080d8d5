package com.garrolin.libservice.server.bean.mine;

import android.text.TextUtils;

/**
 * A user's home page (user/home): profile, role (userRole "2" author, "3" official, "4" operator),
 * sex ("1" boy, "2" girl, "0" secret), whether the viewer follows the user (isAtt "1") and whether
 * the user is banned (isBan "1").
 */
public class UserPage {
    private int cmUserId;
    private String oid;
    private String nickName;
    private String imgUrl;
    private String frame;
    private String background;
    private String notes;
    private String sex;
    private String userRole;
    private String roleId;
    private String isAtt;
    private String isBan;

    public int getCmUserId() {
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

    public String getBackground() {
        return background;
    }

    public String getNotes() {
        return notes;
    }

    public String getSex() {
        return sex;
    }

    public String getSexString() {
        if (TextUtils.equals(sex, "1")) return "男";
        if (TextUtils.equals(sex, "2")) return "女";
        return "保密";
    }

    public String getUserRole() {
        return userRole;
    }

    public boolean isAuthor() {
        return TextUtils.equals(userRole, "2");
    }

    /** The author id of an author's page. */
    public String getRoleId() {
        return roleId;
    }

    public boolean isFollow() {
        return TextUtils.equals(isAtt, "1");
    }

    public void setIsAtt(String isAtt) {
        this.isAtt = isAtt;
    }

    public boolean isBan() {
        return TextUtils.equals(isBan, "1");
    }
}
