package com.garrolin.libservice.server.request;

/**
 * The book type ("1" novel ...) whose rank configuration is asked.
 */
public class ContentTypeRequest {
    private String bookType;

    public ContentTypeRequest(String bookType) {
        this.bookType = bookType;
    }
}
