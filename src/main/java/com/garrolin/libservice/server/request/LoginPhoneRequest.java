package com.garrolin.libservice.server.request;

/**
 * Signs in with a phone number and its SMS code (login/phone).
 */
public class LoginPhoneRequest {
    private String phone;
    private String code;

    public LoginPhoneRequest(String phone, String code) {
        this.phone = phone;
        this.code = code;
    }
}
