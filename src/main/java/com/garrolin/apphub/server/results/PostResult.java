/*
 * Wraps a text sensitivity flag and reads it as a foul check.
 */
package com.garrolin.apphub.server.results;

import android.text.TextUtils;

public class PostResult {

    private String isSensitive;

    public String getIsSensitive() {
        return isSensitive;
    }

    /**
     * Null or anything but "1" gives false.
     */
    public boolean isFoul(){
        return TextUtils.equals(isSensitive, "1");
    }

    public void setIsSensitive(String isSensitive) {
        this.isSensitive = isSensitive;
    }
}
