package com.garrolin.appread.userinterfaces.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garrolin.appread.R;
import com.garrolin.libservice.server.bean.reading.Chapter;
import com.garrolin.libservice.util.file.LocalFileUtil;
import com.minoto.mjxs.Screens;

import org.junit.Test;

/**
 * Download for offline reading: the reader's download button stores the free chapters and those
 * the user bought (the stand-in's record), not the others; with the backend gone the book opens
 * from the store, a bought chapter in full. A limit-free book is not downloaded.
 */
public class DownloadTest extends ReaderTestCase {

    private static Chapter chapter(ReadingActivity reader, int id) {
        for (Chapter c : reader.chapters) if (c.getChapterId() == id) return c;
        throw new AssertionError("no chapter " + id);
    }

    @Test
    public void freeAndBoughtChaptersOpenOffline() throws Exception {
        // 长夜书局: two free chapters, then 2503 and 2504 paid; 书友小林 bought 2503
        backend.store().bought(reader(), backend.store().book("25")).add(2503);
        ReadingActivity reader = open("25");
        assertFalse(chapter(reader, 2503).isLock());
        assertTrue(chapter(reader, 2504).isLock());
        assertFalse(LocalFileUtil.isChapterEncrypted(chapter(reader, 2503), "25"));
        tapPage(reader, 0.5f);
        Screens.tap(reader.findViewById(R.id.iv_download));
        waitUntil(() -> screen().contains("全本订阅"));
        Screens.tap(shown(R.id.tv_download));
        Screens.tap(shown(R.id.ll_pay));
        waitUntil(() -> "下载成功！".equals(lastToast()));
        for (int id : new int[] {2501, 2502, 2503}) assertTrue(id + "", LocalFileUtil.isChapterEncrypted(chapter(reader, id), "25"));
        assertFalse(LocalFileUtil.isChapterEncrypted(chapter(reader, 2504), "25"));
        controller.pause().stop().destroy();

        backend.stop();
        ReadingActivity offline = open("25");
        tapPage(offline, 0.5f);
        Screens.tap(offline.findViewById(R.id.iv_catalog));
        tapRow("第三章 雨夜来客");
        waitUntil(() -> pageText(offline).contains("他说，信是他在十年前写的"));
    }

    @Test
    public void aLimitFreeBookIsNotDownloaded() throws Exception {
        ReadingActivity reader = open("27"); // 限时花园
        tapPage(reader, 0.5f);
        Screens.tap(reader.findViewById(R.id.iv_download));
        waitUntil(() -> "限免书籍暂不支持下载".equals(lastToast()));
    }
}
