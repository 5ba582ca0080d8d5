/*
 * Holds one string, hume_channel_id, whose field name keeps its snake-case form, with a getter and
 * setter.
 */
package com.garrolin.libservice.server.bean.common;

public class HumeChannel {

    private String hume_channel_id;

    public String getHume_channel_id() {
        return hume_channel_id;
    }

    public void setHume_channel_id(String hume_channel_id) {
        this.hume_channel_id = hume_channel_id;
    }
}
