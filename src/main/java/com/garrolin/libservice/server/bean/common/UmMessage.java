/*
 * Pairs a display_type string with a PopJump, whose canJump and connection fields describe the
 * jump for the message.
 */
package com.garrolin.libservice.server.bean.common;

public class UmMessage {

    private String display_type;
    private PopJump extra;

    public String getDisplay_type() {
        return display_type;
    }

    public PopJump getExtra() {
        return extra;
    }

    public void setDisplay_type(String display_type) {
        this.display_type = display_type;
    }

    public void setExtra(PopJump extra) {
        this.extra = extra;
    }
}
