/*
 * Pairs an int rack id with a group name, both settable after construction.
 */
package com.garrolin.appuser.server.requests;

public class UpdateGroupRequests {

    private String groupName;
    private int rackId;

    /**
     * Takes rackId first, opposite to the field declaration order.
     */
    public UpdateGroupRequests(int rackId, String groupName) {
        this.rackId = rackId;
        this.groupName = groupName;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getRackId() {
        return rackId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setRackId(int rackId) {
        this.rackId = rackId;
    }
}
