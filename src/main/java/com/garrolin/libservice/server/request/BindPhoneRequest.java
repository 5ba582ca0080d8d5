package com.garrolin.libservice.server.request;

/**
 * A phone number and its SMS code, to bind it (user/bindPhone) or to check it (login/vertifyPhone).
 */
public class BindPhoneRequest {
    private String phone;
    private String code;

    public BindPhoneRequest(String phone, String code) {
        this.phone = phone;
        this.code = code;
    }
}
