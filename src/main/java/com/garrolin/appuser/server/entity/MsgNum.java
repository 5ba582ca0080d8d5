/*
 * Carries only the unread count; there are getters and no setters.
 */
package com.garrolin.appuser.server.entity;

/** Unread notices (notice/getUnreadNum). */
public class MsgNum {
    private int unreadNum;

    public int getUnreadNum() {
        return unreadNum;
    }

}
