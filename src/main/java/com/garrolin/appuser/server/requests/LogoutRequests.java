/*
 * Holds one token string, fixed by the constructor with no setter.
 */
package com.garrolin.appuser.server.requests;

public class LogoutRequests {
    private String token;

    public LogoutRequests(String token) {
        this.token = token;
    }
}
