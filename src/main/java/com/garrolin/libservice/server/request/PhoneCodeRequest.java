package com.garrolin.libservice.server.request;

/**
 * Asks an SMS code for a phone number (login/getPhoneCode); type "1".
 */
public class PhoneCodeRequest {
    private String phone;
    private String type;

    public PhoneCodeRequest(String phone, String type) {
        this.phone = phone;
        this.type = type;
    }
}
