package com.garrolin.libservice.server.bean.mine;

/**
 * The signed-in session of a login reply (LoginResult.userInfo): the token later requests carry.
 */
public class LoginInfo {
    private String token;

    public String getToken() {
        return token;
    }
}
