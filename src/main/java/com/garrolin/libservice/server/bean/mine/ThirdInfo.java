package com.garrolin.libservice.server.bean.mine;

/**
 * The accounts bound to the user (ThirdResult.otherAccount); an empty text means not bound.
 */
public class ThirdInfo {
    private String oid;
    private String phone;
    private String qq;
    private String wechat;

    public String getOid() {
        return oid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getQq() {
        return qq;
    }

    public String getWechat() {
        return wechat;
    }
}
