/*
 * Runs the bind-phone and change-phone screens end to end for an account signed in through WeChat.
 * A phone login first claims one number, so the WeChat account's attempt to bind that number is
 * refused with a toast and the screen stays open. A second, unclaimed number then binds, closes
 * the screen and shows up in UserInfoManager's third-party info. The change-phone screen is given
 * that bound number, checks a code for it and then starts the bind screen with the bindPhone extra
 * set.
 */
package com.garrolin.libservice.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.libservice.R;
import com.garrolin.libservice.helpers.manager.AccountManager;
import com.garrolin.libservice.helpers.manager.UserInfoManager;
import com.garrolin.libservice.server.bean.mine.ThirdInfo;
import com.garrolin.libservice.server.bean.mine.result.LoginResult;
import com.garrolin.libservice.ui.activity.BindPhoneActivity;
import com.garrolin.libservice.ui.activity.ChangePhoneActivity;
import com.minoto.mjxs.AppTestCase;
import com.minoto.mjxs.Screens;

import app.model.LoginModel;
import app.model.PhoneCodeModel;

import org.junit.Test;

/** Binding a phone (/service/bind_phone) and changing it (/service/change_phone, then bind again). */
public class BindPhoneTest extends AppTestCase {

    @Test
    public void aWeChatUserBindsAFreeNumberAndChangesIt() throws Exception {
        await(new PhoneCodeModel().loginPhone("13800000001", "1234")); // someone else's number
        LoginResult weChat = await(new LoginModel().loginWx("wx-code-2"));
        // The WeChat login result is made the signed-in session by hand, so the bind screen acts
        // for the WeChat account and not for the phone login made just before.
        AccountManager.getInstance().signIn(weChat.getUserInfo().getToken(), weChat.getUserInfo().getCmUserId());
        // The bound phone is read back from this ThirdInfo once binding succeeds, so it must be in
        // place before the screen opens.
        UserInfoManager.getInstance().setUserThird(new ThirdInfo()); // as the Mine tab keeps it

        ARouter.getInstance().build("/service/bind_phone").navigation();
        BindPhoneActivity bind = startNext();
        ((EditText) bind.findViewById(R.id.et_phone)).setText("13800000001");
        Screens.tap(bind.findViewById(R.id.tv_code));
        // Waiting for the code-sent toast means the code request has finished before the bind tap.
        waitUntil(() -> "验证码已发送".equals(lastToast()));
        ((EditText) bind.findViewById(R.id.et_code)).setText("1234");
        Screens.tap(bind.findViewById(R.id.tv_bind));
        waitUntil(() -> "该手机号已绑定其他账号".equals(lastToast()));
        // A refused bind leaves the screen open, so another number can be tried without starting
        // over.
        assertFalse(bind.isFinishing());
        ((EditText) bind.findViewById(R.id.et_phone)).setText("13900000002");
        // The code typed earlier is still in its field, so only the number changes for this second
        // bind.
        Screens.tap(bind.findViewById(R.id.tv_bind));
        waitUntil(bind::isFinishing);
        assertEquals("13900000002", UserInfoManager.getInstance().getUserThird().getPhone());

        ARouter.getInstance().build("/service/change_phone").withString("phone", "13900000002").navigation();
        ChangePhoneActivity change = startNext();
        // The number comes from the phone extra, so only the code is entered on this screen.
        Screens.tap(change.findViewById(R.id.tv_code));
        ((EditText) change.findViewById(R.id.et_code)).setText("5678");
        Screens.tap(change.findViewById(R.id.tv_next));
        waitUntil(change::isFinishing); // the bound number is verified: on to binding the new one
        // nextStarted returns the Intent the finished change screen launched. It must target the
        // bind screen with bindPhone true so that screen runs as the second half of a change.
        Intent next = nextStarted();
        assertEquals(BindPhoneActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("bindPhone", false));
    }
}
