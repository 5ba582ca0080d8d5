/*
 * Wraps one UserAccount reference, null until setAccountInfo stores it; getAccountInfo returns
 * that same reference without checks.
 */
package com.garrolin.libservice.server.bean.mine.result;

import com.garrolin.libservice.server.bean.mine.UserAccount;

public class AccountResult {

    private UserAccount accountInfo;

    public UserAccount getAccountInfo() {
        return accountInfo;
    }

    public void setAccountInfo(UserAccount accountInfo) {
        this.accountInfo = accountInfo;
    }
}
