/*
 * Keeps author remarks grouped by chapter id in a process-wide map, backed by the WordDataBase
 * DAO. Each public database operation runs its DAO call on the RxJava IO scheduler through an
 * emitter helper. The result is then handled on the Android main thread. So chapterWords changes
 * from these paths only after the database call returns, and only on the main thread.
 * loadWordsByNovel fills the map by sorting the returned list and splitting it into chapter
 * groups. removeChapterWords drops a chapter's entry only after the delete succeeds.
 */
package com.garrolin.libservice.helpers.manager;

import com.garrolin.libbase.base.application.BaseApplication;
import com.garrolin.libbase.utils.logger.L;
import com.garrolin.libservice.server.bean.reading.AuthorWord;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AuthorWordCache {
    public final static String TAG = "o";
    public volatile static AuthorWordCache instance;
    //作家发言
    private Map<Integer, List<AuthorWord>> chapterWords = new HashMap<>();
    private AuthorWordCache() {}
    public static AuthorWordCache getInstance() {
        if (instance == null) {
            synchronized (AuthorWordCache.class) {
                if (instance == null) {
                    instance = new AuthorWordCache();
                }
            }
        }
        return instance;
    }
    /**
     * 插入一条作家发言
     *
     * @param data 要插入的作家发言
     */
    public void saveWord(AuthorWord data){
        // The subscriber casts the emitted DAO insert result to Long. A failed insert reaches
        // logSaveError instead.
        Observable.create(emitter -> {
            insertWord(data, emitter); // 1. 在IO线程写入数据库
                }).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()) // 切换到IO线程执行代码块
                .observeOn(AndroidSchedulers.mainThread()) // 切换到主线程处理结果
                // 获取新插入记录的ID
                .subscribe(id -> {
                // 2. 在主线程处理成功
                onWordSaved((Long) id);
            }, throwable -> {
                // 3. 在主线程处理错误
                logSaveError(throwable);
            });

    }
    /**
     * 按作品从数据库中查询作家发言，并按章节分组存入内存缓存
     */
    public void loadWordsByNovel(String novel_id){
        // Query failures go to ignoreQueryError, which has an empty body, so a failed load leaves
        // chapterWords as it was.
        Observable.create(emitter -> {
            queryWordsByNovel(novel_id, emitter); // 1. 在IO线程执行数据库查询
        }).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(words -> {
                    // 2. 在主线程处理成功：更新内存缓存
                    groupWordsByChapter((List<AuthorWord>) words);
                }, throwable -> {
                    // 3. 在主线程处理错误
                    ignoreQueryError(throwable);
                });
    }
    /**
     * 从数据库中查询所有作家发言
     */
    public void loadAllWords(){
        // queryAllWords serves directly as the subscribe body, so it runs on the IO scheduler set
        // below.
        Observable.create(AuthorWordCache::queryAllWords) // 1. 在IO线程执行数据库查询
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(words -> {
                    // 2. 在主线程处理成功
                    onWordsLoaded((List<AuthorWord>) words);
                }, throwable -> {
                    // 3. 在主线程处理错误
                    logLoadError(throwable);
                });
    }
    /**
     * Replaces any list already stored under the same chapter id.
     */
    public void putChapterWords( int chapterId,List<AuthorWord> authorWords) {
        chapterWords.put(chapterId, authorWords);
    }
    /**
     * Returns null when no list is stored for the chapter, for example before loadWordsByNovel has
     * completed.
     */
    public List<AuthorWord> getChapterWords(int chapterId) {
        return chapterWords.get(chapterId);
    }

    /**
     * 根据章节ID删除作家发言，并从内存缓存中移除
     *
     * @param deleteChapterId 要删除的作家发言的章节ID
     */
    public void removeChapterWords(int deleteChapterId) {
        // The map entry is removed only in the success callback. If the delete throws, the cached
        // words for that chapter stay in memory.
        Observable.create(emitter -> {
            // 1. 在IO线程执行数据库删除操作
            deleteWordsByChapter(deleteChapterId, emitter);
        }).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(deletedCount -> {
                    // 2. 在主线程处理成功：从内存缓存中移除
                    onChapterWordsDeleted(deleteChapterId, (Integer) deletedCount);
                }, throwable -> {
                    // 3. 在主线程处理错误
                    logDeleteError(throwable);
                });
    }

    private static void insertWord(AuthorWord words, ObservableEmitter emitter) throws Throwable {
        // Emits whatever the DAO insert returns. The database is looked up from the application
        // context on each call.
        emitter.onNext(WordDataBase.getInstance(BaseApplication.getAppContext()).getWordDao()
                .insert(words));
    }
    private void groupWordsByChapter(List<AuthorWord> newChapterWords){
        // A null or empty result leaves the cache unchanged. Groups for chapters not present in a
        // new result are never cleared here, and put overwrites only the chapters that appear.
        if (newChapterWords == null || newChapterWords.isEmpty()) return;
        // 确保按章节ID排序
        Collections.sort(newChapterWords, (left, right) -> compareByChapterId(left, right));
        // Collects the current chapter's items. A copy is stored each time, so clearing this list
        // does not change lists already in the cache.
        List<AuthorWord> tmpWords = new ArrayList<>();
        // Zero marks that no group has been started yet.
        int preChapterId = 0;
        // Example with sorted chapter ids 3,3,5. At index 0, id 3 differs from 0, and pre is 0, so
        // the item is added and pre becomes 3. At index 1 the id matches and the item is added. At
        // index 2, id 5 flushes [3,3] under 3, starts [5] and sets pre to 5. Because index 2 is
        // the last, [5] is stored under 5.
        for (int i = 0; i < newChapterWords.size(); i++){
            AuthorWord currentItem = newChapterWords.get(i);
            // 第一次或与前一个不同组
            int currentID = currentItem.getChapterId();
            if (currentID != preChapterId){
                //完结当前组如果列表不为空
                if (preChapterId != 0 && !tmpWords.isEmpty()){
                    // 保存上一章内容到缓存
                    putChapterWords(preChapterId, new ArrayList<>(tmpWords));
                    // 开启当前新组
                    tmpWords.clear();
                    tmpWords.add(currentItem);
                    preChapterId = currentItem.getChapterId();
                }
                else {
                    tmpWords.add(currentItem);
                    preChapterId = currentItem.getChapterId();
                }
            }
            else tmpWords.add(currentItem);// 同一组，添加到当前列表
            //处理最后一个元素
            if (i == newChapterWords.size()-1 && !tmpWords.isEmpty()){
                // 保存最后一个组到缓存
                putChapterWords(preChapterId, new ArrayList<>(tmpWords));
            }
        }
    }
    /**
     * 比较两个 AuthorWord 对象，用于排序
     */
    private static int compareByChapterId(AuthorWord left, AuthorWord right) {
        // Orders ascending by chapter id, so equal ids sit next to each other for the grouping
        // loop.
        return left.getChapterId() - right.getChapterId();
    }

    /**
     * 从数据库中查询所有作家发言并发送给订阅者
     */
    private static void queryAllWords(ObservableEmitter emitter) throws Throwable {
        emitter.onNext(WordDataBase.getInstance(BaseApplication.getAppContext()).getWordDao()
                .getAll());
    }

    private static void onWordsLoaded(List<AuthorWord> words) throws Throwable {

    }

    private static void logLoadError(Throwable e) throws Throwable {
        // Logging is skipped when no throwable is supplied.
        if (e != null)
            L.e(TAG, e.getMessage());
    }

    private void onChapterWordsDeleted(int chapterId, Integer deletedCount) throws Throwable {
        // The entry is removed whatever deletedCount is, including zero.
        chapterWords.remove(chapterId);
    }

    private static void deleteWordsByChapter(int chapterId, ObservableEmitter emitter) throws Throwable {
        // Passes the chapter id to the DAO's deleteById and emits its result as the deleted count.
        emitter.onNext(WordDataBase.getInstance(BaseApplication.getAppContext()).getWordDao()
                .deleteById(chapterId));
    }

    private static void logDeleteError(Throwable e) throws Throwable {
        if (e != null)
            L.e(TAG, e.getMessage());
    }

    private static void ignoreQueryError(Throwable e) throws Throwable {
    }

    private static void onWordSaved(Long id) throws Throwable {
    }

    private static void logSaveError(Throwable e) throws Throwable {
        if (e != null)
            L.e(TAG, e.getMessage());
    }
    private static void queryWordsByNovel(String novel_id, ObservableEmitter emitter) throws Throwable {
        emitter.onNext(WordDataBase.getInstance(BaseApplication.getAppContext()).getWordDao()
                .queryByNovel(novel_id));
    }
}
