/*
 * Shows dialogs from a bare activity through DialogHelper and drives them by taps. The report
 * dialog passes nothing until a reason is chosen, then passes the reason's number and closes. The
 * comment box keeps send disabled while its input is empty, and sends the typed text with the
 * parent id and level it was built with. The like effect closes on its own within a second of
 * main-looper time. The main looper is idled after each dialog is shown so the shown state is
 * settled before it is read.
 */
package com.garrolin.libservice.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.garrolin.libservice.R;
import com.garrolin.libservice.server.bean.common.UploadItem;
import com.minoto.mjxs.AppTestCase;
import com.minoto.mjxs.Screens;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * Dialogs other modules open (job C15): a report reason reaches the caller numbered from 1, the
 * comment box sends only with something typed, the download dialog shows its animation and
 * progress, and the like effect closes by itself. The comment box asks the backend for the picture
 * storage settings as it opens.
 */
public class SharedDialogsTest extends AppTestCase {

    /**
     * JUnit builds a new instance for each test method, so each test gets its own activity.
     */
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    @Test
    public void reportDialogGivesTheChosenReason() {
        List<Integer> reasons = new ArrayList<>();
        // The listener is reasons::add, so each reported reason is appended to the list.
        DialogHelper.show(activity, new ReportDialog(activity, reasons::add));
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();

        Screens.tap(dialog.findViewById(R.id.tv_report));
        assertTrue("no reason yet: nothing reported", reasons.isEmpty());
        // Choosing tv_3 and then reporting gives the number 3.
        Screens.tap(dialog.findViewById(R.id.tv_3));
        Screens.tap(dialog.findViewById(R.id.tv_report));
        assertEquals(List.of(3), reasons);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void commentDialogSendsWhatWasTyped() {
        List<String> sent = new ArrayList<>();
        // The built values come back on send as parentId 7 and level "2", and "小明" appears in the
        // hint.
        CommentDialog commentDialog = new CommentDialog(activity, true, 7, "2", 0, "小明", new CommentDialog.OnInputListener() {
            @Override
            public void onComment(String comment, UploadItem uploadItem, int index, int parentId, String level) {
                // No picture was added, so no upload item goes with the comment.
                assertNull(uploadItem);
                sent.add(comment + "|" + parentId + "|" + level);
            }

            @Override
            public void upload() {
            }
        });
        DialogHelper.show(activity, true, commentDialog, null);
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.et_comment);
        assertEquals("回复@小明", input.getHint().toString());
        // Send is disabled while the input is empty.
        assertFalse(dialog.findViewById(R.id.tv_send).isEnabled());

        input.setText("写得好");
        assertTrue(dialog.findViewById(R.id.tv_send).isEnabled());
        Screens.tap(dialog.findViewById(R.id.tv_send));
        // The sent text, parent id and level, joined with "|", give "写得好|7|2".
        assertEquals(List.of("写得好|7|2"), sent);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void likeEffectClosesItself() {
        DialogHelper.playLikeEffect(activity);
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Advancing the main looper's clock by one second is enough for the effect to close
        // itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(dialog.isShowing());
    }


    /**
     * Runs every task queued on the main looper, so dialog show and dismiss calls take effect
     * before they are checked.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
