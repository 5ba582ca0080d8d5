/*
 * Prepares a fetched chapter list on a ThreadUtils worker thread. It orders the chapters by sort
 * number, renumbers them from zero and stamps each with the book's data. It then reports the
 * chapter to resume and replaces the stored list in ChapterManager2. Finally onSuccess hands the
 * list to the view.
 */
package com.garrolin.appread.userinterfaces.controller;

import com.blankj.utilcode.util.ThreadUtils;
import com.garrolin.libservice.helpers.manager.ChapterManager2;
import com.garrolin.libservice.server.bean.reading.Chapter;
import com.garrolin.libservice.server.bean.reading.ReadRecord;
import com.garrolin.libservice.server.bean.reading.result.ChapterResult;
import com.garrolin.libservice.util.file.LocalFileUtil;

import java.util.ArrayList;
import java.util.Collections;

class ChapterSortTask extends ThreadUtils.SimpleTask<ArrayList<Chapter>> {

   final private NovelPresenter presenter;
    private final ChapterResult result;
    private final String bookId;
    private final ReadRecord readRecord;
    private final boolean download;

    ChapterSortTask(NovelPresenter presenter,ChapterResult result, String bookId, ReadRecord readRecord, boolean download) {
        this.presenter = presenter;
        this.result = result;
        this.bookId = bookId;
        this.readRecord = readRecord;
        this.download = download;
    }

    private static int compareBySortNum(Chapter o1, Chapter o2) {
        return o1.getSortNum() - o2.getSortNum();
    }

    @Override
    public ArrayList<Chapter> doInBackground() throws Throwable {
        ArrayList<Chapter> list = new ArrayList<>();
        ArrayList<Chapter> chapterList = result.getBookChapter().getChapterList();
        ArrayList<String> chapters = new ArrayList<>();
        ArrayList<String> bookChapters = new ArrayList<>();
        // An empty or null list returns at once, so onReadChapter and ChapterManager2 are skipped.
        if (chapterList == null || chapterList.isEmpty()) return list;
        // The copy holds the same Chapter objects as result, so the setters below also change them
        // in place.
        list.addAll(chapterList);
        Collections.sort(list, (o1, o2) -> compareBySortNum(o1, o2));
        // The first chapter is the fallback resume point. It is replaced by the chapter whose id
        // equals the read record's chapter id, and the last match wins if there are several.
        Chapter temp = list.get(0);
        for (int i = 0; i < list.size(); i++) {
            // Sort numbers become positions, which closes any gaps. For example, 5, 2, 9 sort to
            // 2, 5, 9 and become 0, 1, 2.
            list.get(i).setSortNum(i);
            list.get(i).setBookId(bookId);
            list.get(i).setBookName(result.getBookChapter().getBookName());
            list.get(i).setEndState(result.getBookChapter().getEndState());
            list.get(i).setLatestChapterName(result.getBookChapter().getLatestChapterName());
            if (i == 0) list.get(i).setFrame("1");
            Chapter chapter = list.get(i);
            if (readRecord != null && chapter.getChapterId() == readRecord.getChapter_id())
                temp = list.get(i);
            if (download) {
                if (LocalFileUtil.isChapterEncrypted(chapter, bookId)) continue;
                if (!chapter.isPay()) chapters.add(String.valueOf(chapter.getChapterId()));
                else if (chapter.isSubscribe())
                    bookChapters.add(String.valueOf(chapter.getChapterId()));
            }
        }
        // Runs on the worker thread, before onSuccess delivers the whole list.
        presenter.getV().onReadChapter(temp);
        ChapterManager2.getInstance().replaceChapters(bookId, list);
        return list;
    }

    @Override
    public void onSuccess(ArrayList<Chapter> result) {
        presenter.getV().onChapters(result, download);
    }
}
