package com.garrolin.appread.server.bean;

/**
 * A book with auto-purchase on (switch/getSwitchList): resourceId is the book id.
 */
public class Purchase {
    private String resourceId;
    private String resourceName;
    private String imgUrl;

    public String getResourceId() {
        return resourceId;
    }

    public String getResourceName() {
        return resourceName;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
