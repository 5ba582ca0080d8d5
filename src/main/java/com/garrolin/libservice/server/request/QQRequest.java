package com.garrolin.libservice.server.request;

/**
 * The QQ access token, to sign in (login/qq) or to bind QQ.
 */
public class QQRequest {
    private String token;

    public QQRequest(String token) {
        this.token = token;
    }
}
