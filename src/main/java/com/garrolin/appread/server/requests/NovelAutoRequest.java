/*
 * Carries a setting for an automatic switch: the switch type, the id of the resource it applies to
 * and an isOpen flag, all as strings. The constructor sets all three, and nothing here checks
 * their values.
 */
package com.garrolin.appread.server.requests;

public class NovelAutoRequest {
    private String switchType;
    private String resourceId;
    private String isOpen;

    public NovelAutoRequest(String switchType, String resourceId, String isOpen) {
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
