package com.garrolin.libservice.server.request;

/**
 * The page whose pop-up ads are asked (recommend/getPopByPageType): pageType 1 shelf, 2 home, 4 splash.
 */
public class PopRequest {
    private int pageType;

    public PopRequest(int pageType) {
        this.pageType = pageType;
    }
}
