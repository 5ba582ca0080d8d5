package com.garrolin.apphub.server.requests;

/**
 * A tag's detail (circle/getTagDetail).
 */
public class TagRequest {
    private String tagId;

    public TagRequest(String tagId) {
        this.tagId = tagId;
    }
}
