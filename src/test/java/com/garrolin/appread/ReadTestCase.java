package com.garrolin.appread;

import com.garrolin.libservice.helpers.manager.AccountManager;
import com.garrolin.libservice.helpers.manager.UserInfoManager;
import com.garrolin.libservice.server.bean.mine.result.LoginResult;
import com.minoto.mjxs.AppTestCase;
import com.minoto.mjxs.Screens;

import app.model.PhoneCodeModel;

/**
 * The read module's screens against the backend stand-in: signing in and the screen's texts.
 */
public abstract class ReadTestCase extends AppTestCase {

    /** Signs in with the phone (stand-in users: 13800000001 is user 1001) as the login screen does. */
    protected void signIn(String phone) throws InterruptedException {
        LoginResult login = await(new PhoneCodeModel().loginPhone(phone, "1234"));
        AccountManager.getInstance().setToken(login.getUserInfo().getToken());
        UserInfoManager.getInstance().setUserId(login.getUserInfo().getCmUserId());
    }

    /** Every text on screen (Screens.all, for conditions to wait on). */
    protected static String screen() {
        try {
            return Screens.all();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
