/*
 * Pairs a string resource id with a list of integer target ids and exposes both through getters
 * and setters.
 */
package com.garrolin.appuser.server.requests;

import java.util.ArrayList;

public class InsertGroupRequests {

    private String resourceId;
    private ArrayList<Integer> targetIdList;

    /**
     * The list is stored by reference, not copied, so later changes by the caller show up here and
     * in what getTargetIdList returns.
     */
    public InsertGroupRequests(String resourceId, ArrayList<Integer> targetIdList) {
        this.resourceId = resourceId;
        this.targetIdList = targetIdList;
    }

    public String getResourceId() {
        return resourceId;
    }

    public ArrayList<Integer> getTargetIdList() {
        return targetIdList;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public void setTargetIdList(ArrayList<Integer> targetIdList) {
        this.targetIdList = targetIdList;
    }
}
