/*
 * Holds two int tier values and a boolean, starting at 0 and false until set; the boolean field
 * isWx is read by isWx() and written by setWx.
 */
package com.garrolin.libservice.server.bean.pay;

public class VipPay {
    private int gearId;
    private int gearType;
    private boolean isWx;

    public int getGearId() {
        return gearId;
    }

    public int getGearType() {
        return gearType;
    }

    public boolean isWx() {
        return isWx;
    }

    public void setGearId(int gearId) {
        this.gearId = gearId;
    }

    public void setGearType(int gearType) {
        this.gearType = gearType;
    }

    public void setWx(boolean wx) {
        isWx = wx;
    }
}
