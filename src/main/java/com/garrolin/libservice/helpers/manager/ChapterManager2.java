/*
 * Stores chapters in ChapterDataBase through its chapterDao, using the application context from
 * BaseApplication for every call. replaceChapters deletes a novel's chapters on an io thread and
 * gets the deleted count on the main thread. It then calls insertChapters, which starts a second
 * io-thread write, so the delete has returned before the insert starts. saveChapter inserts one
 * chapter and receives the long the dao returns. The only shared state is the lazily created
 * singleton.
 */
package com.garrolin.libservice.helpers.manager;

import com.garrolin.libbase.base.application.BaseApplication;
import com.garrolin.libbase.utils.logger.L;
import com.garrolin.libservice.server.bean.reading.Chapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

/**
 * Singleton that runs chapter database work on the Schedulers.io() scheduler and delivers results
 * on the main thread; failures are only logged.
 */
public class ChapterManager2 {

    /**
     * Log tag passed to L.e by all three error paths in this class.
     */
    public static final String TAG = "y";

    /**
     * Volatile so a thread reading a non-null value also sees the finished constructor, as the
     * double-checked locking in getInstance needs.
     */
    public volatile static ChapterManager2 instance;

    public static ChapterManager2 getInstance() {
        // The outer check skips the lock once the instance exists; the inner check stops two
        // threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (ChapterManager2.class) {
                if (instance == null) {
                    instance = new ChapterManager2();
                }
            }
        }
        return instance;
    }

    private ChapterManager2() {
    }

    /**
     * 删除该书已存的章节，再写入新的章节列表
     */
    public void replaceChapters(String novelId, List<Chapter> chapters) {
        // deleteChapter runs on io and emits one count, which reinsertChapters receives on the
        // main thread. If deleteById throws, create routes the error to onDeleteError and no
        // insert is started.
        Observable.<Integer>create(e -> deleteChapter(novelId, e))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(deletedCount -> reinsertChapters(chapters, deletedCount), ChapterManager2::onDeleteError);
    }

    public void saveChapter(Chapter chapter) {
        // An exception thrown by the dao insert goes to the error lambda and is logged; the id on
        // success reaches onChapterSaved on the main thread.
        Observable.<Long>create(e -> insertChapter(chapter, e))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ChapterManager2::onChapterSaved, e -> {
                    // The null check guards the log call; only the message text is logged, not the
                    // stack trace.
                    if (e != null) {
                        L.e(TAG, e.getMessage());
                    }
                });
    }

    /**
     * Always subscribes on Schedulers.io(), even when reached from reinsertChapters on the main
     * thread.
     */
    public void insertChapters(List<Chapter> chapters) {
        // The dao call returns a source that finishes without a value, which is why the success
        // callback onInsertComplete takes no argument.
        ChapterDataBase.getInstance(BaseApplication.getAppContext()).chapterDao().inserts(chapters)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ChapterManager2::onInsertComplete
                        , e -> {
                            if (e != null) {
                                L.e(TAG, e.getMessage());
                            }
                        });
    }

    private static void deleteChapter(String novelId, ObservableEmitter<Integer> e) throws Throwable {
        // Runs on the io thread chosen in replaceChapters, so the blocking dao call stays off the
        // main thread.
        int deletedCount = ChapterDataBase.getInstance(BaseApplication.getAppContext()).chapterDao().deleteById(novelId);
        e.onNext(deletedCount);
    }

    private void reinsertChapters(List<Chapter> chapters, Integer deletedCount) throws Throwable {
        // A null or empty list skips the insert. For example, replaceChapters("n1", emptyList)
        // still deletes n1's chapters and writes nothing back.
        if (chapters != null && !chapters.isEmpty()) {
            insertChapters(chapters);
        }
    }

    private static void onDeleteError(Throwable e) throws Throwable {
        if (e != null) {
            L.e(TAG, e.getMessage());
        }
    }

    private static void insertChapter(Chapter chapter, ObservableEmitter<Long> e) throws Throwable {
        // If insert throws, neither onNext nor onComplete runs and saveChapter's error lambda gets
        // the exception.
        long id = ChapterDataBase.getInstance(BaseApplication.getAppContext()).chapterDao().insert(chapter);
        e.onNext(id);
        e.onComplete();
    }

    private static void onChapterSaved(Long id) throws Throwable {

    }

    private static void onInsertComplete() throws Throwable {

    }
}
