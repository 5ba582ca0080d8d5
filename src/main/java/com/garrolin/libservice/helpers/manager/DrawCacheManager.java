package com.garrolin.libservice.helpers.manager;

import com.garrolin.libbase.base.application.BaseApplication;
import com.garrolin.libbase.utils.logger.L;
import com.garrolin.libservice.server.bean.reading.NovelDraw;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The pictures drawn between the paragraphs of downloaded chapters, by chapter id: kept in Room
 * (AppDataBase, table novel_draw) so they show offline too, and in memory for the reader's page
 * layout (PageLoader.getDraws). The memory cache is only touched on the main thread; database
 * writes run one after another on a single thread, so a chapter's delete always lands before the
 * pictures saved after it.
 */
public class DrawCacheManager {
    public static final String TAG = "DrawCacheManager";

    private volatile static DrawCacheManager instance;
    private final Map<Integer, List<NovelDraw>> chapterDraws = new HashMap<>();

    private DrawCacheManager() {
    }

    public static DrawCacheManager getInstance() {
        if (instance == null) {
            synchronized (DrawCacheManager.class) {
                if (instance == null) {
                    instance = new DrawCacheManager();
                }
            }
        }
        return instance;
    }

    /** Null for a chapter with no cached pictures. */
    public List<NovelDraw> getDraws(int chapterId) {
        return chapterDraws.get(chapterId);
    }

    /** Replaces the chapter's cached list (the pictures of content just downloaded). */
    public void putCache(int chapterId, List<NovelDraw> draws) {
        chapterDraws.put(chapterId, draws);
    }

    /** Stores one picture; one with the same pack id is replaced. */
    public void saveDraw(NovelDraw draw) {
        write(Completable.fromAction(() -> AppDataBase.getInstance(BaseApplication.getAppContext()).getDrawDao().insert(draw)));
    }

    /** Forgets the chapter's pictures, in memory now and in the database. */
    public void deleteChapterDraws(int chapterId) {
        chapterDraws.remove(chapterId);
        write(Completable.fromAction(() -> AppDataBase.getInstance(BaseApplication.getAppContext()).getDrawDao().deleteByChapter(chapterId)));
    }

    /** Fills the memory cache with every stored picture (at start-up). */
    public void loadAllDraws() {
        load(Observable.fromCallable(() -> AppDataBase.getInstance(BaseApplication.getAppContext()).getDrawDao().getAll()));
    }

    /** Reloads one book's pictures into the memory cache (before the reader opens it). */
    public void loadDrawsByNovel(String novelId) {
        load(Observable.fromCallable(() -> AppDataBase.getInstance(BaseApplication.getAppContext()).getDrawDao().queryByNovel(novelId)));
    }

    /** Drops what is cached in memory and loads the given book's pictures again. */
    public void reset(String bookId) {
        chapterDraws.clear();
        loadDrawsByNovel(bookId);
    }

    private void write(Completable work) {
        work.subscribeOn(Schedulers.single())
                .subscribe(() -> {
                }, e -> L.e(TAG, e.getMessage()));
    }

    /** Queries on the write thread too, so a load sees every write asked for before it. */
    private void load(Observable<List<NovelDraw>> query) {
        query.subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::groupByChapter, e -> L.e(TAG, e.getMessage()));
    }

    /** Replaces the cached list of each chapter found in the result. */
    private void groupByChapter(List<NovelDraw> draws) {
        Map<Integer, List<NovelDraw>> grouped = new HashMap<>();
        for (NovelDraw draw : draws) {
            List<NovelDraw> list = grouped.get(draw.getChapterId());
            if (list == null) {
                list = new ArrayList<>();
                grouped.put(draw.getChapterId(), list);
            }
            list.add(draw);
        }
        chapterDraws.putAll(grouped);
    }
}
