/*
 * Decides which chapter of a book to open and sends the user to the novel or manga reader through
 * ARouter. openReader loads the chapter list from the server, and prepareChapters sorts and
 * numbers it. openRecordedChapter then opens the chapter named in the read record. If the request
 * fails, fallbackToOffline loads chapters from the local database and openOfflineChapter opens
 * them. openChapter fetches the same list but targets a given chapter id and has no offline path.
 * isChapterCached and isImageCached check downloaded chapter files and manga images on disk.
 */
package com.garrolin.libservice.helpers.manager;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.libbase.base.application.BaseApplication;
import com.garrolin.libbase.server.RxUtilsKtx;
import com.garrolin.libbase.server.ServerConfig;
import com.garrolin.libbase.server.ServerManager;
import com.garrolin.libbase.utils.encrypt.EncryptUtils;
import com.garrolin.libbase.utils.gson.GsonUtil;
import com.garrolin.libbase.utils.rx.RxUtil;
import com.garrolin.libservice.server.api.ServiceApi;
import com.garrolin.libservice.server.bean.reading.Chapter;
import com.garrolin.libservice.server.bean.reading.MangaPage;
import com.garrolin.libservice.server.bean.reading.ReadRecord;
import com.garrolin.libservice.server.bean.reading.result.ChapterResult;
import com.garrolin.libservice.server.request.ChapterListRequest;
import com.garrolin.libservice.util.file.LocalFileUtil;
import com.garrolin.libservice.util.file.StoragePaths;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observable;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 章节管理
 */
public class ChapterManager {
    /**
     * Volatile so that a thread that sees a non-null value also sees a fully constructed object
     * under double-checked locking.
     */
    private static volatile ChapterManager instance;
    /**
     * Set by openReader and openChapter, but the subscription callbacks use the listener passed in
     * as a parameter, so a later call that replaces this field does not redirect an earlier
     * request's callbacks.
     */
    private OnChaptersListener chaptersListener;

