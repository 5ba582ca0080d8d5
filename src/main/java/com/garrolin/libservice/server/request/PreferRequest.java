package com.garrolin.libservice.server.request;

/**
 * The reading preference categories (prefer/updatePrefer), comma-separated ids: boy categories
 * with type "1", or girl categories with type "2".
 */
public class PreferRequest {
    private String preferClassifyId;
    private String preferClassifyIdGirl;
    private String type;

    public PreferRequest(String preferClassifyId, String preferClassifyIdGirl, String type) {
        this.preferClassifyId = preferClassifyId;
        this.preferClassifyIdGirl = preferClassifyIdGirl;
        this.type = type;
    }
}
