package com.garrolin.libservice.components.user;

/** What the user badges share. */
final class UserBadges {
    private UserBadges() {
    }

    /** A level code from the server as a number; 0 for none or anything not a number. */
    static int parseCode(String code) {
        if (code == null) {
            return 0;
        }
        try {
            return Integer.parseInt(code.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
