package com.garrolin.apphub.server.requests;

/**
 * A new topic tag (tag/addTag): its introduction and name.
 */
public class CreateTagRequest {
    private String note;
    private String tagName;

    public CreateTagRequest(String note, String tagName) {
        this.note = note;
        this.tagName = tagName;
    }
}
