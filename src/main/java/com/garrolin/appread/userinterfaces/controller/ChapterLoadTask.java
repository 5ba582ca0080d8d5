/*
 * Builds the book's directory from a server chapter list on a background thread. It sorts the
 * chapters and renumbers them, stamps book-level data onto each one, and can collect the ids to
 * download. It then stores the list through ChapterManager2 and hands it to the presenter's view
 * in onSuccess. The presenter creates one task per successful fetch and runs it with
 * ThreadUtils.executeBySingle, so the tasks queue one after another.
 */
package com.garrolin.appread.userinterfaces.controller;

import android.text.TextUtils;

import com.blankj.utilcode.util.ThreadUtils;
import com.garrolin.libservice.helpers.manager.ChapterManager2;
import com.garrolin.libservice.server.bean.reading.Chapter;
import com.garrolin.libservice.server.bean.reading.result.ChapterResult;
import com.garrolin.libservice.util.file.LocalFileUtil;

import com.garrolin.libbase.utils.text.ListJoiner;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Of the constructor arguments, refresh, isOpen, chapterStart, buyCount and auto are only handed
 * back to the view in onSuccess.
 */
class ChapterLoadTask extends ThreadUtils.SimpleTask<ArrayList<Chapter>> {
    final ReadingPresenter presenter;
    final ChapterResult result;
    final String bookId;
    final boolean full;
    final boolean refresh;
    final boolean isOpen;
    final Chapter chapterStart;
    final int buyCount;
    final boolean auto;

    ChapterLoadTask(final ReadingPresenter presenter, final ChapterResult result, final String bookId, final boolean full, final boolean refresh, final boolean isOpen, final Chapter chapterStart, final int buyCount, final boolean auto) {
        this.presenter = presenter;
        this.result = result;
        this.bookId = bookId;
        this.full = full;
        this.refresh = refresh;
        this.isOpen = isOpen;
        this.chapterStart = chapterStart;
        this.buyCount = buyCount;
        this.auto = auto;
    }

    @Override
    public ArrayList<Chapter> doInBackground() throws Throwable {
        ArrayList<Chapter> fileChapters = new ArrayList<>();
        ArrayList<Chapter> chapterList = this.result.getBookChapter().getChapterList();
        ArrayList<String> freeChapters = new ArrayList<>();
        ArrayList<String> payChapters = new ArrayList<>();
        if (chapterList != null && !chapterList.isEmpty()) {
            // fileChapters holds the same Chapter objects as the result list, so the setters below
            // also change the chapters inside result.
            fileChapters.addAll(chapterList);
            Collections.sort(fileChapters, (o1, o2) -> {
                return o1.getSortNum() - o2.getSortNum();
            });
            // Renumbering after the sort closes gaps: sortNums 5, 2, 9 sort to 2, 5, 9 and are
            // rewritten as 0, 1, 2.
            for (int j = 0; j < fileChapters.size(); j++) {
                fileChapters.get(j).setSortNum(j);
                fileChapters.get(j).setBookId(this.bookId);
                fileChapters.get(j).setBookName(this.result.getBookChapter().getBookName());
                fileChapters.get(j).setEndState(this.result.getBookChapter().getEndState());
                fileChapters.get(j).setLatestChapterName(this.result.getBookChapter().getLatestChapterName());
                if (j == 0) {
                    fileChapters.get(j).setFrame("1");
                }
                Chapter chapter = fileChapters.get(j);
                // A chapter whose local file is reported encrypted is skipped. A free chapter goes
                // to the free list, a paid chapter only if it is subscribed, and a paid
                // unsubscribed chapter goes to neither list.
                if (this.full && !LocalFileUtil.isChapterEncrypted(chapter, this.bookId)) {
                    if (!chapter.isPay()) {
                        freeChapters.add(String.valueOf(chapter.getChapterId()));
                    } else if (chapter.isSubscribe()) {
                        payChapters.add(String.valueOf(chapter.getChapterId()));
                    }
                }
            }
            // The view is told once, with both id lists joined, even when both lists are empty.
            if (this.full) {
                this.presenter.getV().onChapterDownload(
                        ListJoiner.join(freeChapters),
                        ListJoiner.join(payChapters)
                );
            }
            ChapterManager2.getInstance().replaceChapters(this.bookId, fileChapters);
        }
        // With a null or empty server list nothing is stored and an empty list is returned, which
        // onSuccess still passes to onDirectory.
        return fileChapters;
    }

    @Override
    public void onSuccess(ArrayList<Chapter> arrayList) {
        this.presenter.getV().onDirectory(arrayList, this.refresh, this.isOpen, this.result.getBookChapter().getBookName(),
                this.result.getBookChapter().getLatestChapterName(), this.chapterStart,
                TextUtils.equals(this.result.getBookChapter().getEndState(), "1"),
                this.buyCount, this.auto);
    }
}
