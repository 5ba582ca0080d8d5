/*
 * Checks the wallet's record lists. account() opens the wallet from the Mine tab and goes to its
 * account tab. The order and consumption lists are read through their BaseQuickAdapter data, and
 * scrollUntil pulls in later pages by scrolling to the end. Records are created directly through
 * the app's Retrofit APIs before the screens open, so they are on the backend when the lists load.
 * The last test also visits the month-ticket tab through WalletTest helpers.
 */
package com.garrolin.appuser.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garrolin.appread.server.ReadApi;
import com.garrolin.appread.server.requests.BuyRequest;
import com.garrolin.appread.server.requests.VoteRequest;
import com.garrolin.appuser.R;
import com.garrolin.appuser.server.entity.result.Consume;
import com.garrolin.appuser.userinterfaces.fragments.AccountFragment;
import com.garrolin.libservice.server.request.CreateOrderRequest;
import com.garrolin.libservice.server.api.ServiceApi;
import com.garrolin.libbase.server.RxUtilsKtx;
import com.garrolin.libbase.server.ServerManager;
import com.minoto.mjxs.Screens;

import org.junit.Test;

/** The account's records, from the wallet: recharge orders and consumption (15 a page), a consumption's detail. */
public class RecordsTest extends MineTestCase {

    private View account() throws Exception {
        FragmentActivity wallet = tapInto(openMine(), R.id.ll_coin);
        return WalletTest.tab(wallet, AccountFragment.class);
    }

    /** Scrolls to the end of the list, as a reader does to see more, until it holds n rows. */
    private static RecyclerView scrollUntil(Activity screen, int n) throws Exception {
        // Each check of the wait scrolls to the last row, as a reader would to load more. It
        // repeats until the data holds at least n rows.
        RecyclerView list = screen.findViewById(R.id.rv_list);
        waitUntil(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return dataRows(list) >= n;
        });
        return list;
    }

    /**
     * Counts the adapter's data list rather than getItemCount, because a BaseQuickAdapter can add
     * rows such as a load-more footer.
     */
    private static int dataRows(RecyclerView list) {
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    @Test
    public void ordersArePagedNewestFirst() throws Exception {
        signIn(1001);
        // Sixteen orders is one more than a page of 15, so exactly one waits on the second page.
        for (int i = 0; i < 16; i++) { // sixteen recharges (never paid), the last for 3000 coins
            // Only the last order, at i = 15, passes "2" as its second argument; all the others
            // pass "1".
            await(RxUtilsKtx.Companion.create(new CreateOrderRequest("1", i == 15 ? "2" : "1", "3001", null, null),
                    ServerManager.get().getRetrofit().create(ServiceApi.class)::createOrder));
        }
        View account = account();
        Activity orders = tapInto(account, R.id.tv_order);
        RecyclerView list = orders.findViewById(R.id.rv_list);
        // The first page stops at 15 rows, yet it already shows the last order created, so the
        // newest comes first.
        waitUntil(() -> dataRows(list) == 15);
        String first = Screens.all();
        assertTrue(first, first.contains("充值3000书币（未支付）") && first.contains("￥30.0") && first.contains("3000书币+300代币"));
        // Scrolling to the end must bring in the sixteenth order.
        scrollUntil(orders, 16);
    }

    @Test
    public void consumptionIsPagedAndOpensItsDetail() throws Exception {
        signIn(1001);
        Activity consume = tapInto(account(), R.id.tv_consume);
        RecyclerView list = consume.findViewById(R.id.rv_list);
        waitUntil(() -> dataRows(list) == 15);
        // Scrolls until at least 17 consumption rows are loaded, which takes more than one page.
        scrollUntil(consume, 17);
        list.scrollToPosition(0);
        waitUntil(() -> list.findViewHolderForAdapterPosition(1) != null);
        Screens.tap(list.findViewHolderForAdapterPosition(1).itemView);
        // Tapping this row must start nothing.
        assertEquals(null, nextStarted()); // a reward has no detail
        Screens.tap(list.findViewHolderForAdapterPosition(0).itemView);
        Activity detail = startNext();
        // The detail list fills in asynchronously, so the test waits for at least three rows
        // before reading the screen.
        waitUntil(() -> ((RecyclerView) detail.findViewById(R.id.rv_list)).getAdapter().getItemCount() >= 3);
        String rows = Screens.all();
        assertTrue(rows, rows.contains("雾港灯塔") && rows.contains("第一章") && rows.contains("第三章"));
    }

    @Test
    public void aChapterBoughtAndAVoteComeFirstInTheRecords() throws Exception {
        signIn(1001);
        ReadApi read = ServerManager.get().getRetrofit().create(ReadApi.class);
        await(RxUtilsKtx.Companion.create(new BuyRequest("2", "1", "25", "2503", "1"), read::buyChapters)); // a 10-coin chapter, paid with coupons
        await(RxUtilsKtx.Companion.create(new VoteRequest("1", "1", "25"), read::vote)); // a month ticket
        Activity consume = tapInto(account(), R.id.tv_consume);
        RecyclerView list = consume.findViewById(R.id.rv_list);
        waitUntil(() -> dataRows(list) > 0 && list.findViewHolderForAdapterPosition(0) != null);
        // The newest record, the chapter just bought, sits at index 0. Its book name and remark
        // are joined so they can be checked as one string.
        Consume first = ((com.chad.library.adapter.base.BaseQuickAdapter<Consume, ?>) list.getAdapter()).getData().get(0);
        assertEquals("长夜书局 订阅1章", first.getBookName() + " " + first.getRemark());
        Screens.tap(list.findViewHolderForAdapterPosition(0).itemView);
        Activity detail = startNext();
        waitUntil(() -> dataRows(detail.findViewById(R.id.rv_list)) == 1);
        assertTrue(Screens.all(), Screens.all().contains("第三章 雨夜来客") && Screens.all().contains("10代币"));

        View ticket = WalletTest.tab(tapInto(openMine(), R.id.ll_month), com.garrolin.appuser.userinterfaces.fragments.TicketFragment.class);
        waitUntil(() -> WalletTest.text(ticket, R.id.tv_progress).equals("310/1000")); // with the 10 spent
        Screens.tap(ticket.findViewById(R.id.tv_vote));
        String votes = WalletTest.rows(startNext(), 3);
        // Compares where the two book names first appear in the rows' text, so the book voted on
        // just now must be listed before the other.
        assertTrue(votes, votes.indexOf("长夜书局") >= 0 && votes.indexOf("长夜书局") < votes.indexOf("雾港灯塔"));
    }
}
