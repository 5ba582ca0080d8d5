/*
 * Holds a user id and an isFirst string from a login response, with isFirst also readable as a
 * boolean.
 */
package com.garrolin.libservice.server.bean;

import android.text.TextUtils;

public class LoginActive {

    private int cmUserId;
    private String isFirst;

    public int getCmUserId() {
        return cmUserId;
    }

    public String getIsFirst() {
        return isFirst;
    }

    /**
     * Only the exact string "1" gives true; null, "0" or any other value gives false.
     */
    public boolean isFirst() {
        return TextUtils.equals(isFirst, "1");
    }

    public void setCmUserId(int cmUserId) {
        this.cmUserId = cmUserId;
    }

    public void setIsFirst(String isFirst) {
        this.isFirst = isFirst;
    }
}
