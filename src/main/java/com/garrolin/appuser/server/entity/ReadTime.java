package com.garrolin.appuser.server.entity;

/** This week's read time (read/getUserReaderTime); isReceive "0" hides the dot. */
public class ReadTime {
    private int minute;
    private String isReceive;

    public int getMinute() {
        return minute;
    }

    public String getIsReceive() {
        return isReceive;
    }
}
