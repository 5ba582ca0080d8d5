/*
 * Presenter for one bookshelf list. It loads shelf items from the model, falls back to the local
 * shelf database when that load fails, and builds the displayed list from either source. Group,
 * top-placement, removal and auto-subscribe requests go through the model, with success reported
 * by a dedicated view callback and failure usually by onMessage. Chapter downloads split the id
 * list into chunks of 200, fetch each chunk, write every chapter to a file on an io thread, and
 * report on the main thread. The sort setting in SettingsManager drives both the remote request
 * and the local sort.
 */
package com.garrolin.appuser.userinterfaces.controller;

import android.text.TextUtils;

import com.alibaba.fastjson.util.IOUtils;
import com.garrolin.appuser.manager.ShelfDataBase;
import com.garrolin.appuser.server.entity.Group;
import com.garrolin.appuser.server.entity.Shelf;
import com.garrolin.appuser.server.entity.result.ShellResult;
import com.garrolin.appuser.userinterfaces.contracts.ShelfChildContracts;
import com.garrolin.libbase.base.application.BaseApplication;
import com.garrolin.libbase.base.presenter.BasePresenter;
import com.garrolin.libservice.helpers.manager.ChapterManager;
import com.garrolin.libservice.server.bean.mine.FreshResult;
import com.garrolin.libservice.server.bean.reading.Chapter;
import com.garrolin.libservice.server.bean.reading.result.ChapterResult;
import com.garrolin.libservice.server.bean.reading.result.DownloadResult;
import com.garrolin.libservice.server.impl.bean.ListResult;
import com.garrolin.libservice.server.impl.bean.NullResult;
import com.garrolin.libservice.util.file.LocalFileUtil;

import com.garrolin.libbase.utils.text.ListJoiner;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.user.model.ShelfChildModel;

import com.garrolin.libservice.helpers.manager.SettingsManager;

public class ShelfChildPresenter extends BasePresenter<ShelfChildContracts.IView, ShelfChildContracts.IModel> {

    public ShelfChildPresenter(ShelfChildContracts.IView iView) {
        this(iView, new ShelfChildModel());
    }

    public ShelfChildPresenter(ShelfChildContracts.IView iView, ShelfChildContracts.IModel iModel) {
        super(iView, iModel);
    }

    public void loadShelf(boolean loading) {
        // The flag only decides whether the loading state is shown first. The same flag is carried
        // into the fallback path.
        if (loading) {
            getV().onLoading(true);
        }
        // Any error abandons the remote result, and retryLoadShelf rebuilds the list from the
        // local database.
        getM().getShell(SettingsManager.getInstance().isSortByUpdate())
                .compose(bindToLifecycle())
                .subscribe(result -> handleShelfResult(result), e -> retryLoadShelf(loading, e));
    }

    public void loadGroups(boolean isTop) {
        getM().getGroups().compose(bindToLifecycle())
                .subscribe(new Consumer<ListResult<Group>>() {
                    @Override
                    public void accept(ListResult<Group> groupListResult) throws Throwable {
                        // getData is passed without a null check, and isTop goes back to the view
                        // unchanged.
                        getV().onGroups(groupListResult.getData(), isTop);
                    }
                }, e -> showLoadGroupsError(e));
    }

    public void loadChapterList(String sort, String id) {
        // The arguments "1" and "9999" are fixed. The id is echoed back to the view with the
        // prepared chapters.
        getM().getChapters(sort, "1", "9999", id).compose(bindToLifecycle())
                .subscribe(new Consumer<ChapterResult>() {
                    @Override
                    public void accept(ChapterResult chapterResult) throws Throwable {
                        // A null at any level of the result ends the call silently. Only an empty
                        // chapter list reaches onChaptersEmpty.
                        if (chapterResult == null) {
                            return;
                        }
                        if (chapterResult.getBookChapter() == null) {
                            return;
                        }
                        if (chapterResult.getBookChapter().getChapterList() == null) {
                            return;
                        }
                        if (chapterResult.getBookChapter().getChapterList().isEmpty()) {
                            getV().onChaptersEmpty();
                            return;
                        }
                        // ChapterManager builds the list from the raw chapters plus the book id,
                        // name, end state and latest chapter name.
                        ArrayList<Chapter> list = ChapterManager.getInstance().prepareChapters(chapterResult.getBookChapter().getChapterList(), id, chapterResult.getBookChapter().getBookName(),chapterResult.getBookChapter().getEndState(),chapterResult.getBookChapter().getLatestChapterName());
                        getV().onChapters(list, id);
                    }
                }, e -> showLoadChaptersError(e));
    }

