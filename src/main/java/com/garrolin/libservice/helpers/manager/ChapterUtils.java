package com.garrolin.libservice.helpers.manager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.libservice.server.bean.reading.Chapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Chapter list helpers for screens that open the reader without ChapterManager's book request.
 */
public class ChapterUtils {

    /**
     * Like ChapterManager.prepareChapters without the book data: a sorted copy whose sortNum is
     * rewritten to the list index, with frame "1" on the first chapter.
     */
    public static ArrayList<Chapter> convertChapters(List<Chapter> chapters) {
        ArrayList<Chapter> converted = new ArrayList<>();
        if (chapters != null && !chapters.isEmpty()) {
            converted.addAll(chapters);
            Collections.sort(converted, (a, b) -> a.getSortNum() - b.getSortNum());
            for (int i = 0; i < converted.size(); i++) {
                converted.get(i).setSortNum(i);
                if (i == 0) {
                    converted.get(i).setFrame("1");
                }
            }
        }
        return converted;
    }

    /**
     * Opens the reader (or the manga reader) of a shelf book at the chapter last read. An unknown
     * chapter id opens the first chapter; an empty list opens nothing.
     */
    public static void openReader(int bookId, ArrayList<Chapter> chapters, boolean isLocal, String bookName, int readChapterId, boolean manga, boolean isJP) {
        if (chapters == null || chapters.isEmpty()) return;
        int position = 0;
        for (int i = 0; i < chapters.size(); i++) {
            if (chapters.get(i).getChapterId() == readChapterId) {
                position = i;
                break;
            }
        }
        if (manga) {
            ARouter.getInstance()
                    .build("/read/manga")
                    .withString("bookId", String.valueOf(bookId))
                    .withSerializable("chapter", chapters.get(position))
                    .withBoolean("isLocal", isLocal)
                    .withString("bookName", bookName)
                    .withBoolean("onShelf", true)
                    .withBoolean("isJap", isJP)
                    .navigation();
        } else {
            ARouter.getInstance()
                    .build("/read/read")
                    .withString("bookId", String.valueOf(bookId))
                    .withSerializable("chapter", chapters.get(position))
                    .withBoolean("isLocal", isLocal)
                    .withString("bookName", bookName)
                    .withBoolean("onShelf", true)
                    .navigation();
        }
    }
}
