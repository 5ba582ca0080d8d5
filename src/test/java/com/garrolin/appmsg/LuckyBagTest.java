/*
 * Opens the lucky-bag notice list through NoticeListsTest.open and checks each bag's texts. Only
 * the expired bag is dimmed, tapping it starts nothing, and tapping the first bag opens
 * BonusActivity with bag id 801. The second test opens that detail, claims the bag and checks the
 * share, the reader's balance in the backend, the ranking and the chat, including a refused empty
 * message. Rows are taken with NoticeListsTest.item, which scrolls each one into view and lays it
 * out.
 */
package com.garrolin.appmsg;

import static com.garrolin.appmsg.NoticeListsTest.item;
import static com.garrolin.appmsg.NoticeListsTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrolin.appmsg.ui.activity.BonusActivity;
import com.minoto.mjxs.AppTestCase;
import com.minoto.mjxs.Screens;

import java.util.List;

import org.junit.Test;

/** Lucky bags (notice type 9 → /msg/bag): the bag notices, and a bag's detail (open it, its ranking, its chat). */
public class LuckyBagTest extends AppTestCase {

    @Test
    public void bagsThatCanNotBeOpenedAreDimmedAndStayShut() throws Exception {
        Activity bags = open("福袋");
        RecyclerView list = bags.findViewById(R.id.rv_list);
        // Each pair is the bag's message and its status line: row 0 can be claimed, row 1 is used
        // up and row 2 has expired.
        String[][] expected = {{"恭喜《雾港灯塔》完结，大家一起分代币！", "点击领取福袋"}, {"手快有手慢无", "福袋已被抢完"}, {"新年快乐", "福袋已过期"}};
        for (int i = 0; i < expected.length; i++) {
            View bag = item(list, i);
            assertTrue(Screens.texts(bag).containsAll(List.of("晚风读者", expected[i][0], expected[i][1])));
            // Only the third row is drawn at 0.65 alpha and the others at full opacity; the status
            // text is the failure message, and 0.001 allows for float rounding.
            assertEquals(expected[i][1], i == 2 ? 0.65f : 1f, bag.findViewById(R.id.rl_bag).getAlpha(), 0.001f);
        }

        Screens.tap(item(list, 2));
        // Tapping the expired bag launches nothing, so no intent is queued.
        assertNull(nextStarted());
        Screens.tap(item(list, 0));
        Intent detail = nextStarted();
        assertEquals(BonusActivity.class.getName(), detail.getComponent().getClassName());
        // The bag's id reaches the detail page as a String extra.
        assertEquals("801", detail.getStringExtra("bagId"));
    }

    @Test
    public void aBagOpensOnceAndItsChatTakesMessages() throws Exception {
        Activity bags = open("福袋");
        Screens.tap(item(bags.findViewById(R.id.rv_list), 0));
        BonusActivity bag = startNext();
        RecyclerView rank = bag.findViewById(R.id.rv_rank), chat = bag.findViewById(R.id.rv_chat);
        TextView state = bag.findViewById(R.id.tv_state);
        // The detail fills its state, ranking and chat from separate replies, so all three are
        // waited for, with 2 rows each before the claim.
        waitUntil(() -> state.length() > 0 && rank.getAdapter().getItemCount() == 2 && chat.getAdapter().getItemCount() == 2);
        // The bag holds 100 tokens in 10 shares, 8 of them still unclaimed.
        assertEquals("共100代币，剩余8/10个", state.getText().toString());

        // 80 left over 8 shares: 10 each, added to the reader's 代币 (30 before)
        Screens.tap(bag.findViewById(R.id.tv_open));
        waitUntil(() -> "获得10代币".equals(lastToast()) && rank.getAdapter().getItemCount() == 3 && state.getText().toString().equals("已领取10代币"));
        // Once the bag is claimed, the open button is hidden.
        assertEquals(View.GONE, bag.findViewById(R.id.tv_open).getVisibility());
        // The backend's record for user 1001 goes from 30 to 30 + 10 = 40.
        assertEquals(40, backend.store().users.get(1001).get("couponBalance").getAsInt());
        // The claimer joins the ranking as its third row, showing the 10 tokens.
        assertTrue(Screens.texts(item(rank, 2)).containsAll(List.of("书友小林", "10代币")));

        EditText input = bag.findViewById(R.id.et_chat);
        input.setText("谢谢老板！");
        Screens.tap(bag.findViewById(R.id.tv_send));
        waitUntil(() -> chat.getAdapter().getItemCount() == 3);
        assertEquals(List.of("书友小林", "谢谢老板！"), Screens.texts(item(chat, 2)));
        // A sent message clears the input.
        assertEquals("", input.getText().toString());

        // an empty message is refused and the chat stays as it is
        Screens.tap(bag.findViewById(R.id.tv_send));
        waitUntil(() -> "请输入聊天内容".equals(lastToast()));
        // The count stays at 3, because the refused message added nothing.
        assertEquals(3, chat.getAdapter().getItemCount());
    }
}
