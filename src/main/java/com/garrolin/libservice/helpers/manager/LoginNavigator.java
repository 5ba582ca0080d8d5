package com.garrolin.libservice.helpers.manager;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Opens the login page for a guest who tapped something that needs an account.
 */
public class LoginNavigator {
    private volatile static LoginNavigator instance;

    public static LoginNavigator getInstance() {
        if (instance == null) {
            synchronized (LoginNavigator.class) {
                if (instance == null) {
                    instance = new LoginNavigator();
                }
            }
        }
        return instance;
    }

    public void toLogin() {
        ARouter.getInstance().build("/service/login").navigation();
    }
}