    public static ChapterManager getInstance() {
        // The first check skips locking once the instance exists. The second check, inside the
        // lock, stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (ChapterManager.class) {
                if (instance == null) {
                    instance = new ChapterManager();
                }
            }
        }
        return instance;
    }
    private ChapterManager() {}
    /**
     * 开始加载，打开阅读器
     */
    public void openReader(boolean isPicture, boolean isMangaJap, String bookId, String bookName, boolean isLocal, boolean onShelf, OnChaptersListener chaptersListener) {
        // Both per-book caches start loading before the chapter request, and they load whether or
        // not the request later succeeds.
        DrawCacheManager.getInstance().loadDrawsByNovel(bookId);
        AuthorWordCache.getInstance().loadWordsByNovel(bookId);
        this.chaptersListener = chaptersListener;
        this.chaptersListener.onStart();
        ChapterListRequest request = new ChapterListRequest("1", "1", "9999", bookId);
        // A successful result goes to openRecordedChapter. Any error goes to fallbackToOffline,
        // which tries the database copy.
        RxUtilsKtx.Companion.create(
                request,
                ServerManager.get().getRetrofit().create(ServiceApi.class)::getChapters)
                .compose(RxUtil.applyScheduler())
                .subscribe(
                        result -> openRecordedChapter(bookId, chaptersListener, isPicture, isLocal, onShelf, result),
                        error -> fallbackToOffline(bookId, chaptersListener, isPicture, isLocal, bookName, onShelf, isMangaJap, error)
                );
    }

    /**
     * Passes isMangaJap as false. This only affects the offline path, because openRecordedChapter
     * reads the flag from the server result instead.
     */
    public void openChapterReader(boolean isPicture, String bookId, String bookName, boolean isLocal, boolean onShelf, OnChaptersListener chaptersListener) {
        openReader(isPicture, false, bookId, bookName, isLocal, onShelf, chaptersListener);
    }

    /**
     * Opens the chapter whose id matches chapterId, or the first chapter in sort order if none
     * matches. With ids 10, 11 and 12, a chapterId of "11" opens 11 and "99" opens 10.
     */
    private void openChapterFromResult(String bookId, String chapterId, OnChaptersListener chaptersListener, int commentCount, ChapterResult result) {
        if (result == null || result.getBookChapter() == null || result.getBookChapter().getChapterList() == null || result.getBookChapter().getChapterList().isEmpty()) {
            chaptersListener.onEnd("暂无可阅读章节");
        } else {
            ArrayList<Chapter> chapters =
                    prepareChapters(result.getBookChapter().getChapterList(), bookId, result.getBookChapter().getBookName(), result.getBookChapter().getEndState(), result.getBookChapter().getLatestChapterName());
            if (chapters.isEmpty()) return;
            Chapter chapter = chapters.get(0);
            for (int i = 0; i < chapters.size(); i++) {
                // Compares the decimal string of the int id with chapterId, so "011" would not
                // match chapter 11.
                if (TextUtils.equals(String.valueOf(chapters.get(i).getChapterId()), chapterId)) {
                    chapter = chapters.get(i);
                    break;
                }
            }
            // An empty message tells the listener the load succeeded, just before navigation
            // starts.
            chaptersListener.onEnd("");
            // subscribeAll is true only when the book's fee style string is exactly "2".
            // commentCount is forwarded as "commentIndex".
            ARouter.getInstance()
                    .build("/read/read")
                    .withString("bookId", bookId)
                    .withInt("commentIndex", commentCount)
                    .withSerializable("chapter", chapter)
                    .withBoolean("subscribeAll", TextUtils.equals(result.getBookChapter().getFeeStyle(), "2"))
                    .withString("bookName", result.getBookChapter().getBookName())
                    .navigation();
        }
    }

    /**
     * Same request as openReader, but a failure only reports the error message. There is no
     * database fallback here.
     */
    public void openChapter(String bookId, String chapterId, int commentCount, OnChaptersListener chaptersListener) {
        this.chaptersListener = chaptersListener;
        this.chaptersListener.onStart();
        ChapterListRequest request = new ChapterListRequest("1", "1", "9999", bookId);
        RxUtilsKtx.Companion.create(
                request,
                ServerManager.get().getRetrofit().create(ServiceApi.class)::getChapters)
                .compose(RxUtil.applyScheduler())
                .subscribe(
                        result -> openChapterFromResult(bookId, chapterId, chaptersListener, commentCount, result),
                        error -> notifyError(chaptersListener, error)
                );
    }

    /**
     * Opens the chapter from the saved read record, or the first chapter when there is no record
     * or its chapter is not in the list.
     */
    private void openRecordedChapter(String bookId, OnChaptersListener chaptersListener, boolean isPicture, boolean isLocal, boolean onShelf, ChapterResult result) {
        if (result == null || result.getBookChapter() == null || result.getBookChapter().getChapterList() == null || result.getBookChapter().getChapterList().isEmpty()) {
            chaptersListener.onEnd("暂无可阅读章节");
        } else {
            boolean isMangaJap = result.getBookChapter().isMangaJap();
            ArrayList<Chapter> chapters =
                    prepareChapters(result.getBookChapter().getChapterList(), bookId, result.getBookChapter().getBookName(), result.getBookChapter().getEndState(), result.getBookChapter().getLatestChapterName());
            // 查询阅读记录
            ReadRecord readRecord;
            // parseInt throws for a non-numeric bookId. That case, and any failure in the lookup,
            // is treated as having no record.
            try {
                readRecord =
                        ReadRecordCache.getInstance().getRecordByNovelId(Integer.parseInt(bookId));
            } catch (Exception e) {
                readRecord = null;
            }
            // 0 is the first chapter after prepareChapters has sorted the list. It stays 0 when no
            // id matches the record.
            int position = 0;
            if (readRecord != null) {
                for (int i = 0; i < chapters.size(); i++) {
                    if (chapters.get(i).getChapterId() == readRecord.getChapter_id()) {
                        position = i;
                        break;
                    }
                }
            }
            chaptersListener.onEnd("");
            // isPicture picks the manga route, which gets the server's isJap flag. Otherwise the
            // novel route is used, which gets subscribeAll.
            if (isPicture) {
                ARouter.getInstance()
                        .build("/read/manga")
                        .withString("bookId", bookId)
                        .withSerializable("chapter", chapters.get(position))
                        .withBoolean("isLocal", isLocal)
                        .withString("bookName", result.getBookChapter().getBookName())
                        .withBoolean("onShelf", onShelf)
                        .withBoolean("isJap", isMangaJap)
                        .navigation();
            } else {
                ARouter.getInstance()
                        .build("/read/read")
                        .withString("bookId", bookId)
                        .withSerializable("chapter", chapters.get(position))
                        .withBoolean("isLocal", isLocal)
                        .withString("bookName", result.getBookChapter().getBookName())
                        .withBoolean("onShelf", onShelf)
                        .withBoolean("subscribeAll",
                                TextUtils.equals(result.getBookChapter().getFeeStyle(), "2"))
                        .navigation();
            }
        }
    }

    /**
     * Orders chapters by ascending sortNum. For sortNums 3 and 5 it returns -2, so 3 comes first.
     */
    private static int compareBySortNum(Chapter a, Chapter b) {
        return a.getSortNum() - b.getSortNum();
    }

    /**
     * Forwards the Throwable's message to the listener. That message may be null.
     */
    private static void notifyError(OnChaptersListener chaptersListener, Throwable error)  {
        chaptersListener.onEnd(error.getMessage());
    }

    /**
     * Same ascending sortNum order as compareBySortNum. The offline path uses it.
     */
    private static int compareChaptersBySort(Chapter lhs, Chapter rhs) {
        return lhs.getSortNum() - rhs.getSortNum();
    }

    /**
     * 从数据库获取本地缓存章节
     *
     * @param novelId 小说id
     */
    private static void queryChaptersFromDb(String novelId, ObservableEmitter<List<Chapter>> e) {
        // Emits a single list and never calls onComplete. If queryByNovel throws,
        // Observable.create turns the exception into an error signal, which reaches the "没有离线缓存"
        // handler in fallbackToOffline.
        e.onNext(ChapterDataBase.getInstance(BaseApplication.getAppContext())
                .chapterDao()
                .queryByNovel(novelId));
    }

    /**
     * Sorts the database list in place but does not run prepareChapters. Stored sortNums are
     * therefore not renumbered, and the list is not passed to ChapterManager2. bookName comes from
     * the caller, not the server.
     */
    private void openOfflineChapter(String bookId, OnChaptersListener chaptersListener, boolean isPicture, boolean isLocal, String bookName, boolean onShelf, boolean isMangaJap, List<Chapter> chapters){
        if (chapters == null || chapters.isEmpty()) {
            chaptersListener.onEnd("没有离线缓存");
        } else {
            // 排序
            Collections.sort(chapters, (lhs, rhs) -> compareChaptersBySort(lhs, rhs));
            // 查询阅读记录
            ReadRecord readRecord;
            // Same record lookup as the online path: a non-numeric bookId or any lookup failure
            // means opening the first chapter.
            try {
                readRecord =
                        ReadRecordCache.getInstance().getRecordByNovelId(Integer.parseInt(bookId));
            } catch (Exception e) {
                readRecord = null;
            }
            int position = 0;
            if (readRecord != null) {
                for (int i = 0; i < chapters.size(); i++) {
                    if (chapters.get(i).getChapterId() == readRecord.getChapter_id()) {
                        position = i;
                        break;
                    }
                }
            }
            chaptersListener.onEnd("");
            // isMangaJap here is the caller's value, so entering through openChapterReader always
            // sends false.
            if (isPicture) {
                ARouter.getInstance()
                        .build("/read/manga")
                        .withString("bookId", bookId)
                        .withSerializable("chapter", chapters.get(position))
                        .withBoolean("isLocal", isLocal)
                        .withString("bookName", bookName)
                        .withBoolean("onShelf", onShelf)
                        .withBoolean("isJap", isMangaJap)
                        .navigation();
            } else {
                // Unlike the online novel route, no subscribeAll flag is sent, because there is no
                // fee style without a server result.
                ARouter.getInstance()
                        .build("/read/read")
                        .withString("bookId", bookId)
                        .withSerializable("chapter", chapters.get(position))
                        .withBoolean("isLocal", isLocal)
                        .withString("bookName", bookName)
                        .withBoolean("onShelf", onShelf)
                        .navigation();
            }
        }
    }
    /**
     * Reports the network error through onEnd first and then tries the database. The listener can
     * therefore get onEnd twice: once with the error, then with "" or "没有离线缓存".
     */
    private void fallbackToOffline(String bookId, OnChaptersListener chaptersListener, boolean isPicture, boolean isLocal, String bookName, boolean onShelf, boolean isMangaJap, Throwable error)  {
        chaptersListener.onEnd(error.getMessage());
        // 获取离线缓存
        Observable.<List<Chapter>>create(e -> queryChaptersFromDb(bookId, e))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers
                        .mainThread())
                .subscribe(
                        result -> openOfflineChapter(bookId,chaptersListener,isPicture,isLocal,bookName,onShelf,isMangaJap,result),
                        offlineError -> chaptersListener.onEnd("没有离线缓存")
                );
    }

    /**
     * 章节列表处理
     */
    public ArrayList<Chapter> prepareChapters(List<Chapter> chapters, String bookId, String bookName, String endState, String newChapter) {
        // Copies into a new list, so the caller's list keeps its order. The Chapter objects
        // themselves are shared, so the setters below change the caller's elements too. A null or
        // empty input returns an empty list and skips replaceChapters.
        ArrayList<Chapter> prepared = new ArrayList<>();
        if (chapters != null && !chapters.isEmpty()) {
            // 先复制，然后排序
            prepared.addAll(chapters);
            Collections.sort(prepared, (a, b) -> compareBySortNum(a, b));
            // 设置章节
            for (int i = 0; i < prepared.size(); i++) {
                // Renumbers sortNum to the sorted position. Stored sortNums 5, 2 and 9 become 0, 1
                // and 2 after sorting, which removes gaps and duplicates from the server values.
                prepared.get(i).setSortNum(i);
                prepared.get(i).setBookId(bookId);
                prepared.get(i).setBookName(bookName);
                prepared.get(i).setEndState(endState);
                prepared.get(i).setLatestChapterName(newChapter);
                if (i == 0) {
                    // Only the first chapter in order gets frame "1".
                    prepared.get(i).setFrame("1");
                }
            }
            // Hands the prepared list for this book to ChapterManager2. This happens only when the
            // list is non-empty.
            ChapterManager2.getInstance().replaceChapters(bookId, prepared);
        }
        return prepared;
    }

    /**
     * 判断章节是否已缓存
     */
    public boolean isChapterCached(Chapter chapter,String novelId) {
        File chapterFile;
        // Free chapters share one file per chapter. Paid chapters get a per-user file. For novel
        // 12, chapter 345 and user 7 the name is "12/345_7.acg" under CHAPTER_DIR, so another
        // user's download does not count.
        if (!chapter.isPay()) {
            chapterFile =
                    new File(StoragePaths.CHAPTER_DIR + novelId + File.separator + chapter.getChapterId() + ".acg");
        } else {
            chapterFile =
                    new File(StoragePaths.CHAPTER_DIR + novelId
                            + File.separator
                            + chapter.getChapterId()
                            + "_"
                            + UserInfoManager.getInstance().getUserId()
                            + ".acg");
        }
        // A missing file means the chapter is not cached, whether it is free or paid.
        if (!chapterFile.exists()) {
            return false;
        }
        String content = LocalFileUtil.readTextFile(chapterFile);
        // An empty file is reported as cached, because this branch is skipped and the method
        // returns true.
        if (!TextUtils.isEmpty(content)) {
            try {
                // Decrypts with the key from ServerConfig. Only decrypted text containing "[" is
                // parsed as a MangaPage array, and every page image must be present. Other text
                // counts as cached.
                String decrypted = EncryptUtils.decrypts(content, ServerConfig.get().getKey());
                if (!TextUtils.isEmpty(decrypted) && decrypted.contains("[")) {
                    // 漫画
                    List<MangaPage> pages = GsonUtil.fromJsonArray(decrypted, MangaPage.class);
                    // A null or empty page list is also reported as cached.
                    if (pages != null && pages.size() > 0) {
                        for (int i = 0; i < pages.size(); i++) {
                            // Images are looked up under the chapter's own bookId, not the novelId
                            // parameter used for the chapter file path.
                            if (!isImageCached(pages.get(i).getUrl(), chapter.getBookId(), chapter.getChapterId())) {
                                return false;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Any failure while decrypting or parsing reports the chapter as not cached.
                return false;
            }
        }
        return true;
    }

    /**
     * 图片是否缓存
     */
    public boolean isImageCached(String url, String bookId, int chapterId) {
        // Only URLs under the fixed image host prefix can be found locally. A null, empty or other
        // URL is always reported as not cached.
        if (!TextUtils.isEmpty(url) && url.contains("https://img.comics.example/files/")) {
            // The file name is the part after the last "/". For ".../files/a/b.jpg" the image is
            // looked up as IMAGE_DIR + bookId/chapterId/b.jpg.
            int index = url.lastIndexOf("/") + 1;
            // index is at most the URL's length, so substring cannot go out of range. A URL ending
            // in "/" gives an empty name, and the path then ends at the chapter directory.
            try {
                String name = url.substring(index);
                return LocalFileUtil.isFileExists(StoragePaths.IMAGE_DIR
                        + bookId
                        + File.separator
                        + chapterId
                        + File.separator
                        + name);
            } catch (Exception e) {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Callers get onStart before the chapter request and onEnd when it finishes: an empty message
     * means the reader was opened, and anything else is a message to show.
     */
    public interface OnChaptersListener {
        /**
         * 开始加载
         */
        void onStart();

        /**
         * 加载结束
         *
         * @param message 提示信息，成功时为空
         */
        void onEnd(String message);
    }
}
