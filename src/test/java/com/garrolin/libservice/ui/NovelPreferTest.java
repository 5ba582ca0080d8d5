/*
 * Checks that a reading preference picked for sex 2 is saved and comes back picked. A phone login
 * signs in, the screen opens with confirm disabled, and picking the second category enables
 * confirm. Confirming saves the pick and closes the screen. A second open waits until the saved
 * pick is loaded, then checks that only that row is selected.
 */
package com.garrolin.libservice.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.libservice.R;
import com.garrolin.libservice.helpers.manager.AccountManager;
import com.garrolin.libservice.server.bean.mine.result.LoginResult;
import com.garrolin.libservice.ui.activity.NovelPreferActivity;
import com.minoto.mjxs.AppTestCase;

import app.model.PhoneCodeModel;

import org.junit.Test;

/** The reading preference (/service/novel_prefer, sex 2: the girls' categories). */
public class NovelPreferTest extends AppTestCase {

    @Test
    public void aPickedCategoryIsSavedAndShownPickedNextTime() throws Exception {
        LoginResult login = await(new PhoneCodeModel().loginPhone("13700000003", "1234"));
        AccountManager.getInstance().signIn(login.getUserInfo().getToken(), login.getUserInfo().getCmUserId());

        NovelPreferActivity prefer = open();
        RecyclerView list = prefer.findViewById(R.id.rv_list);
        TextView confirm = prefer.findViewById(R.id.tv_confirm);
        assertEquals("古代言情", name(list, 0));
        assertFalse(confirm.isEnabled()); // nothing picked: nothing to save
        // Position 1 is already laid out, because open waited for its view holder.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The click's effects are queued on the main looper, so it is idled before confirm's state
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        // The screen closes only after saving, so waiting for it to finish means the pick is
        // stored before the reopen.
        waitUntil(prefer::isFinishing);

        prefer = open();
        TextView confirmAgain = prefer.findViewById(R.id.tv_confirm);
        waitUntil(confirmAgain::isEnabled); // the saved pick comes back picked
        RecyclerView listAgain = prefer.findViewById(R.id.rv_list);
        // The picked state shows as the name view's selected flag.
        assertTrue(listAgain.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_name).isSelected());
        assertFalse(listAgain.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name).isSelected());
    }

    /**
     * Routes to the preference screen with sex 2. It waits until the list holds exactly two
     * categories and the second row has a view holder, so callers can click or read position 1
     * without getting a null holder.
     */
    private static NovelPreferActivity open() throws Exception {
        ARouter.getInstance().build("/service/novel_prefer").withInt("sex", 2).navigation();
        NovelPreferActivity prefer = startNext();
        RecyclerView list = prefer.findViewById(R.id.rv_list);
        waitUntil(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null);
        return prefer;
    }

    /**
     * Reads the name shown in the row at position. The row must already be laid out, or
     * findViewHolderForAdapterPosition gives null here.
     */
    private static String name(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_name)).getText().toString();
    }
}
