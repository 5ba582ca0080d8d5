/*
 * Checks the wallet screen reached from the Mine tab. tab() picks the AccountFragment or
 * TicketFragment view from the activity's fragments, text() reads labels, and rows() waits on a
 * list screen's RecyclerView before collecting the screen text. The account tab is checked for
 * balances, for a membership end date that is hidden or shown by user, for copying the id to the
 * clipboard, and for its routes to charging and coupons. The ticket tab is checked for counts,
 * progress toward the next ticket, the explanation page and the vote records.
 */
package com.garrolin.appuser.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperTextView;
import com.garrolin.appuser.R;
import com.garrolin.appuser.userinterfaces.fragments.AccountFragment;
import com.garrolin.appuser.userinterfaces.fragments.TicketFragment;
import com.minoto.mjxs.Screens;

import org.junit.Test;

/** The wallet (/user/account): the account tab with its coupons, the ticket tab with its vote records. */
public class WalletTest extends MineTestCase {

    /**
     * Returns the view of the first fragment of the given type that the fragment manager holds; if
     * there is none, the test fails with the type's name.
     */
    static View tab(FragmentActivity wallet, Class<? extends Fragment> type) {
        for (Fragment f : wallet.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        throw new AssertionError("no " + type.getSimpleName());
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The texts of a list screen's rows once the list shows at least n rows. */
    static String rows(Activity screen, int n) throws Exception {
        RecyclerView list = screen.findViewById(R.id.rv_list);
        // Polls the adapter count rather than sleeping a fixed time, since rows arrive from an
        // async load; the text returned is then searched with contains by the callers.
        waitUntil(() -> list.getAdapter().getItemCount() >= n);
        return Screens.all();
    }

    @Test
    public void accountTabShowsBalancesCopiesTheIdAndLeadsToCouponsAndCharge() throws Exception {
        signIn(1001);
        FragmentActivity wallet = tapInto(openMine(), R.id.ll_coin);
        View account = tab(wallet, AccountFragment.class);
        // The balance is awaited first because the account data loads after the fragment appears;
        // for user 1001 the membership row stays gone.
        waitUntil(() -> text(account, R.id.tv_balance).equals("120"));
        assertEquals("30", text(account, R.id.tv_coin));
        assertEquals(View.GONE, account.findViewById(R.id.tv_vip).getVisibility());

        Screens.tap(account.findViewById(R.id.tv_user));
        assertEquals("1001", ((ClipboardManager) wallet.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText());
        Screens.tap(account.findViewById(R.id.tv_charge));
        assertEquals("3", expectRoute("/user/charge").getStringExtra("viewType"));
        Activity couponList = tapInto(account, R.id.tv_coin);
        // The coupon list receives the account id as an int extra; a missing extra falls back to 0
        // and fails the check.
        assertEquals(1001, couponList.getIntent().getIntExtra("accountId", 0));
        String coupons = rows(couponList, 2);
        assertTrue(coupons, coupons.contains("新人礼包") && coupons.contains("签到奖励") && coupons.contains("剩余20"));
    }

    @Test
    public void aYearlyMemberSeesTheEndDate() throws Exception {
        signIn(1002);
        View account = tab(tapInto(openMine(), R.id.ll_coin), AccountFragment.class);
        // The membership row is made visible and filled with text, and the wait needs both before
        // the date is read.
        waitUntil(() -> account.findViewById(R.id.tv_vip).getVisibility() == View.VISIBLE && !text(account, R.id.tv_vip).isEmpty());
        assertEquals("包年会员截止期限：2027-06-30", text(account, R.id.tv_vip));
    }

    @Test
    public void ticketTabShowsCountsAndProgressAndLeadsToVotes() throws Exception {
        signIn(1001);
        FragmentActivity wallet = tapInto(openMine(), R.id.ll_month);
        View ticket = tab(wallet, TicketFragment.class);
        // The progress label is awaited first, and the other values belong to the same reply: 300
        // of 1000 matches a bar at 30 and the 700 still needed in the tip text.
        waitUntil(() -> text(ticket, R.id.tv_progress).equals("300/1000"));
        assertEquals("2", text(ticket, R.id.tv_month));
        assertEquals("1", text(ticket, R.id.tv_rec));
        assertEquals("本月再订阅700书币即可获得一张", text(ticket, R.id.tv_more));
        assertEquals(30, ((android.widget.ProgressBar) ticket.findViewById(R.id.pbProgress)).getProgress());
        assertEquals("1001", ((SuperTextView) ticket.findViewById(R.id.tv_user)).getRightString());

        Screens.tap(ticket.findViewById(R.id.tv_month_tip));
        assertEquals("/explain/ticket", expectRoute("/service/web").getStringExtra("url"));
        Screens.tap(ticket.findViewById(R.id.tv_vote));
        // The vote button starts the vote-record screen; startNext brings it up as an activity
        // before its list is read.
        String votes = rows(startNext(), 2);
        assertTrue(votes, votes.contains("雾港灯塔") && votes.contains("1张月票") && votes.contains("2张推荐票"));
    }
}
