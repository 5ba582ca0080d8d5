package com.garrolin.libservice.helpers.manager;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Guards the community actions that need an account (publishing a post, creating a book list).
 */
public class UserStatusChecker {
    private volatile static UserStatusChecker instance;

    public static UserStatusChecker getInstance() {
        if (instance == null) {
            synchronized (UserStatusChecker.class) {
                if (instance == null) {
                    instance = new UserStatusChecker();
                }
            }
        }
        return instance;
    }

    /**
     * True when the user is logged in; otherwise opens the login page and returns false.
     */
    public boolean checkUserStatus(Activity activity) {
        if (AccountManager.getInstance().isLogin()) {
            return true;
        }
        ARouter.getInstance().build("/service/login").navigation(activity);
        return false;
    }
}
