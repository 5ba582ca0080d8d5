/*
 * Keeps an in-memory copy of every reading record from the AppDataBase DAO, for quick lookup by
 * novel id. Each database call runs on the RxJava IO scheduler and reports back on the Android
 * main thread. After a successful insert or delete, reloadRecords queries the whole table again
 * and replaces the list. The list therefore changes only on the main thread, and it trails the
 * database until that second query finishes.
 */
package com.garrolin.libservice.helpers.manager;

import com.garrolin.libbase.base.application.BaseApplication;
import com.garrolin.libbase.utils.logger.L;
import com.garrolin.libservice.server.bean.reading.ReadRecord;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

public class ReadRecordCache {
    // ==================== 常量定义 ====================
    public final static String TAG = "q1";

    // ==================== 成员变量 ====================
    public volatile static ReadRecordCache instance;
    /**
     * Holds the result of the last completed query. The same list object is cleared and refilled
     * in place, never reassigned.
     */
    private List<ReadRecord> records = new ArrayList<>();

    // ==================== 构造函数 ====================
    private ReadRecordCache() {}

    // ==================== 单例模式 ====================
    public static ReadRecordCache getInstance() {
        if (instance == null) {
            synchronized (ReadRecordCache.class) {
                if (instance == null) {
                    instance = new ReadRecordCache();
                }
            }
        }
        return instance;
    }

    // ==================== 公共方法 ====================

