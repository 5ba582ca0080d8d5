package com.garrolin.libservice.server.request;

/**
 * The reader's side (prefer/updatePrefer): sex "1" boy, "2" girl.
 */
public class SexPreferRequest {
    private String sex;

    public SexPreferRequest(String sex) {
        this.sex = sex;
    }
}
