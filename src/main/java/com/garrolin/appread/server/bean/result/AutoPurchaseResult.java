/*
 * Wraps a list of Purchase entries under the name switchList, read and written through one getter
 * and one setter; the list is null until set.
 */
package com.garrolin.appread.server.bean.result;

import com.garrolin.appread.server.bean.Purchase;

import java.util.ArrayList;

/**
 * 自动购买
 */
public class AutoPurchaseResult {
    private ArrayList<Purchase> switchList;

    public ArrayList<Purchase> getSwitchList() {
        return switchList;
    }

    public void setSwitchList(ArrayList<Purchase> switchList) {
        this.switchList = switchList;
    }
}
