package com.garrolin.libservice.server.request;

/**
 * The carrier one-key login token (login/verify).
 */
public class VerifyRequest {
    private String token;

    public VerifyRequest(String token) {
        this.token = token;
    }
}
