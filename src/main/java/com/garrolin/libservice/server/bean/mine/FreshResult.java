package com.garrolin.libservice.server.bean.mine;

import android.text.TextUtils;

/**
 * The new-user gift state (newbie/isNewbieReceive): isFresh "1" while the gift is still to take,
 * showDot "1" to mark the entry with a red dot.
 */
public class FreshResult {
    private String isFresh;
    private String showDot;

    public boolean isFresh() {
        return TextUtils.equals(isFresh, "1");
    }

    public boolean showDot() {
        return TextUtils.equals(showDot, "1");
    }
}
