/*
 * Holds a ChargeItem list, null until set; the getter returns the same ArrayList, so edits through
 * it show here.
 */
package com.garrolin.libservice.server.bean.pay;

import java.util.ArrayList;

public class ChargeResult {
    private ArrayList<ChargeItem> gearInfoList;

    public ArrayList<ChargeItem> getGearInfoList() {
        return gearInfoList;
    }

    public void setGearInfoList(ArrayList<ChargeItem> gearInfoList) {
        this.gearInfoList = gearInfoList;
    }
}
