package com.garrolin.libservice.server.impl.bean;

/**
 * An order's answer (order/consume): code "102" when the balance is too low.
 */
public class CodeResult {
    private String code;

    public String getCode() {
        return code;
    }
}
