/*
 * Holds one card id, fixed by the constructor with no setter.
 */
package com.garrolin.appuser.server.requests;

public class SetCardRequests {
    private int cardId;

    public SetCardRequests(int cardId) {
        this.cardId = cardId;
    }
}
