package com.garrolin.libservice.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.garrolin.libbase.base.application.BaseApplication;
import com.garrolin.libservice.helpers.manager.ChapterDataBase;
import com.garrolin.libservice.helpers.manager.ChapterManager;
import com.garrolin.libservice.helpers.manager.ReadRecordCache;
import com.garrolin.libservice.server.bean.reading.Chapter;
import com.garrolin.libservice.server.bean.reading.ReadRecord;
import com.minoto.mjxs.AppTestCase;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.junit.Test;

/**
 * Opening a book (ChapterManager): the chapter list from the backend stand-in is kept in Room
 * (ChapterDao_Impl), the read record persists (ReadRecordCache), and with the backend gone the
 * book still opens, from Room, at the recorded chapter.
 */
public class ChapterManagerTest extends AppTestCase {

    private final List<String> ends = new ArrayList<>();
    private final ChapterManager.OnChaptersListener listener = new ChapterManager.OnChaptersListener() {
        @Override
        public void onStart() {
        }

        @Override
        public void onEnd(String message) {
            ends.add(message);
        }
    };

    @Test
    public void aBookReadOnlineOpensOfflineAtTheRecordedChapter() throws Exception {

        ChapterManager.getInstance().openReader(false, false, "1", "雾港灯塔", false, true, listener);
        waitUntil(() -> ends.contains(""));
        assertEquals(0, opened().getSortNum());
        List<Chapter> stored = waitForRows();
        stored.sort(Comparator.comparingInt(Chapter::getSortNum));
        assertEquals("雾港灯塔", stored.get(0).getBookName());
        Chapter third = stored.get(2);

        ReadRecordCache.getInstance().saveRecord(new ReadRecord(1, third.getChapterId(), 5));
        waitUntil(() -> ReadRecordCache.getInstance().getRecordByNovelId(1) != null);
        ReadRecordCache.instance = null; // as after a restart: the record comes back from Room
        ReadRecordCache.getInstance().loadRecords();
        waitUntil(() -> ReadRecordCache.getInstance().getRecordByNovelId(1) != null);
        assertEquals(5, ReadRecordCache.getInstance().getRecordByNovelId(1).getPara());

        backend.stop();
        ends.clear();
        ChapterManager.getInstance().openReader(false, false, "1", "雾港灯塔", false, true, listener);
        waitUntil(() -> ends.size() == 2);
        assertEquals("", ends.get(1)); // the first is the network error
        Chapter chapter = opened();
        assertEquals(third.getChapterId(), chapter.getChapterId());
        assertEquals(third.getChapterName(), chapter.getChapterName());
    }

    /** The chapter the reader was last opened at. */
    private static Chapter opened() {
        Intent intent = nextStarted();
        assertNotNull("the reader was not opened", intent);
        assertEquals("1", intent.getStringExtra("bookId"));
        return (Chapter) intent.getSerializableExtra("chapter");
    }

    /** Book 1's rows, once ChapterManager2 has written them (read off the main thread, as Room asks). */
    private static List<Chapter> waitForRows() throws Exception {
        for (int i = 0; i < 100; i++) {
            List<Chapter> rows = await(Observable.fromCallable(() ->
                    ChapterDataBase.getInstance(BaseApplication.getAppContext()).chapterDao().queryByNovel("1"))
                    .subscribeOn(Schedulers.io()));
            if (!rows.isEmpty()) return rows;
            Thread.sleep(50);
        }
        throw new AssertionError("no chapters in Room");
    }

}
