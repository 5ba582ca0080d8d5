/*
 * Opens two dialogs from a bare activity through DialogHelper and records their callbacks in one
 * shared list. The two-button dialog hides its title when given an empty one, shows its content
 * and confirm texts, and reports confirm once before closing. The consent dialog ignores confirm
 * while its privacy box is unticked, leaving the agreement still needed. Once the box is ticked it
 * confirms, closes and clears SettingsManager's need for agreement. The class uses Robolectric's
 * runner directly rather than AppTestCase.
 */
package com.garrolin.libservice.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garrolin.libservice.R;
import com.garrolin.libservice.helpers.manager.SettingsManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The dialogs of the start (job C1) as other screens open them through DialogHelper: the two-button
 * CommonDialog, and the consent dialog that passes only with its box ticked.
 */
@RunWith(RobolectricTestRunner.class)
public class StartDialogsTest {

    /**
     * Each callback appends its name here, so a test can check both which callbacks ran and how
     * many times.
     */
    private final List<String> calls = new ArrayList<>();

    /**
     * One listener shared by both tests. The consent dialog's own listener type forwards into it.
     */
    private final CommonDialog.OnCommonListener listener = new CommonDialog.OnCommonListener() {
        @Override
        public void onCancel() {
            calls.add("cancel");
        }

        @Override
        public void onConfirm() {
            calls.add("confirm");
        }
    };

    @Test
    public void commonDialogShowsItsTextsAndConfirms() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The empty title is expected to hide the title view.
        DialogHelper.showCommonDialog(activity, "", "解散分组后，书籍不会被移除", "取消", "解散", listener);
        idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_title).getVisibility());
        assertEquals("解散分组后，书籍不会被移除", text(dialog, R.id.tv_content));
        assertEquals("解散", text(dialog, R.id.tv_yes));

        // Confirming calls onConfirm once and closes the dialog.
        dialog.findViewById(R.id.tv_yes).performClick();
        idle();
        assertEquals(List.of("confirm"), calls);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void welcomeDialogNeedsTheBoxTicked() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // As WelcomeActivity shows it: survives back and outside taps.
        DialogHelper.show(activity, false, false, true, new WelcomeDialog(activity, new WelcomeDialog.OnCommonListener() {
            // Forwards to the shared listener so calls records the consent dialog's callbacks too.
            @Override
            public void onCancel() {
                listener.onCancel();
            }

            @Override
            public void onConfirm() {
                listener.onConfirm();
            }
        }));
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(text(dialog, R.id.tv_content).contains("《用户协议》和《隐私政策》"));

        // Confirming while the box is unticked must change nothing.
        dialog.findViewById(R.id.tv_yes).performClick();
        idle();
        assertTrue("unticked: stays", dialog.isShowing());
        assertTrue(calls.isEmpty());
        // The agreement is still needed, because nothing was confirmed.
        assertTrue(SettingsManager.getInstance().needsAgreement());

        ((CheckBox) dialog.findViewById(R.id.cb_privacy)).setChecked(true);
        // With the box ticked, the same tap confirms and closes the dialog.
        dialog.findViewById(R.id.tv_yes).performClick();
        idle();
        assertEquals(List.of("confirm"), calls);
        assertFalse(dialog.isShowing());
        assertFalse(SettingsManager.getInstance().needsAgreement());
    }

    /**
     * Reads the text shown by the TextView with id inside dialog.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Runs every task queued on the main looper, so showing, clicks and dismissal settle before
     * they are checked.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
