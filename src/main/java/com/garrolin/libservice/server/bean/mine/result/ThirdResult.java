/*
 * Holds one ThirdInfo under the name otherAccount, null until set; the getter and setter pass the
 * reference through without checks.
 */
package com.garrolin.libservice.server.bean.mine.result;

import com.garrolin.libservice.server.bean.mine.ThirdInfo;

public class ThirdResult {
    private ThirdInfo otherAccount;

    public ThirdInfo getOtherAccount() {
        return otherAccount;
    }

    public void setOtherAccount(ThirdInfo otherAccount) {
        this.otherAccount = otherAccount;
    }
}