    public void setAutoSubscribe(String type, String id, String status) {
        getM().setAuto(type, id, status).compose(bindToLifecycle())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult nullResult) throws Throwable {
                        // Type "1" selects the first pair of messages and any other type selects
                        // the second pair. Within each pair, status "1" selects the first message.
                        if (TextUtils.equals(type, "1")) {
                            if (TextUtils.equals(status, "1")) {
                                getV().onMessage("\u5f00\u542f\u81ea\u52a8\u8ba2\u9605\u4e0b\u4e00\u7ae0");
                            } else {
                                getV().onMessage("\u5173\u95ed\u81ea\u52a8\u8ba2\u9605\u4e0b\u4e00\u7ae0");
                            }
                        } else {
                            if (TextUtils.equals(status, "1")) {
                                getV().onMessage("\u5f00\u542f\u81ea\u52a8\u8ba2\u9605\u6700\u65b0\u7ae0");
                            } else {
                                getV().onMessage("\u5173\u95ed\u81ea\u52a8\u8ba2\u9605\u6700\u65b0\u7ae0");
                            }
                        }
                    }
                }, e -> showAutoSubscribeError(e));
    }

    public void removeFromShelf(ArrayList<Shelf> deleteList) {
        getM().deleteRack(deleteList).compose(bindToLifecycle())
                .subscribe(result -> onRemoveDone(result), e -> showRemoveError(e));
    }

    public void createGroup(String groupName) {
        getM().newGroup(groupName).compose(bindToLifecycle())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult nullResult) throws Throwable {
                        getV().onNewGroup();
                    }
                }, e -> showCreateGroupError(e));
    }

    public void deleteGroup(int groupId) {
        getM().deleteGroup(groupId).compose(bindToLifecycle())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult nullResult) throws Throwable {
                        getV().onGroupDelete();
                    }
                }, e -> showDeleteGroupError(e));
    }

    public void renameGroup(int groupId, String groupName) {
        getM().updateGroup(groupId, groupName).compose(bindToLifecycle())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult nullResult) throws Throwable {
                        getV().onUpdateSucc(groupName);
                    }
                }, e -> showRenameError(e));
    }

    public void insertIntoGroup(String groupId, ArrayList<Integer> ids) {
        getM().insertGroup(groupId, ids).compose(bindToLifecycle())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult nullResult) throws Throwable {
                        getV().onInsertSucc();
                    }
                }, e -> showInsertError(e));
    }

    public void cancelTop(ArrayList<Shelf> bookList) {
        getM().cancelTop(bookList).compose(bindToLifecycle())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult nullResult) throws Throwable {
                        getV().onCancelTopSucc();
                    }
                }, e -> showCancelTopError(e));
    }

    public void rankTop(ArrayList<Shelf> bookList) {
        getM().rankTop(bookList).compose(bindToLifecycle())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult nullResult) throws Throwable {
                        getV().onTopSucc();
                    }
                }, e -> showRankTopError(e));
    }

    public void downloadAllChapters(String ids, String novelId, boolean isVip) {
        // A null or empty id string starts no download.
        if (!TextUtils.isEmpty(ids)) {
            // For example, 450 comma-separated ids give three chunks of 200, 200 and 50.
            List<String> list = new ArrayList<>(Arrays.asList(ids.split(",")));
            List<List<String>> dividerList = partitionList(list, 200);
            if (dividerList != null && !dividerList.isEmpty()) {
                for (int i = 0; i < dividerList.size(); i++) {
                    String newIds = ListJoiner.join(dividerList.get(i));
                    // Chunk i is delayed by i * 80 ms, so 0, 80 and 160 ms for three chunks. Only
                    // the final chunk is flagged isLast.
                    downloadChapterBatch(newIds, novelId, isVip, i == dividerList.size() - 1, i * 80L);
                }
            }
        }
    }

    public void checkFresh() {
        getM().isFresh().compose(bindToLifecycle())
                .subscribe(new Consumer<FreshResult>() {
                    @Override
                    public void accept(FreshResult freshResult) throws Throwable {
                        getV().onFresh(freshResult.isFresh(), freshResult.showDot());
                    }
                }, e -> ignoreFreshError(e));
    }

    /**
     * An error is shown as a message and, on the last batch, still ends with onDownload. A null
     * result or null contents produces no view callback at all.
     */
    private void downloadChapterBatch(String ids, String novelId, boolean isVip, boolean isLast, long delay) {
        // The delay shifts when each chunk's result is handled, not when the request is made.
        // Handling runs on Schedulers.io(), so file writes stay off the main thread. View
        // callbacks follow observeOn on the main thread.
        getM().download(novelId, ids).compose(bindToLifecycle())
                .delay(delay, TimeUnit.MILLISECONDS, Schedulers.io())
                .doOnNext(downloadResult -> {
                    if (downloadResult != null && downloadResult.getContents() != null) {
                        List<Chapter> list = downloadResult.getContents();
                        for (int i = 0; i < list.size(); i++) {
                            Chapter chapter = list.get(i);
                            saveChapterFile(novelId, String.valueOf(chapter.getChapterId()), chapter.getContent(), chapter.getVersion(), isVip, false);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DownloadResult>() {
                    @Override
                    public void accept(DownloadResult downloadResult) throws Throwable {
                        // A non-empty chunk reports success only when it is the last one. An empty
                        // chunk calls onDownload whichever chunk it is.
                        if (downloadResult != null && downloadResult.getContents() != null) {
                            List<Chapter> list = downloadResult.getContents();
                            if (!list.isEmpty()) {
                                if (isLast) {
                                    getV().onMessage("\u4e0b\u8f7d\u6210\u529f\uff01");
                                    getV().onDownload();
                                }
                            } else {
                                getV().onDownload();
                            }
                        }
                    }
                }, e -> showDownloadError(e, isLast));
    }

    /**
     * Writes chapterContent to the chapter's file, replacing any earlier content because
     * FileWriter truncates. An IOException is rethrown to the caller as a RuntimeException.
     */
    public void saveChapterFile(String novelId, String chapterId, String chapterContent, int version, boolean isVip, boolean isLock) {
        // The target file depends on the novel id, chapter id, version and the isVip and isLock
        // flags.
        File file = LocalFileUtil.getOrCreateChapterFile(novelId, chapterId, version, isVip, isLock);
        BufferedWriter writer = null;
        try {
            writer = new BufferedWriter(new FileWriter(file));
            writer.write(chapterContent);
            writer.flush();
        } catch (IOException e) {
            throw new RuntimeException(e);
        } finally {
            // Runs on both the success path and the failure path, so the writer is closed even
            // when write throws.
            IOUtils.close(writer);
        }
    }

    /**
     * Splits the list into consecutive chunks of chunkSize, with the last chunk holding the
     * remainder.
     */
    public static <T> List<List<T>> partitionList(List<T> list, int chunkSize) {
        // A null or empty list, or a chunk size below 1, returns null rather than an empty list.
        // downloadAllChapters checks for this.
        if (list == null || list.size() == 0 || chunkSize < 1) {
            return null;
        }
        List<List<T>> dividedChunks = new ArrayList<>();
        int remaining = list.size();
        int start = 0;
        // 计算需要切分的段数
        int totalChunks = (list.size() + chunkSize - 1) / chunkSize;
        for (int i = 0; i < totalChunks; i++) {
            // For 450 items in chunks of 200, the ends are 200, 400 and then 600, which is clamped
            // to 450.
            int end = (i + 1) * chunkSize;
            if (end > remaining) {
                end = remaining;
            }
            // Each chunk is a subList view backed by the input list, not a copy.
            List<T> chunk = list.subList(start, end);
            dividedChunks.add(chunk);
            start += chunkSize;
        }

        return dividedChunks;
    }

    private void handleShelfResult(ShellResult result) throws Throwable {
        // A null result produces no callback, and any loading state shown earlier stays on.
        if (result != null) {
            ArrayList<Shelf> shelves = new ArrayList<>();
            if (result.getBookRackList() != null) {
                shelves.addAll(result.getBookRackList());
            }
            if (result.getRecommendList() != null && !result.getRecommendList().isEmpty()) {
                // Only the first recommended item is prepended, and it is marked as a
                // recommendation with setRec(true).
                shelves.add(0, result.getRecommendList().get(0));
                shelves.get(0).setRec(true);
            }
            getV().onShelf(shelves);
            getV().onLoading(false);
        }
    }

    private void retryLoadShelf(boolean loading, Throwable throwable) {
        // The throwable is ignored. The shelf is reloaded from the database using the same loading
        // flag.
        refreshShelf(loading);
    }

    private void showDownloadError(Throwable throwable, boolean isLast) throws Throwable {
        // The error text is shown for every chunk. onDownload is called only for the last chunk.
        getV().onMessage(throwable.getMessage());
        if (isLast) {
            getV().onDownload();
        }
    }

    private static void ignoreFreshError(Throwable throwable) {
    }

    private void showLoadChaptersError(Throwable throwable) throws Throwable {
        getV().onMessage(throwable.getMessage());
    }

    private void showLoadGroupsError(Throwable throwable) throws Throwable {
        getV().onMessage(throwable.getMessage());
    }

    private void showAutoSubscribeError(Throwable throwable) throws Throwable {
        getV().onMessage(throwable.getMessage());
    }

    private void onRemoveDone(NullResult result) throws Throwable {
        getV().onRemoveSucc();
    }

    private void showRemoveError(Throwable throwable) throws Throwable {
        // A fixed message is shown and the throwable's text is not used.
        getV().onMessage("\u79fb\u51fa\u4e66\u67b6\u5931\u8d25");
    }

    private void showCreateGroupError(Throwable throwable) throws Throwable {
        getV().onMessage(throwable.getMessage());
    }

    private void showDeleteGroupError(Throwable throwable) throws Throwable {
        // A fixed message is shown and the throwable's text is not used.
        getV().onMessage("\u5220\u9664\u5206\u7ec4\u5931\u8d25");
    }

    private void showRenameError(Throwable throwable) throws Throwable {
        getV().onMessage(throwable.getMessage());
    }

    private void showInsertError(Throwable throwable) throws Throwable {
        getV().onMessage(throwable.getMessage());
    }

    private void showCancelTopError(Throwable throwable) throws Throwable {
        getV().onMessage(throwable.getMessage());
    }

    private void showRankTopError(Throwable throwable) throws Throwable {
        getV().onMessage(throwable.getMessage());
    }

    public void refreshShelf(boolean loading) {
        if (loading) {
            getV().onLoading(true);
        }
        // The database query runs on an io thread, and the results are handled on the main thread.
        Observable.<List<Shelf>>create(emitter -> queryShelfItems(emitter)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(shelves -> handleShelfList(loading, shelves), e -> handleShelfError(loading, e));
    }

    private void handleShelfError(boolean loading, Throwable throwable) throws Throwable {
        // The view receives the throwable together with the loading flag, and the loading state is
        // then cleared.
        getV().onShelfError(throwable, loading);
        getV().onLoading(false);
    }

    private void handleShelfList(boolean loading, List<Shelf> shelves) throws Throwable {
        if (shelves == null || shelves.isEmpty()) {
            // An empty or null list is reported as an error with a null throwable, and
            // onLoading(false) is not called here.
            getV().onShelfError(null, loading);
        } else {
            ArrayList<Shelf> list = new ArrayList<>();
            List<Shelf> groups = new ArrayList<>();
            // First pass: each group gets a fresh child list, which drops any children it held
            // before.
            for (int i = 0; i < shelves.size(); i++) {
                Shelf shelf = shelves.get(i);
                if (shelf.isGroup()) {
                    shelf.setChildList(new ArrayList<>());
                    groups.add(shelf);
                }
            }
            if (!groups.isEmpty()) {
                // Second pass: each child is added to every group whose rack id, as a string,
                // equals its parentId. A child with no matching group is dropped. Items that are
                // neither child nor group stay at the top level.
                for (int i = 0; i < shelves.size(); i++) {
                    Shelf shelf = shelves.get(i);
                    if (shelf.isChild()) {
                        for (int j = 0; j < groups.size(); j++) {
                            if (TextUtils.equals(shelf.getParentId(), String.valueOf(groups.get(j).getRackId()))) {
                                groups.get(j).getChildList().add(shelf);
                            }
                        }
                    } else {
                        if (!shelf.isGroup()) {
                            list.add(shelf);
                        }
                    }
                }
                // Groups are appended after the loose items, and the sort below then sets the
                // final order.
                list.addAll(groups);
            } else {
                // With no groups at all, every item is kept as is, including any marked as a
                // child.
                list.addAll(shelves);
            }
            Collections.sort(list, (o2, o1) -> {
                // Naming the parameters (o2, o1) makes the result second minus first, so the order
                // is descending. Times 5 and 9 put the item with 9 first. The sort setting is read
                // on every compare.
                return SettingsManager.getInstance().isSortByUpdate() ? o1.getSortUpdateTime() - o2.getSortUpdateTime() : o1.getSortTime() - o2.getSortTime();
            });
            getV().onShelf(list);
            getV().onLoading(false);
        }
    }

    private static void queryShelfItems(ObservableEmitter<List<Shelf>> emitter) throws Throwable {
        // The whole table is read on the io thread. One list is emitted, and onComplete is never
        // called.
        List<Shelf> list = ShelfDataBase.getInstance(BaseApplication.getAppContext()).shelfDao().getAll();
        emitter.onNext(list);
    }
}
