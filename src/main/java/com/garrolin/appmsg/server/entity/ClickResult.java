package com.garrolin.appmsg.server.entity;

/**
 * What opening a lucky bag gave: the 代币 received.
 */
public class ClickResult {
    private int receiveCount;

    public int getReceiveCount() {
        return receiveCount;
    }
}
