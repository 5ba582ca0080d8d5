package com.garrolin.libservice.server.bean.mine;

/**
 * The signed-in session of a login reply (LoginResult.userInfo): the token later requests carry, and
 * whose account it is (cmUserId).
 */
public class LoginInfo {
    private String token;
    private String cmUserId;

    public String getToken() {
        return token;
    }

    public String getCmUserId() {
        return cmUserId;
    }
}
