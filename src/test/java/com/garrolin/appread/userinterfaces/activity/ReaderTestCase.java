package com.garrolin.appread.userinterfaces.activity;

import com.garrolin.appread.server.bean.reading.Line;
import com.garrolin.appread.server.bean.reading.TxtPage;
import com.garrolin.libservice.helpers.manager.ChapterManager;
import com.garrolin.appread.ReadTestCase;

import org.junit.Before;

/** Opens books in the reader as the book detail does (ChapterManager, then the /read/read route), signed in. */
public abstract class ReaderTestCase extends ReadTestCase {

    /** The reader open() started; destroyed after the test unless the test did. */
    protected org.robolectric.android.controller.ActivityController<ReadingActivity> controller;

    @org.junit.After
    public void closeReader() throws Exception {
        if (controller != null && !controller.get().isDestroyed()) controller.pause().stop().destroy();
        freshState();
    }

    /** What the app keeps for its whole run (read records, the chapters' pictures and author words, stored chapters): as on a fresh start. */
    private static void freshState() throws Exception {
        com.garrolin.libservice.helpers.manager.ReadRecordCache.instance = null;
        com.garrolin.libservice.helpers.manager.AuthorWordCache.instance = null;
        java.lang.reflect.Field draws = com.garrolin.libservice.helpers.manager.DrawCacheManager.class.getDeclaredField("instance");
        draws.setAccessible(true);
        draws.set(null, null);
        // the chapters stored on the device: their folder is fixed once for the whole run
        com.garrolin.libservice.util.file.LocalFileUtil.deleteRecursively(com.garrolin.libservice.util.file.StoragePaths.CHAPTER_DIR);
    }

    @Before
    public void readerRoutesAndSignIn() throws Exception {
        // read records are kept in a static cache over a static Room database: an earlier test's record (ChapterManagerTest
        // leaves book 1 at its third chapter) would open the book elsewhere
        io.reactivex.rxjava3.core.Completable.fromAction(() -> com.garrolin.libservice.helpers.manager.AppDataBase
                .getInstance(org.robolectric.RuntimeEnvironment.getApplication()).clearAllTables())
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).blockingAwait();
        freshState();
        signIn("13800000001"); // the reader of these tests: 书友小林 (120 coins)
    }

    /** Opens the book at its recorded chapter (the first one), past the book's frame page, once the page shows text and the catalogue is in. */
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
        controller = org.robolectric.Robolectric.buildActivity(ReadingActivity.class, nextStarted()).setup();
        ReadingActivity reader = controller.get();
        waitUntil(() -> reader.pageLoader.getCurPage() != null && (reader.pageLoader.getCurPage().getType() == 1 || !pageText(reader).isEmpty())
                && !reader.chapters.isEmpty());
        settle();
        if (reader.pageLoader.getCurPage().getType() == 1) { // the book's frame page before the first chapter's text
            tapPage(reader, 0.9f);
            waitUntil(() -> !pageText(reader).isEmpty());
            settle();
        }
        return reader;
    }

    /** Runs the main looper for a while (1.5 s), as the answers to the reader's start-up requests come in. */
    protected static void settle() throws InterruptedException {
        for (int i = 0; i < 150; i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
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

    /** Drags a slider from its start to the given fraction of its width (past 1: beyond its end). */
    protected static void slide(android.view.View bar, float to) {
        float y = bar.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 0, y, 0));
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, bar.getWidth() * to, y, 0));
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, bar.getWidth() * to, y, 0));
        later();
    }

    /** Taps the list row that shows the text (a row, not its text, takes the tap). */
    protected static void tapRow(String text) throws Exception {
        later();
        for (android.view.View window : com.minoto.mjxs.Screens.windows()) {
            android.view.View found = findText(window, text);
            while (found != null && !(found.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
                found = (android.view.View) found.getParent();
            }
            if (found != null) {
                com.minoto.mjxs.Screens.tap(found);
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The view on screen that shows the text. */
    protected static android.view.View shown(String text) throws Exception {
        for (android.view.View window : com.minoto.mjxs.Screens.windows()) {
            android.view.View found = findText(window, text);
            if (found != null) return found;
        }
        throw new AssertionError("nothing shows " + text);
    }

    /** The view with the id shown on screen now (in the activity or a dialog). */
    protected static android.view.View shown(int id) throws Exception {
        for (android.view.View window : com.minoto.mjxs.Screens.windows()) {
            android.view.View found = window.findViewById(id);
            if (found != null && found.isShown()) return found;
        }
        throw new AssertionError("nothing shown has the id " + id);
    }

    private static android.view.View findText(android.view.View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View found = findText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Shows the menus and one of the bottom panels (iv_progress, iv_light, iv_setting). */
    protected static void panel(ReadingActivity reader, int button) {
        if (reader.llBottom.getVisibility() != android.view.View.VISIBLE) tapPage(reader, 0.5f);
        com.minoto.mjxs.Screens.tap(reader.findViewById(button));
        later();
    }

    /** Picks a page mode from the page-mode dialog of the settings panel, then hides the menus. */
    protected static void pickMode(ReadingActivity reader, String mode) throws Exception {
        if (reader.llBottom.getVisibility() != android.view.View.VISIBLE) {
            tapPage(reader, 0.5f);
        }
        com.minoto.mjxs.Screens.tap(reader.findViewById(com.garrolin.appread.R.id.iv_setting));
        later();
        com.minoto.mjxs.Screens.tap(reader.findViewById(com.garrolin.appread.R.id.ll_page));
        com.minoto.mjxs.Screens.click(mode);
        later();
        if (reader.llBottom.getVisibility() == android.view.View.VISIBLE) tapPage(reader, 0.5f); // the menus away
        settle();
    }

    /** Swipes across the page from one fraction of its width to another (at middle height). */
    protected static void swipePage(ReadingActivity reader, float from, float to) {
        drag(reader, from, 0.5f, to, 0.5f);
    }

    /** Drags a finger over the page from one point to another (fractions of its width and height), in four moves. */
    protected static void drag(ReadingActivity reader, float x0, float y0, float x1, float y1) {
        android.view.View page = reader.mPageView;
        float w = page.getWidth(), h = page.getHeight();
        long t = android.os.SystemClock.uptimeMillis();
        page.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, w * x0, h * y0, 0));
        for (int i = 1; i <= 4; i++) {
            page.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20 * i, android.view.MotionEvent.ACTION_MOVE,
                    w * (x0 + (x1 - x0) * i / 4), h * (y0 + (y1 - y0) * i / 4), 0));
        }
        page.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, w * x1, h * y1, 0));
        later();
    }

    private static boolean nextStartedPeek() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        return org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
    }

    /** What the reader did on the stand-in: read start/end events, switches, captures. */
    protected com.google.gson.JsonObject reader() {
        return backend.store().users.get(1001);
    }

    protected java.util.List<String> events() {
        java.util.List<String> out = new java.util.ArrayList<>();
        if (reader().has("reads")) for (com.google.gson.JsonElement e : reader().getAsJsonArray("reads")) out.add(e.getAsJsonObject().get("event").getAsString());
        return out;
    }

    /** The first view of the type under the root, null if none. */
    @SuppressWarnings("unchecked")
    protected static <T extends android.view.View> T find(android.view.View root, Class<T> type) {
        if (type.isInstance(root)) return (T) root;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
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
