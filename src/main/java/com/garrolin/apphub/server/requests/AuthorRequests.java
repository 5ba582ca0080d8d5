package com.garrolin.apphub.server.requests;

/**
 * An author's page (user/home) by author id.
 */
public class AuthorRequests {
    private String authorId;

    public AuthorRequests(String authorId) {
        this.authorId = authorId;
    }
}