    /**
     * 插入一条阅读记录，成功后重新加载缓存
     *
     * @param record 要插入的阅读记录
     */
    public void saveRecord(ReadRecord record){
        // On success the id is ignored and a full reload follows, so new records become visible to
        // getRecordByNovelId only after two database round trips.
        Observable.create(emitter -> {
                    insertRecord(record, emitter); // 1. 在IO线程写入数据库
                }).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()) // 切换到IO线程执行代码块
                .observeOn(AndroidSchedulers.mainThread()) // 切换到主线程处理结果
                // 获取新插入记录的ID
                .subscribe(id -> {
                    // 2. 在主线程处理成功
                    onRecordSaved((Long) id);
                }, throwable -> {
                    // 3. 在主线程处理错误
                    logSaveError(throwable);
                });

    }

    /**
     * 从数据库中查询所有阅读记录，并更新内存中的缓存列表
     */
    public void loadRecords(){
        // Call this once before lookups. Until it completes, the list is empty and
        // getRecordByNovelId returns null.
        Observable.create(emitter -> {
                    queryRecordsForCache(emitter); // 1. 在IO线程执行数据库查询
                }).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(records -> {
                    // 2. 在主线程处理成功：更新内存缓存
                    cacheRecords((List<ReadRecord>) records);
                }, throwable -> {
                    // 3. 在主线程处理错误
                    logLoadError(throwable);
                });
    }

    /**
     * 按作品ID从缓存中查找阅读记录
     *
     * @return 找到的阅读记录，没有则为 null
     */
    public ReadRecord getRecordByNovelId(int novel_id) {
        // Linear scan that returns the first record whose novel id matches, or null if none does.
        if (!records.isEmpty()) {
            for (int i = 0; i < records.size(); i++) {
                if (novel_id == records.get(i).getNovel_id()) {
                    return records.get(i);
                }
            }
        }
        return null;
    }
    /**
     * 根据ID删除指定的阅读记录，成功后重新加载缓存
     *
     * @param id 要删除的阅读记录的ID
     */
    public void removeRecord(int id) {
        // On success the list is reloaded rather than edited in place, so it mirrors what the
        // database actually holds.
        Observable.create(emitter -> {
                    // 1. 在IO线程执行数据库删除操作
                    deleteRecordById(id, emitter);
                }).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(deletedCount -> {
                    // 2. 在主线程处理成功：重新加载内存缓存
                    onRecordDeleted((Integer) deletedCount);
                }, throwable -> {
                    // 3. 在主线程处理错误
                    logDeleteError(throwable);
                });
    }
    // ==================== 私有方法 ====================

    /**
     * 通用错误日志输出方法
     *
     * @param throwable 要输出的异常信息
     */
    private static void logError(Throwable throwable) throws Throwable {
        // Unlike the other log helpers, this one reads the message without a null check.
        L.e(TAG, throwable.getMessage());
    }

    // ==================== 数据库操作方法 ====================

    /**
     * 从数据库中查询所有阅读记录并发送，用于更新缓存
     */
    private static void queryRecordsForCache(ObservableEmitter emitter) throws Throwable {
        // Runs the same getAll query as queryAllRecords. The two differ only in which subscriber
        // consumes the result.
        emitter.onNext(AppDataBase.getInstance(BaseApplication.getAppContext()).getReadRecordDao()
                .getAll());
    }

    /**
     * 从数据库中查询所有阅读记录并发送
     */
    private static void queryAllRecords(ObservableEmitter emitter) throws Throwable {
        emitter.onNext(AppDataBase.getInstance(BaseApplication.getAppContext()).getReadRecordDao()
                .getAll());
    }

    /**
     * 向数据库中插入一条阅读记录，并发送插入结果
     *
     * @param record 要插入的阅读记录
     */
    private static void insertRecord(ReadRecord record, ObservableEmitter emitter) throws Throwable {
        // Emits the DAO insert result, which the subscriber casts to Long.
        emitter.onNext(AppDataBase.getInstance(BaseApplication.getAppContext()).getReadRecordDao()
                .insert(record));
    }

    /**
     * 根据ID删除数据库中的阅读记录，并发送删除结果
     *
     * @param id 要删除的记录ID
     */
    private static void deleteRecordById(int id, ObservableEmitter emitter) throws Throwable {
        // Passes the id to the DAO's deleteById and emits its result as the deleted count.
        emitter.onNext(AppDataBase.getInstance(BaseApplication.getAppContext()).getReadRecordDao()
                .deleteById(id));
    }

    // ==================== 数据库操作成功回调方法 ====================

    /**
     * 数据库查询成功并更新缓存
     *
     * @param records 查询到的阅读记录列表
     */
    private void cacheRecords(List<ReadRecord> records) throws Throwable {
        // Clears before refilling, so the list holds exactly the latest query result with no
        // leftovers from earlier loads.
        this.records.clear();
        this.records.addAll(records);
    }

    /**
     * 数据库查询成功并替换整个缓存列表
     *
     * @param records 查询到的阅读记录列表
     */
    private void replaceRecords(List<ReadRecord> records) throws Throwable {
        this.records.clear();
        this.records.addAll(records);
    }

    /**
     * 记录插入成功后重新加载缓存
     *
     * @param insertedId 插入记录的ID
     */
    private void onRecordSaved(Long insertedId) throws Throwable {
        // Reloads whatever id the insert returned.
        reloadRecords();
    }

    /**
     * 记录删除成功后重新加载缓存
     *
     * @param deletedCount 删除的记录数量
     */
    private void onRecordDeleted(Integer deletedCount) throws Throwable {
        // Reloads even when zero rows were deleted.
        reloadRecords();
    }

    // ==================== 重新加载数据的方法 ====================

    /**
     * 重新从数据库中加载所有记录到缓存中
     */
    private void reloadRecords() {
        // Until this query finishes, lookups still see the list from before the insert or delete.
        // A failure leaves that older list in place.
        Observable.create(emitter -> {
                    queryAllRecords(emitter); // 1. 在IO线程执行数据库查询
                }).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(records -> {
                    // 2. 在主线程处理成功：更新内存缓存
                    replaceRecords((List<ReadRecord>) records);
                }, throwable -> {
                    // 3. 在主线程处理错误
                    logError(throwable);
                });
    }

    // ==================== 错误处理方法 ====================

    /**
     * 阅读记录加载失败的错误处理
     *
     * @param throwable 异常信息
     */
    private static void logLoadError(Throwable throwable) throws Throwable {
        // Logging is skipped when no throwable is supplied.
        if (throwable != null)
            L.e(TAG, throwable.getMessage());
    }

    /**
     * 阅读记录保存失败的错误处理
     *
     * @param throwable 异常信息
     */
    private static void logSaveError(Throwable throwable) throws Throwable {
        if (throwable != null)
            L.e(TAG, throwable.getMessage());
    }

    /**
     * 阅读记录删除失败的错误处理
     *
     * @param throwable 异常信息
     */
    private static void logDeleteError(Throwable throwable) throws Throwable {
        if (throwable != null)
            L.e(TAG, throwable.getMessage());
    }
}
