/*
 * Signs user 1001 in, puts book 26 on the shelf and opens /user/history, where four rows must
 * appear in a fixed order. Each row action is then checked against the backend store or the
 * started intent. Tapping a row opens the detail, and the option button either adds the book to
 * the shelf, toasts that the book is off sale, or reopens the reader at the saved chapter. A
 * posted code-40 event updates a row, and a long press followed by 删除 removes one. throttle() runs
 * between option taps because the row button ignores taps less than a second apart.
 */
package com.garrolin.appuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.appuser.server.entity.ReadHistory;
import com.garrolin.appuser.userinterfaces.activity.UserHistoryActivity;
import com.garrolin.appuser.userinterfaces.adapters.ReadRecordAdapter;
import com.garrolin.libbase.utils.event.EventPoster;
import com.garrolin.libbase.utils.event.MyEvent;
import com.garrolin.libservice.helpers.manager.AccountManager;
import com.garrolin.libservice.server.bean.reading.Chapter;
import com.garrolin.libservice.server.event.SyncHistoryEvent;
import com.google.gson.JsonObject;
import com.minoto.mjxs.AppTestCase;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Reading history (/user/history): the user's records in data/appuser.json, newest first. */
public class HistoryTest extends AppTestCase {

    /**
     * Book names in adapter order, without the header rows.
     */
    static List<String> rows(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (ReadHistory h : ((ReadRecordAdapter) rv.getAdapter()).getData()) out.add(h.getBookName());
        return out;
    }

    static View row(RecyclerView rv, String name) {
        int i = rows(rv).indexOf(name);
        // A fixed 480×4000 measure and layout make the RecyclerView bind enough rows that every
        // row has a view holder to find.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        // Adapter positions count the header views, so the row's index in the data is shifted by
        // the header count.
        return rv.findViewHolderForAdapterPosition(i + ((ReadRecordAdapter) rv.getAdapter()).getHeaderLayoutCount()).itemView;
    }

    static String button(RecyclerView rv, String name) {
        return ((TextView) row(rv, name).findViewById(R.id.tv_option)).getText().toString();
    }

    static void throttle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100)); // the row button drops taps closer than 1 s
    }

    @Test
    public void history() throws Exception {
        JsonObject user = backend.store().users.get(1001);
        AccountManager.getInstance().setToken(backend.store().login(user));
        backend.store().shelf(user).add(26); // 旧城钟楼: on the shelf, off sale
        ShelfTest.noTapBefore();
        ARouter.getInstance().build("/user/history").navigation();
        UserHistoryActivity screen = startNext();
        RecyclerView rv = screen.findViewById(R.id.rv_list);
        waitUntil(() -> rows(rv).size() == 4);
        assertEquals(List.of("雾港灯塔", "山河旧梦", "旧城钟楼", "青梅煮酒记"), rows(rv));

        ShelfTest.tap(row(rv, "山河旧梦")); // the book's detail
        Intent detail = nextStarted();
        assertEquals("2", detail.getStringExtra("novel_id"));

        // 山河旧梦 is not on the shelf, so its button offers to add it; after adding, the label must
        // change to 继续阅读.
        assertEquals("加入书架", button(rv, "山河旧梦"));
        ShelfTest.tap(row(rv, "山河旧梦").findViewById(R.id.tv_option));
        waitUntil(() -> backend.store().shelf(user).contains(2));
        waitUntil(() -> "继续阅读".equals(button(rv, "山河旧梦")));

        throttle();
        ShelfTest.tap(row(rv, "旧城钟楼").findViewById(R.id.tv_option));
        assertEquals("书籍已下架", lastToast());

        throttle();
        ShelfTest.tap(row(rv, "雾港灯塔").findViewById(R.id.tv_option)); // reads on from where it was left
        Intent reader = null;
        // The reader starts asynchronously after the tap, so the test polls up to 500 times with a
        // 10 ms sleep, about five seconds at most.
        for (int i = 0; i < 500 && reader == null; i++) {
            reader = nextStarted();
            Thread.sleep(10);
        }
        assertEquals("1", reader.getStringExtra("bookId"));
        // Chapter 102 is where this book was left in the user's history, and the reader is opened
        // there.
        assertEquals(102, ((Chapter) reader.getSerializableExtra("chapter")).getChapterId());

        // the reader moved on: the row follows
        EventPoster.post(new MyEvent<>(40, new SyncHistoryEvent("1", 103, "第三章 第三次灯亮")));
        // The row's description must pick up chapter 103 from the SyncHistoryEvent alone, without
        // the list being reloaded.
        waitUntil(() -> ((TextView) row(rv, "雾港灯塔").findViewById(R.id.tv_desc)).getText().toString().contains("第三章"));

        row(rv, "青梅煮酒记").performLongClick();
        ShelfTest.click("删除");
        waitUntil(() -> rows(rv).size() == 3);
        assertTrue(!rows(rv).contains("青梅煮酒记"));
    }
}
