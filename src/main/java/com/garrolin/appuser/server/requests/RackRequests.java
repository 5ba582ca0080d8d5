/*
 * Wraps a single int rack id with a getter and setter, storing any value as passed.
 */
package com.garrolin.appuser.server.requests;

public class RackRequests {

    private int rackId;

    public RackRequests(int rackId) {
        this.rackId = rackId;
    }

    public int getRackId() {
        return rackId;
    }

    public void setRackId(int rackId) {
        this.rackId = rackId;
    }
}
