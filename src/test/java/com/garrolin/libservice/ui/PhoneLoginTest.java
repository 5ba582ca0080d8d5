/*
 * Drives phone login from number to signed-in session. The code button stays disabled below eleven
 * digits. An eleven-character entry that is not a number passes the screen but is refused with a
 * toast, and nothing starts. A valid number closes the login screen and opens the code screen.
 * There a short code keeps login disabled, while a four-digit code signs in, stores a user id and
 * moves on to the splash screen.
 */
package com.garrolin.libservice.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.libservice.R;
import com.garrolin.libservice.helpers.manager.AccountManager;
import com.garrolin.libservice.helpers.manager.UserInfoManager;
import com.garrolin.libservice.ui.activity.LoginActivity;
import com.garrolin.libservice.ui.activity.PhoneCodeActivity;
import com.minoto.mjxs.AppTestCase;
import com.minoto.mjxs.Screens;
import com.minoto.mjxs.activity.WelcomeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Phone login (/service/login, then /service/phone_code): an 11-digit number, the code sent to it. */
public class PhoneLoginTest extends AppTestCase {

    @Test
    public void phoneAndCodeSignIn() throws Exception {
        // The permission is granted before the login screen opens, so the screen starts with it in
        // place.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);

        ARouter.getInstance().build("/service/login").navigation();
        LoginActivity login = startNext();
        EditText phone = login.findViewById(R.id.et_phone);
        phone.setText("1380013800");
        assertFalse(login.findViewById(R.id.tv_code).isEnabled()); // 10 digits
        // The privacy box is ticked before any code request below.
        Screens.tap(login.findViewById(R.id.iv_privacy));
        phone.setText("138-0013-80"); // 11 characters, not a number: the backend refuses it
        // The entry has eleven characters, so the screen sends the request and the refusal arrives
        // later as a toast; the test waits for it.
        Screens.tap(login.findViewById(R.id.tv_code));
        waitUntil(() -> "请输入正确的手机号".equals(lastToast()));
        assertNull(nextStarted());

        phone.setText("13800138000");
        Screens.tap(login.findViewById(R.id.tv_code));
        // A valid number ends the login screen, which launches the code screen.
        waitUntil(login::isFinishing);
        PhoneCodeActivity code = startNext();
        EditText codeField = code.findViewById(R.id.et_code);
        codeField.setText("12");
        // Two digits are too few, so login stays disabled.
        assertFalse(code.findViewById(R.id.tv_login).isEnabled());
        codeField.setText("2468");
        Screens.tap(code.findViewById(R.id.tv_login));
        // Sign-in finishes asynchronously, so the test waits on AccountManager before reading the
        // stored user id.
        waitUntil(() -> AccountManager.getInstance().isLogin());
        assertFalse(TextUtils.isEmpty(UserInfoManager.getInstance().getUserId()));
        Intent next = nextStarted(); // no main screen yet: on through the splash
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(code.isFinishing());
    }

}
