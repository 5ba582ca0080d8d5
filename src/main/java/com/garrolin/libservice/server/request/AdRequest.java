package com.garrolin.libservice.server.request;

/**
 * Asks whether an ad place shows an ad (adconfig/getAdShowStatus).
 */
public class AdRequest {
    private String adId;

    public AdRequest(String adId) {
        this.adId = adId;
    }
}
