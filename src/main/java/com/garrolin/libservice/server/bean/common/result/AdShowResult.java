package com.garrolin.libservice.server.bean.common.result;

import android.text.TextUtils;

/**
 * Whether an ad place shows an ad for this user (isShow "1"), and the user's level name for the
 * ad report.
 */
public class AdShowResult {
    private String isShow;
    private String levelName;

    public boolean shouldShow() {
        return TextUtils.equals(isShow, "1");
    }

    public String getLevelName() {
        return levelName;
    }
}
