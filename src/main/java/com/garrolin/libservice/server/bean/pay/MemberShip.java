/*
 * Pairs an int comboId with a payChannel string. The only constructor needs both, so no instance
 * exists without them, though the setters can change either value later.
 */
package com.garrolin.libservice.server.bean.pay;

public class MemberShip {
    private int comboId;
    private String payChannel;

    public MemberShip(int comboId, String payChannel) {
        this.comboId = comboId;
        this.payChannel = payChannel;
    }

    public int getComboId() {
        return comboId;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public void setComboId(int comboId) {
        this.comboId = comboId;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }
}
