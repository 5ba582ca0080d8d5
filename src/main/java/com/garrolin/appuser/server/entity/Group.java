package com.garrolin.appuser.server.entity;

/** A shelf group (bookrack/getRackGroupListByUser): its rack id, name and number of books. */
public class Group {
    private String rackId;
    private String groupName;
    private int bookCount;

    public String getRackId() {
        return rackId;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getBookCount() {
        return bookCount;
    }
}
