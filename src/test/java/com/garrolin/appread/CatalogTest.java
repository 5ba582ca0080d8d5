/*
 * Opens the chapter catalog of book 25 and checks its rows. Volume headers fold and unfold their
 * chapters, and the order toggle reverses the list. A chapter's download icon stores it and then
 * hides, and tapping a chapter starts the reader on it and finishes the catalog. rows() turns the
 * adapter's data into short labels so a whole list compares in one assertion. Opened with isLocal
 * false, tapping a chapter only toasts that the book is off sale.
 */
package com.garrolin.appread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.appread.userinterfaces.activity.ReadChaptersActivity;
import com.garrolin.appread.userinterfaces.adapters.ChapterAdapter;
import com.garrolin.libservice.server.bean.reading.Chapter;
import com.garrolin.libservice.util.file.LocalFileUtil;
import com.minoto.mjxs.Screens;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Catalog (/read/chapters): volumes that fold, order, download of a chapter, a tap opens the reader. */
public class CatalogTest extends ReadTestCase {

    /**
     * current names 2501 as the chapter being read; waiting for non-empty data means the chapter
     * reply is in before any row is read.
     */
    private ReadChaptersActivity open(boolean isLocal) throws Exception {
        ARouter.getInstance().build("/read/chapters").withString("bookId", "25").withString("bookName", "长夜书局")
                .withInt("current", 2501).withBoolean("isLocal", isLocal).navigation();
        ReadChaptersActivity a = startNext();
        waitUntil(() -> !adapter(a).getData().isEmpty());
        return a;
    }

    private static ChapterAdapter adapter(Activity a) {
        return (ChapterAdapter) ((RecyclerView) a.findViewById(R.id.rv_list)).getAdapter();
    }

    /** The rows: a volume as its title in [], a chapter as its id. */
    private static List<String> rows(Activity a) {
        List<String> out = new ArrayList<>();
        // A folded volume's chapters leave the adapter's data, so the labels match exactly what
        // the list holds at that moment.
        for (Chapter c : adapter(a).getData()) out.add(c.isVolume() ? "[" + c.getTitle() + "]" : String.valueOf(c.getChapterId()));
        return out;
    }

    /**
     * The list is laid out at a fixed size so view holders exist; a position with no bound holder
     * throws.
     */
    private static View row(Activity a, int position) {
        RecyclerView list = a.findViewById(R.id.rv_list);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void volumesFoldTheOrderTurnsAChapterDownloadsAndOpens() throws Exception {
        ReadChaptersActivity a = open(true);
        assertEquals(List.of("[第一卷 灯下]", "2501", "2502", "[第二卷 雨夜]", "2503", "2504"), rows(a));

        // In the unfolded list of six rows, position 3 is the second volume's header.
        Screens.tap(row(a, 3)); // the second volume folds, and opens again
        assertEquals(List.of("[第一卷 灯下]", "2501", "2502", "[第二卷 雨夜]"), rows(a));
        Screens.tap(row(a, 3));
        // Unfolding brings back 2503 and 2504, giving the six rows of the start.
        assertEquals(6, rows(a).size());

        Screens.click("倒序"); // newest first
        // Volumes reverse too, so the second volume's header comes first, followed by its last
        // chapter.
        assertEquals("[第二卷 雨夜]", rows(a).get(0));
        assertEquals("2504", rows(a).get(1));
        Screens.click("正序");
        assertEquals("2501", rows(a).get(1));

        // Back in ascending order, row 2 is chapter 2502 in the first volume.
        assertEquals(View.VISIBLE, row(a, 2).findViewById(R.id.iv_download).getVisibility());
        Screens.tap(row(a, 2).findViewById(R.id.iv_download));
        waitUntil(() -> "下载成功！".equals(lastToast()));
        assertEquals(View.GONE, row(a, 2).findViewById(R.id.iv_download).getVisibility()); // kept: nothing left to download
        // The check takes the chapter and the book id, so the stored file is looked up under book
        // 25.
        assertTrue(LocalFileUtil.isChapterDownloaded(adapter(a).getItem(2), "25"));

        Screens.tap(row(a, 2));
        Intent reader = nextStarted();
        assertEquals(2502, ((Chapter) reader.getSerializableExtra("chapter")).getChapterId());
        // Opening a chapter also finishes the catalog.
        assertTrue(a.isFinishing());
    }

    @Test
    public void aBookOffSaleOpensNoChapter() throws Exception {
        ReadChaptersActivity a = open(false);
        // Row 1 is chapter 2501; here the tap stops at the toast.
        Screens.tap(row(a, 1));
        assertEquals("书籍已下架", lastToast());
        assertNull(nextStarted());
    }
}
