/*
 * Opens the book detail for a given id and checks what it shows from the test backend: info line,
 * name, popularity, the discount banner and its countdown, rewards, fans and books of the same
 * class. It then adds the book to the shelf and starts reading. A second test likes a circle post,
 * then checks that a book flagged off sale only toasts instead of opening the reader. Replies
 * arrive asynchronously, so most checks wait on a text or on the backend store, and the started
 * field carries the reader intent out of the waiting lambda.
 */
package com.garrolin.appread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.appread.userinterfaces.activity.ReadNovelActivity;
import com.garrolin.libservice.server.bean.reading.Chapter;
import com.minoto.mjxs.Screens;

import org.junit.Test;

/** Book detail (/read/novel): the book as the stand-in has it, add to shelf, start reading. */
public class BookDetailTest extends ReadTestCase {

    /**
     * The name stays empty until the detail reply is shown, so after this wait callers read a
     * loaded book.
     */
    private ReadNovelActivity open(String bookId) throws Exception {
        ARouter.getInstance().build("/read/novel").withString("novel_id", bookId).navigation();
        ReadNovelActivity a = startNext();
        waitUntil(() -> text(a, R.id.tv_name).length() > 0);
        return a;
    }

    /**
     * The id must name a TextView in the activity, or the cast throws ClassCastException.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void theDetailShowsTheBookAndStartsReadingAtTheFirstChapter() throws Exception {
        signIn("13800000001");
        ReadNovelActivity eleven = open("11");
        assertEquals("玄幻 · 东方玄幻 | 420万字 | 连载", text(eleven, R.id.tv_info)); // the data's word count, as its list rows show
        // Book 11 is finished before book 25 opens, so one detail stays open for the rest of the
        // test.
        eleven.finish();
        ReadNovelActivity a = open("25");
        assertEquals("长夜书局", text(a, R.id.tv_name));
        assertEquals("人气    6700", text(a, R.id.tv_frame));
        assertEquals("11.8万", text(a, R.id.tv_value));
        assertEquals("8折阅读", text(a, R.id.tv_read_free)); // the limited discount banner, its countdown running
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_read).getVisibility());
        // waitUntil lets the clock run: 7200 s less 1 s is 7199 s, which is 1 h 59 min 59 s, so
        // the hour and minute views join as 01:59.
        waitUntil(() -> "01:59".equals(text(a, R.id.tv_hour) + ":" + text(a, R.id.tv_min))); // 7200 s (02:00), a second later
        assertEquals("最低 8 折", text(a, R.id.tv_lowest)); // the lowest price the discounts give
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_lowest).getVisibility());
        assertEquals("1200", text(a, R.id.tv_reward));
        // Fans and recommendations come in their own replies, so each count is awaited rather than
        // asserted once.
        waitUntil(() -> ((androidx.recyclerview.widget.RecyclerView) a.findViewById(R.id.rv_fans)).getAdapter().getItemCount() == 3);
        waitUntil(() -> ((androidx.recyclerview.widget.RecyclerView) a.findViewById(R.id.rv_rec)).getAdapter().getItemCount() == 7); // the other books of its class: 雾港灯塔, 8, 10, 23, 26, 27 and the comic 3101

        Screens.tap(a.findViewById(R.id.tv_shell));
        waitUntil(() -> "已在书架".equals(text(a, R.id.tv_shell)));
        // The tap must reach the backend: user 1001's shelf in the store holds book 25, not only
        // the button text.
        assertTrue(backend.store().shelf(backend.store().users.get(1001)).contains(25));

        Screens.tap(a.findViewById(R.id.tv_read));
        // The lambda may run many times, so the first intent nextStarted gives is kept in started
        // and stops the polling; a later call could return nothing.
        waitUntil(() -> started != null || (started = nextStarted()) != null);
        // The reader gets the chapter to open as a serializable extra; for book 25 that is chapter
        // 2501.
        Chapter chapter = (Chapter) started.getSerializableExtra("chapter");
        assertEquals(2501, chapter.getChapterId());
        assertEquals("25", started.getStringExtra("bookId"));
    }

    /**
     * Set inside the wait above; it is a field because a lambda cannot assign a local variable.
     */
    private Intent started;

    @Test
    public void aPostIsLikedButABookOffSaleDoesNotOpen() throws Exception {
        signIn("13800000001");
        // The flag is set in the store before the detail opens, so the detail reply already
        // carries it.
        backend.store().book("1").addProperty("offSale", "1");
        ReadNovelActivity a = open("1");
        waitUntil(() -> a.findViewById(R.id.tv_circle_empty).getVisibility() == View.GONE); // the book's circle posts came
        Screens.tap(a.findViewById(R.id.rl_like));
        waitUntil(() -> backend.store().likes.stream().anyMatch(l -> l.startsWith("1001|post|")));

        waitUntil(() -> org.robolectric.util.ReflectionHelpers.getField(a, "readChapter") != null); // sorted off the main thread
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // a second after the last tap
        // With the book off sale, the read tap shows a toast and starts nothing, so nextStarted
        // returns null below.
        Screens.tap(a.findViewById(R.id.tv_read));
        waitUntil(() -> "书籍已下架".equals(lastToast()));
        assertEquals(null, nextStarted());
    }
}
