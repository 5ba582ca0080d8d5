/*
 * Result holder carrying one UserAccount in the field accountInfo, read and replaced through a
 * plain getter and setter.
 */
package com.garrolin.libservice.server.bean.reading.result;

import com.garrolin.libservice.server.bean.mine.UserAccount;

public class DiscountResult {
    private UserAccount accountInfo;

    public UserAccount getAccountInfo() {
        return accountInfo;
    }

    public void setAccountInfo(UserAccount accountInfo) {
        this.accountInfo = accountInfo;
    }
}
