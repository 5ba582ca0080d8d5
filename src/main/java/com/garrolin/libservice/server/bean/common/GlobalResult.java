package com.garrolin.libservice.server.bean.common;

/**
 * One global setting (global/getValueByKey): its value as text.
 */
public class GlobalResult {
    private String value;

    public String getValue() {
        return value;
    }
}
