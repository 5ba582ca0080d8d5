package com.garrolin.libservice.server.bean.mine;

import android.text.TextUtils;

/**
 * The campaign entries of the Mine tab (UserResult.action): a banner line (left/right texts) shown
 * when showAction is "1", and the invite / friends / invite-code entries with their H5 pages shown
 * when showNewAction is "1".
 */
public class Action {
    private String showAction;
    private String showNewAction;
    private String left;
    private String right;
    private String actionUrl;
    private String inviteWords;
    private String inviteJumpUrl;
    private String firendsWords;
    private String firendsJumpUrl;
    private String writeInviteCodeWords;
    private String writeInviteCodeJumpUrl;

    public boolean showAction() {
        return TextUtils.equals(showAction, "1");
    }

    public boolean showNewAction() {
        return TextUtils.equals(showNewAction, "1");
    }

    public String getLeft() {
        return left;
    }

    public String getRight() {
        return right;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public String getInviteWords() {
        return inviteWords;
    }

    public String getInviteJumpUrl() {
        return inviteJumpUrl;
    }

    public String getFirendsWords() {
        return firendsWords;
    }

    public String getFirendsJumpUrl() {
        return firendsJumpUrl;
    }

    public String getWriteInviteCodeWords() {
        return writeInviteCodeWords;
    }

    public String getWriteInviteCodeJumpUrl() {
        return writeInviteCodeJumpUrl;
    }
}
