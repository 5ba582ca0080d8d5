package com.garrolin.libservice.server.request;

/**
 * The WeChat auth code, to sign in (login/wechat) or to bind WeChat.
 */
public class WXRequest {
    private String code;

    public WXRequest(String code) {
        this.code = code;
    }
}
