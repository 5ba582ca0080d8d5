/*
 * Plain holder for three string values, a switch type, a resource id and an open flag, each with a
 * getter and setter and no checks, so null or any text is kept as given.
 */
package com.garrolin.appuser.server.requests;

public class AutoRequests {

    private String isOpen;
    private String resourceId;
    private String switchType;

    /**
     * Argument order is switchType, resourceId, isOpen, the reverse of the field order.
     */
    public AutoRequests(String switchType, String resourceId, String isOpen) {
        this.switchType = switchType;
        this.resourceId = resourceId;
        this.isOpen = isOpen;
    }

    public String getIsOpen() {
        return isOpen;
    }

    public String getResourceId() {
        return resourceId;
    }

    public String getSwitchType() {
        return switchType;
    }

    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public void setSwitchType(String switchType) {
        this.switchType = switchType;
    }
}
