/*
 * Holds one group name, given to the constructor and never changed afterwards.
 */
package com.garrolin.appuser.server.requests;

public class AddGroupRequests {
    private String groupName;

    public AddGroupRequests(String groupName) {
        this.groupName = groupName;
    }
}
