package com.garrolin.appread.userinterfaces.activity;

import com.garrolin.appread.server.bean.reading.Line;
import com.garrolin.appread.server.bean.reading.TxtPage;
import com.garrolin.libservice.helpers.manager.ChapterManager;
import com.minoto.mjxs.AppTestCase;

import org.junit.Before;

/** Opens books in the reader as the book detail does (ChapterManager, then the /read/read route). */
public abstract class ReaderTestCase extends AppTestCase {

    @Before
    public void readerRoutes() throws ReflectiveOperationException {
        route("/read/read", ReadingActivity.class);
        route("/read/read_config", ReadConfigActivity.class);
        route("/read/novel", ReadNovelActivity.class);
    }

    /** Opens the book at its recorded chapter (the first one) and waits until the page shows text. */
    protected ReadingActivity open(String bookId) throws Exception {
        ChapterManager.getInstance().openChapterReader(false, bookId, "", true, false, new ChapterManager.OnChaptersListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onEnd(String msg) {
            }
        });
        waitUntil(() -> nextStartedPeek());
        ReadingActivity reader = startNext();
        waitUntil(() -> !pageText(reader).isEmpty());
        return reader;
    }

    /** Lets a second pass (the reader's taps are throttled to one a second) and runs what is due. */
    protected static void later() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
    }

    /** Taps the page at the given fraction of its width (middle height), as a finger does. */
    protected static void tapPage(ReadingActivity reader, float x) {
        android.view.View page = reader.mPageView;
        float px = page.getWidth() * x, py = page.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        page.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, px, py, 0));
        page.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, px, py, 0));
        later();
    }

    /** Swipes across the page from one fraction of its width to another. */
    protected static void swipePage(ReadingActivity reader, float from, float to) {
        android.view.View page = reader.mPageView;
        float y = page.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        page.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, page.getWidth() * from, y, 0));
        for (int i = 1; i <= 4; i++) {
            float x = page.getWidth() * (from + (to - from) * i / 4);
            page.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20 * i, android.view.MotionEvent.ACTION_MOVE, x, y, 0));
        }
        page.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, page.getWidth() * to, y, 0));
        later();
    }

    private static boolean nextStartedPeek() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        return org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
    }

    /** The text of the page shown now. */
    protected static String pageText(ReadingActivity reader) {
        if (reader.pageLoader == null) return "";
        TxtPage page = reader.pageLoader.getCurPage();
        if (page == null || page.getLines() == null) return "";
        StringBuilder text = new StringBuilder();
        for (Line line : page.getLines()) text.append(line.getText());
        return text.toString();
    }
}
