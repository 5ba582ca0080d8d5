package com.garrolin.appuser.server.requests;

import java.util.ArrayList;

/** Rack ids, for pin, unpin, remove from group and delete from the shelf. */
public class RankTopRequests {
    private ArrayList<Integer> rackIds;

    public RankTopRequests(ArrayList<Integer> rackIds) {
        this.rackIds = rackIds;
    }
}
