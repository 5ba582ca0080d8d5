/*
 * Walks young mode on and off through its code screens. Turning it on takes a four-digit password
 * on one screen and the same password again on a confirm screen. A mismatch changes nothing and
 * starts nothing, while a match turns the mode on, stores the password, signs out and restarts at
 * the splash screen. Turning it off goes through a single code screen that accepts only the stored
 * password and returns to the splash screen.
 */
package com.garrolin.libservice.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.libservice.R;
import com.garrolin.libservice.helpers.manager.AccountManager;
import com.garrolin.libservice.helpers.manager.SettingsManager;
import com.garrolin.libservice.ui.activity.ConfirmCodeActivity;
import com.garrolin.libservice.ui.activity.YoungActivity;
import com.garrolin.libservice.ui.activity.YoungCodeActivity;
import com.minoto.mjxs.AppTestCase;
import com.minoto.mjxs.Screens;
import com.minoto.mjxs.activity.WelcomeActivity;
import com.tuo.customview.VerificationCodeView;

import org.junit.Test;

/** Young mode (/service/young): set with a password typed twice, left only with that password. */
public class YoungModeTest extends AppTestCase {

    @Test
    public void youngModeIsSetWithAConfirmedPasswordAndLeftOnlyWithIt() throws Exception {
        // Signing in first lets the test see that turning young mode on signs the user out.
        AccountManager.getInstance().signIn("token", "7");

        ARouter.getInstance().build("/service/young").navigation();
        YoungActivity young = startNext();
        // With the mode off, the button's text is the turn-on label.
        assertEquals("开启青少年模式", text(young, R.id.tv_open));
        Screens.tap(young.findViewById(R.id.tv_open));
        YoungCodeActivity choose = startNext();
        type(choose, "1234");
        Screens.tap(choose.findViewById(R.id.tv_next));
        ConfirmCodeActivity confirm = startNext();
        type(confirm, "4321"); // not the password chosen: refused
        Screens.tap(confirm.findViewById(R.id.tv_next));
        // A mismatched confirmation leaves the mode off and starts no screen.
        assertFalse(SettingsManager.getInstance().isYoungMode());
        assertNull(nextStarted());
        // The code view is refilled on the same confirm screen, with no need to go back.
        type(confirm, "1234");
        Screens.tap(confirm.findViewById(R.id.tv_next));
        assertTrue(SettingsManager.getInstance().isYoungMode());
        assertEquals("1234", SettingsManager.getInstance().getYoungPassword());
        assertFalse(AccountManager.getInstance().isLogin()); // young mode signs out
        assertEquals(WelcomeActivity.class.getName(), nextStarted().getComponent().getClassName()); // the splash

        ARouter.getInstance().build("/service/young").navigation();
        young = startNext();
        // With the mode on, the same button now shows the turn-off label.
        assertEquals("关闭青少年模式", text(young, R.id.tv_open));
        Screens.tap(young.findViewById(R.id.tv_open));
        // Leaving goes through one code screen, with no confirm step.
        YoungCodeActivity leave = startNext();
        type(leave, "0000"); // wrong password: refused
        Screens.tap(leave.findViewById(R.id.tv_next));
        // A wrong password leaves the mode on and starts no screen.
        assertTrue(SettingsManager.getInstance().isYoungMode());
        assertNull(nextStarted());
        type(leave, "1234");
        Screens.tap(leave.findViewById(R.id.tv_next));
        assertFalse(SettingsManager.getInstance().isYoungMode());
        assertEquals(WelcomeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * Reads the text shown by the TextView with id on activity.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Sets the whole code at once through the VerificationCodeView's inner EditText. It replaces
     * what an earlier call typed, so a refused code can be retyped on the same screen.
     */
    private static void type(Activity activity, String code) {
        ((VerificationCodeView) activity.findViewById(R.id.codeview)).getEditText().setText(code);
    }

}
