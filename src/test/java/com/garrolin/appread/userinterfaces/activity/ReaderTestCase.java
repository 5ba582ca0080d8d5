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
