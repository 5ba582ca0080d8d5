/*
 * Holds one LoginInfo under the name userInfo; it is null until set and returned as stored.
 */
package com.garrolin.libservice.server.bean.mine.result;

import com.garrolin.libservice.server.bean.mine.LoginInfo;

public class LoginResult {
    private LoginInfo userInfo;

    public LoginInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(LoginInfo userInfo) {
        this.userInfo = userInfo;
    }
}
