/*
 * Checks the avatar-frame and profile-card pickers reached from the Mine menu grid. menu() finds
 * an entry by its title in the grid adapter and starts the screen it opens. tapRow() waits for an
 * exact list size and taps one row. Each test shows that apply is enabled only on an owned row.
 * Applying finishes the screen, and the result is seen in the backend user record or as a marked
 * row on reopen. Both helpers are package-private statics, usable from other tests in this
 * package.
 */
package com.garrolin.appuser.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrolin.appuser.R;
import com.garrolin.appuser.server.entity.UserRec;
import com.garrolin.appuser.userinterfaces.adapters.UserRecAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.minoto.mjxs.Screens;

import org.junit.Test;

/** Avatar frames (/user/edit/frame) and profile cards (/user/edit/card), from the Mine menu grid: only owned ones apply. */
public class FramesCardsTest extends MineTestCase {

    /** Taps the menu entry with this title and starts its screen. */
    static <T extends Activity> T menu(View mine, String title) throws Exception {
        // Matches entries by title in the adapter data rather than by position, because the grid
        // mixes server-supplied entries with fixed ones.
        RecyclerView grid = mine.findViewById(R.id.rv_rec);
        UserRecAdapter adapter = (UserRecAdapter) grid.getAdapter();
        for (int i = 0; i < adapter.getData().size(); i++) {
            UserRec rec = adapter.getData().get(i);
            if (rec.getTitle().equals(title)) {
                // findViewHolderForAdapterPosition returns null for rows that are not laid out, so
                // this needs the matched entry to be on screen. A title that is never found falls
                // through to the AssertionError.
                Screens.tap(grid.findViewHolderForAdapterPosition(i).itemView);
                return startNext();
            }
        }
        throw new AssertionError("no menu entry " + title);
    }

    /** Taps row i of the screen's list once the list holds n rows. */
    static void tapRow(Activity screen, int n, int i) throws Exception {
        RecyclerView list = screen.findViewById(R.id.rv_list);
        // Requiring both the exact count and a bound holder keeps the tap from landing before the
        // list is filled and laid out. Any other count keeps the wait going until waitUntil gives
        // up.
        waitUntil(() -> list.getAdapter().getItemCount() == n && list.findViewHolderForAdapterPosition(i) != null);
        Screens.tap(list.findViewHolderForAdapterPosition(i).itemView);
    }

    @Test
    public void onlyAnOwnedFrameIsApplied() throws Exception {
        JsonObject user = signIn(1001);
        View mine = openMine();
        Activity frames = menu(mine, "头像框");
        // The title's owned-frame count filling in is the sign that the frame list data has
        // arrived.
        waitUntil(() -> ((TextView) frames.findViewById(R.id.tv_title)).getText().toString().equals("获得1个头像框"));
        View apply = frames.findViewById(R.id.tv_apply);
        tapRow(frames, 4, 2); // 星河, not owned
        // Selecting a row that is not owned must disable apply.
        assertFalse(apply.isEnabled());
        tapRow(frames, 4, 1); // 书香, owned
        assertTrue(apply.isEnabled());
        Screens.tap(apply);
        waitUntil(frames::isFinishing);
        assertEquals("更换头像框成功", lastToast());
        // Applying writes the chosen frame's URL into the backend user's record, so the check is
        // on how that URL ends.
        assertTrue(user.get("frame").getAsString(), user.get("frame").getAsString().endsWith("static/splash.png?frame=1"));

        // opened again, the frame worn is marked, and applying at once keeps it
        Activity again = menu(mine, "头像框");
        RecyclerView list = again.findViewById(R.id.rv_list);
        // The row of the frame being worn shows as selected through iv_select, which is only
        // readable once its holder is bound.
        waitUntil(() -> list.findViewHolderForAdapterPosition(1) != null
                && list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_select).isSelected());
        JsonElement worn = user.get("frame");
        Screens.tap(again.findViewById(R.id.tv_apply));
        waitUntil(again::isFinishing);
        // JsonElement equals compares content, so this passes as long as the record still names
        // the same frame after the apply.
        assertEquals(worn, user.get("frame"));
    }

    /**
     * Follows the same flow as frames. On reopen it checks that the applied card's row is
     * selected, instead of checking the backend record.
     */
    @Test
    public void onlyAnOwnedCardIsAppliedAndShowsAsUsed() throws Exception {
        signIn(1001);
        View mine = openMine();
        Activity cards = menu(mine, "卡片设置");
        View apply = cards.findViewById(R.id.tv_apply);
        tapRow(cards, 3, 2); // 晚霞, not owned
        assertFalse(apply.isEnabled());
        tapRow(cards, 3, 1); // 青竹, owned
        assertTrue(apply.isEnabled());
        Screens.tap(apply);
        waitUntil(cards::isFinishing);
        assertEquals("操作成功", lastToast());

        Activity again = menu(mine, "卡片设置");
        RecyclerView list = again.findViewById(R.id.rv_list);
        // The selected state is set as rows bind, so the list is waited on for all 3 rows and a
        // bound holder before it is read.
        waitUntil(() -> list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(1) != null);
        assertTrue(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_bg).isSelected()); // in use
    }
}
