package com.garrolin.libservice.server.request;

/**
 * One global setting by its key (global/getValueByKey).
 */
public class GlobalRequest {
    private String key;

    private GlobalRequest(String key) {
        this.key = key;
    }

    /** The home tab setting ("tab"; its value "5" shows the extra home entry). */
    public static GlobalRequest getTabRequest() {
        return new GlobalRequest("tab");
    }
}
