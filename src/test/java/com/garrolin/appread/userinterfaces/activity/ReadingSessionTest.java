/*
 * Drives ReadingActivity through the helpers inherited from ReaderTestCase, which open a book, tap
 * the page, poll with waitUntil and read the reports through events(). The first test pages
 * forward until a page carries a picture and clicks it, which must start PreviewActivity. It also
 * checks that the read record of novel 1 sits at chapter 102, and that leaving through the back
 * key posts a code-40 history event for that chapter, caught by a local EventBus subscriber. The
 * second test reads a new book and then checks the top row of /user/history. The third starts the
 * reader with fromWelcome set and checks that back opens the book's detail.
 */
package com.garrolin.appread.userinterfaces.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.appread.R;
import com.garrolin.appread.components.ScrollDraws;
import com.garrolin.appuser.server.entity.ReadHistory;
import com.garrolin.appuser.userinterfaces.adapters.ReadRecordAdapter;
import com.garrolin.libbase.utils.event.MyEvent;
import com.garrolin.libservice.components.preview.PreviewActivity;
import com.garrolin.libservice.helpers.manager.ReadRecordCache;
import com.garrolin.libservice.server.bean.reading.Chapter;
import com.garrolin.libservice.server.event.SyncHistoryEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * A reading session: read and chapter start reported, the picture of a paragraph opens the
 * preview, the progress is kept per chapter and paragraph, and leaving reports the end and tells
 * the history (event 40); opened from the splash, leaving opens the book's detail first.
 */
public class ReadingSessionTest extends ReaderTestCase {

    public static class Events {
        final List<MyEvent<?>> events = new ArrayList<>();

        @Subscribe
        public void onEvent(MyEvent<?> event) {
            events.add(event);
        }
    }

    @Test
    public void readingIsReportedKeptAndLeft() throws Exception {
        ReadingActivity reader = open("1");
        // The reader loads asynchronously, so both the read report and the chapter report must
        // have arrived before the first turn; events() is the inherited report log, not the local
        // Events collector.
        waitUntil(() -> events().contains("start") && events().contains("startChapter"));

        // A tap at 90% of the width turns forward.
        tapPage(reader, 0.9f);
        waitUntil(() -> pageText(reader).contains("老周把船票凑到灯下"));
        // its text may be laid out from the file the preload kept before the chapter's reply brings the picture again
        waitUntil(() -> reader.pageLoader.getCurPages().stream().anyMatch(p -> p.getPreDraws() != null && !p.getPreDraws().isEmpty() || p.getDraws() != null && !p.getDraws().isEmpty()));
        // the picture of the third paragraph is on a later page of the chapter
        for (int i = 0; i < 3 && find(reader.mPageView, ScrollDraws.class) == null; i++) tapPage(reader, 0.9f);
        // If no picture view appears, the rethrown error carries the current page's position, its
        // draws and the page view's child count, so the failure shows where the reader stopped.
        try { waitUntil(() -> find(reader.mPageView, ScrollDraws.class) != null); } catch (AssertionError e) { throw new AssertionError(reader.pageLoader.getCurPage().getPosition() + " draws " + reader.pageLoader.getCurPage().getDraws() + " children " + reader.mPageView.getChildCount(), e); }
        find(reader.mPageView, ScrollDraws.class).findViewById(R.id.iv_draw).performClick();
        Intent preview = nextStarted();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The record is already at 102, the chapter turned into, before leaving, so the progress
        // is saved while reading and not only on exit.
        assertEquals(102, ReadRecordCache.getInstance().getRecordByNovelId(1).getChapter_id());

        Events events = new Events();
        // The collector is registered just around leaving, so it sees only what the back press and
        // the teardown post.
        EventBus.getDefault().register(events);
        try {
            reader.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            assertTrue(reader.isFinishing());
            // Pause, stop and destroy run the rest of the lifecycle; without them the end report
            // and the history event would not be posted.
            controller.pause().stop().destroy();
        } finally {
            // Unregistering in finally keeps a failed assertion from leaving the collector on the
            // shared default bus for later tests.
            EventBus.getDefault().unregister(events);
        }
        waitUntil(() -> events().contains("end"));
        // Code 40 is the history event; its data is a SyncHistoryEvent, and the first one found
        // must name chapter 102.
        MyEvent<?> history = events.events.stream().filter(e -> e.getCode() == 40).findFirst().orElse(null);
        assertNotNull(history);
        assertEquals(102, ((SyncHistoryEvent) history.getData()).getChapterId());
    }

    @Test
    public void aBookReadComesFirstInTheHistory() throws Exception {
        open("4"); // 晚风里的便利店: not in the reader's history before
        waitUntil(() -> events().contains("startChapter"));
        ARouter.getInstance().build("/user/history").navigation();
        RecyclerView rows = startNext().findViewById(com.garrolin.appuser.R.id.rv_list);
        // The history list fills asynchronously, so the test waits for data before reading row 0.
        waitUntil(() -> !((ReadRecordAdapter) rows.getAdapter()).getData().isEmpty());
        ReadHistory first = ((ReadRecordAdapter) rows.getAdapter()).getData().get(0);
        // Book name and chapter name are joined with one space, so a single comparison covers both
        // fields.
        assertEquals("晚风里的便利店 第一章 凌晨两点", first.getBookName() + " " + first.getReadChapterName());
    }

    @Test
    public void fromTheSplashLeavingOpensTheDetail() throws Exception {
        Chapter first = new Chapter(0, "", false);
        first.setChapterId(101);
        first.setChapterName("第一章 夜雾来客");
        first.setIsFee("0");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReadingActivity.class)
                .putExtra("bookId", "1").putExtra("chapter", first).putExtra("fromWelcome", true);
        ReadingActivity reader = start(ReadingActivity.class, intent);
        reader.findViewById(R.id.iv_back).performClick();
        Intent detail = nextStarted();
        assertEquals(ReadNovelActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen gets the same book id, passed under the key novel_id.
        assertEquals("1", detail.getStringExtra("novel_id"));
    }
}
