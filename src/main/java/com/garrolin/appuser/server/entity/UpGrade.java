package com.garrolin.appuser.server.entity;

import android.text.TextUtils;

/**
 * The VIP level from recharges (user/getVipUserInfo): vipLevel ("4" = the top one), the next
 * level's name and the amount still to charge for it (riseValue, in fen); during a campaign
 * (isAction "1", startTime~endTime) actionRiseValue is the campaign's amount.
 */
public class UpGrade {
    private String vipLevel;
    private String vipLevelName;
    private String nextVipLevelName;
    private String riseValue;
    private String isAction;
    private String actionRiseValue;
    private String startTime;
    private String endTime;

    public String getVipLevel() {
        return vipLevel;
    }

    public String getVipLevelName() {
        return vipLevelName;
    }

    public String getNextVipLevelName() {
        return nextVipLevelName;
    }

    public String getRiseValue() {
        return riseValue;
    }

    public boolean inAction() {
        return TextUtils.equals(isAction, "1");
    }

    public String getActionRiseValue() {
        return actionRiseValue;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
