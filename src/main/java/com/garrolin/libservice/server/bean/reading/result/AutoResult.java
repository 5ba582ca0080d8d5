/*
 * Wraps a server flag in which only the string "1" means auto subscribe is on; any other value,
 * including null, reads as off.
 */
package com.garrolin.libservice.server.bean.reading.result;

import android.text.TextUtils;

public class AutoResult {
    private String isOpen;

    public boolean isAutoSubscribe() {
        return TextUtils.equals(isOpen, "1");
    }

    public String getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
    }
}
