package com.garrolin.appuser.server.requests;

/** The books of one group (same path as the shelf, bookrack/getUserBookRackList). */
public class GroupDetailRequests {
    private int groupId;

    public GroupDetailRequests(int groupId) {
        this.groupId = groupId;
    }
}
