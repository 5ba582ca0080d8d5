/*
 * Carries a thumb action as a type string plus the id of the resource it targets. Neither value is
 * checked here, so the meaning of each thumb type is decided by whatever receives the request.
 */
package com.garrolin.appread.server.requests;

public class SegmentThumbRequest {
    private String thumbType;
    private String resourceId;

    public SegmentThumbRequest(String thumbType, String resourceId) {
        this.thumbType = thumbType;
        this.resourceId = resourceId;
    }

    public String getResourceId() {
        return resourceId;
    }

    public String getThumbType() {
        return thumbType;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public void setThumbType(String thumbType) {
        this.thumbType = thumbType;
    }
}
