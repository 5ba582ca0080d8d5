/*
 * Wraps a text mute flag and reads it as a ban state.
 */
package com.garrolin.apphub.server.results;

import android.text.TextUtils;

public class BanResult {

    private String isMute;

    public String getIsMute() {
        return isMute;
    }

    /**
     * Null or anything but "1" gives false.
     */
    public boolean isBan() {
        return TextUtils.equals(isMute, "1");
    }

    public void setIsMute(String isMute) {
        this.isMute = isMute;
    }
}
