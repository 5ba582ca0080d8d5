package com.garrolin.libservice.server.bean.mine;

import android.text.TextUtils;

/**
 * The user's membership (UserResult.member), kept by UserInfoManager: isMember "1" or "0".
 */
public class MemberInfo {
    private String isMember;

    public boolean isMember() {
        return TextUtils.equals(isMember, "1");
    }
}
