/*
 * Manages shelf groups: creating, renaming, deleting and listing groups, moving shelves into a
 * group, pinning or unpinning them, removing them from the rack, loading a novel's chapters and
 * toggling auto subscription, each as one model call whose success or error goes to a view
 * callback. A group's contents come from the server in loadGroupDetail or, if that fails, from the
 * local shelf database through loadShelf, and both paths sort newest first by the time the
 * settings select. downloadAllChapters splits a comma-separated id string into chunks of 200, and
 * each chunk is fetched and written to chapter files on an IO thread.
 */
package com.garrolin.appuser.userinterfaces.controller;

import android.text.TextUtils;

import com.alibaba.fastjson.util.IOUtils;
import com.garrolin.appuser.manager.ShelfDataBase;
import com.garrolin.appuser.server.entity.Group;
import com.garrolin.appuser.server.entity.Shelf;
import com.garrolin.appuser.server.entity.result.ShellResult;
import com.garrolin.appuser.userinterfaces.contracts.GroupContracts;
import com.garrolin.libbase.base.application.BaseApplication;
import com.garrolin.libbase.base.presenter.BasePresenter;
import com.garrolin.libservice.helpers.manager.ChapterManager;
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
import java.util.Comparator;
import java.util.List;

import app.user.model.GroupModel;

import com.garrolin.libservice.helpers.manager.SettingsManager;

public class GroupPresenter extends BasePresenter<GroupContracts.IView, GroupContracts.IModel> {

    /**
     * Sends one batch of chapter ids. Only the batch with isLast set tells the view of success;
     * the others finish silently.
     */
    private void downloadChapters(String sortStr, String novelId, boolean isVip, boolean isLast) {
        // Each chapter in the batch is saved with novelId as the path argument, its chapter id as
        // the file name, its own version, the caller's isVip and isLock false.
        getM().download(novelId, sortStr)
                .compose(this.bindToLifecycle())
                // The chapter files are written off the main thread.
                .observeOn(Schedulers.io())
                .doOnNext(downloadResult -> {
                    if (downloadResult != null && downloadResult.getContents() != null) {
                        List<Chapter> list = downloadResult.getContents();
                        for (int i = 0; i < list.size(); i++) {
                            Chapter chapter = list.get(i);
                            saveChapterFile(novelId,String.valueOf(chapter.getChapterId()),chapter.getContent(),chapter.getVersion(), isVip,false);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DownloadResult>() {
                    @Override
                    public void accept(DownloadResult downloadResult){
                        // A null result or null contents skips the view entirely, as does an empty
                        // list, even for the last batch, so in those cases onDownload is not
                        // called.
                        if (downloadResult == null || downloadResult.getContents() == null) {
                            return;
                        }
                        List<Chapter> list = downloadResult.getContents();
                        if(!list.isEmpty()){
                            if(isLast) {
                                getV().onMessage("下载成功！");
                                getV().onDownload();
                            }

                        }

                    }},
                        error -> showDownloadError(error, isLast));
    }

    public void saveChapterFile(String path, String fileName, String content, int version, boolean isVip, boolean isLock) {
        // LocalFileUtil picks or creates the file from path, name, version and the two flags;
        // FileWriter opens it without append, so an existing chapter file is overwritten.
        File chapterFile = LocalFileUtil.getOrCreateChapterFile(path, fileName, version, isVip, isLock);
        BufferedWriter bw = null;
        try {
            bw = new BufferedWriter(new FileWriter(chapterFile));
            bw.write(content);
            bw.flush();
        } catch (IOException ioe) {
            // The IOException is rethrown unchecked so that an Rx callback calling this method
            // routes it to its error handler.
            throw new RuntimeException(ioe);
        } finally {
            // Closing in finally releases the writer whether the write succeeded or threw.
            IOUtils.close(bw);
        }
    }
    /**
     * Uses a GroupModel; the two-argument form accepts any IModel.
     */
    public GroupPresenter(GroupContracts.IView view) {
        this(view, new GroupModel());
    }

    public GroupPresenter(GroupContracts.IView view, GroupContracts.IModel model) {
        super(view, model);
    }

    public void loadChapters(String sort, String novelId) {
        // The middle two arguments are the fixed strings "1" and "9999"; only sort and novelId
        // vary per call.
        getM().getChapters(sort, "1", "9999", novelId)
                .compose(this.bindToLifecycle())
                .subscribe(new Consumer<ChapterResult>() {
                    @Override
                    public void accept(ChapterResult result) throws Throwable {
                        // A missing result, book chapter or chapter list ends quietly with no view
                        // call; an empty list is reported separately through onChaptersEmpty.
                        if (result == null || result.getBookChapter() == null
                                || result.getBookChapter() == null || result.getBookChapter().getChapterList() == null)
                            return;
                        if (result.getBookChapter().getChapterList().isEmpty()) {
                            getV().onChaptersEmpty();
                        } else {
                            // ChapterManager turns the raw list into the view's chapters using the
                            // novel id plus the book name, end state and latest chapter name from
                            // the same response.
                            getV().onChapters(
                                    ChapterManager.getInstance().prepareChapters(result.getBookChapter().getChapterList(),
                                            novelId,
                                            result.getBookChapter().getBookName(),
                                            result.getBookChapter().getEndState(),
                                            result.getBookChapter().getLatestChapterName()), novelId);
                        }
                    }
                }, error -> onChaptersError(error));
    }
    public void setAutoSubscribe(String type, String modeId,  String status){
        getM().setAuto(type,modeId,status)
                .compose(this.bindToLifecycle()).subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult nullResult) throws Throwable {
                        // TextUtils.equals is null-safe, so a null type or status falls into the
                        // else branches. Worked case: type "1" with status "0" picks the second
                        // message; type "2" with status "1" picks the third.
                        if (TextUtils.equals(type, "1")) {
                            if (TextUtils.equals(status, "1")) {
                                getV().onMessage("开启自动订阅下一章");
                            } else {
                                getV().onMessage("关闭自动订阅下一章");
                            }
                        } else {
                            if (TextUtils.equals(status, "1")) {
                                getV().onMessage("开启自动订阅最新章");
                            } else {
                                getV().onMessage("关闭自动订阅最新章");
                            }
                        }

                    }
                }, error -> onAutoSubscribeError(error));
    }
    public void insertIntoGroup(String groupId, ArrayList<Integer> shelfIds) {
        getM().insertGroup(groupId, shelfIds)
                .compose(this.bindToLifecycle()).subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult nullResult) throws Throwable {
                        getV().onInsertSucc();
                    }
                }, error -> onInsertGroupError(error));
    }
    // Splits the list into consecutive chunks of at most size elements; null for empty input or size < 1
    public static <T> List<List<T>> partitionList(List<T> list, int size) {
        if (list == null || list.size() == 0 || size < 1) {
            return null;
        }
        List<List<T>> subList = new ArrayList<>();
        int listSize = list.size();
        // Ceiling division keeps the short tail: 450 ids with size 200 gives block = (450 + 199) /
        // 200 = 3, producing chunks [0,200), [200,400) and [400,450).
        int block = (listSize + size - 1) / size;
        for (int i = 0; i < block; i++) {
            int fromIndex = i * size;
            int toIndex = (i + 1) * size;
            // Clamping toIndex keeps the final, shorter chunk inside the list.
            if (toIndex > listSize) toIndex = listSize;
            // subList returns views backed by the input list, so the chunks reflect later changes
            // to it and must not be used after a structural change to that list.
            subList.add(list.subList(fromIndex, toIndex));
        }
        return subList;
    }
    /**
     * rankTop and cancelTop send the same kind of list to different model calls and report through
     * different success callbacks; failures of both show the throwable's message.
     */
    public void rankTop(ArrayList<Shelf> topShelf) {
        getM().rankTop(topShelf).compose(this.bindToLifecycle()).subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult nullResult) throws Throwable {
                        getV().onTopSucc();
                    }
                },
                error -> onRankTopError(error));
    }
    public void cancelTop(ArrayList<Shelf> topShelf) {
        getM().cancelTop(topShelf).compose(this.bindToLifecycle()).subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult nullResult) throws Throwable {
                        getV().onCancelTopSucc();
                    }
                },
                error -> onCancelTopError(error));
    }
    public void removeFromShelf(ArrayList<Shelf> shelf) {
        // Unlike most calls here, a failure shows a fixed message rather than the throwable's text
        // (see onRemoveRackError).
        getM().deleteRack(shelf).compose(this.bindToLifecycle()).subscribe(
                result -> onRemoveRackSuccess(result),
                error -> onRemoveRackError(error));
    }
    /**
     * Errors go to ignoreDeleteGroupError, which does nothing, so a failed delete gives the view
     * no feedback at all.
     */
    public void deleteGroup(int id) {
        getM().deleteGroup(id).compose(this.bindToLifecycle()).subscribe(new Consumer<NullResult>() {
            @Override
            public void accept(NullResult nullResult) throws Throwable {
                getV().onGroupDelete();
            }
        }, error -> ignoreDeleteGroupError(error));
    }
    public void createGroup(String name) {
        getM().newGroup(name)
                .compose(this.bindToLifecycle()).subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult nullResult) throws Throwable {
                        getV().onNewGroup();
                    }
                }, error -> onCreateGroupError(error));
    }
    public void renameGroup(int groupId, String name) {
        getM().updateGroup(groupId, name).compose(this.bindToLifecycle()).subscribe(new Consumer<NullResult>() {
            @Override
            public void accept(NullResult nullResult) throws Throwable {
                getV().onUpdateSucc(name);
            }
        }, error -> onUpdateGroupError(error));
    }

    // On failure the shelf is loaded from the local database instead
    public void loadGroupDetail(int groupId) {
        getM().getGroupDetail(groupId).compose(this.bindToLifecycle()).subscribe(new Consumer<ShellResult>() {
            @Override
            public void accept(ShellResult shellResult){
                // A fresh list is always built, so the view receives an empty list when
                // getBookRackList is null or empty.
                ArrayList<Shelf> shelfList = new ArrayList<>();
                if(shellResult.getBookRackList()!=null) {
                    shelfList.addAll(shellResult.getBookRackList());
                    if (!shelfList.isEmpty()) {
                        // Sorts descending: the setting, read on each comparison, chooses between
                        // sort update time and sort time, and o2 minus o1 puts the larger value
                        // first, e.g. 300 before 100.
                        Collections.sort(shelfList, new Comparator<Shelf>() {
                            @Override
                            public int compare(Shelf o1, Shelf o2) {
                                if (SettingsManager.getInstance().isSortByUpdate()) {
                                    return o2.getSortUpdateTime() - o1.getSortUpdateTime();
                                } else {
                                    return o2.getSortTime() - o1.getSortTime();
                                }
                            }
                        });
                    }
                }
                getV().onShelf(shelfList);
            }
        }, error -> retryLoadGroupDetail(groupId, error));
    }
    public void loadShelf(int groupId) {
        // Reads every stored shelf from ShelfDataBase on an IO thread, then filters and sorts them
        // on the main thread in showChildShelves; lifecycle binding is applied after the thread
        // switch.
        Observable.<List<Shelf>>create(emitter -> emitAllShelves(emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(shelfList -> showChildShelves(groupId, shelfList), error -> onShelfLoadError(error));
    }
    /**
     * The refresh flag plays no part in the request; it is only handed back to onGroups with the
     * data.
     */
    public void loadGroups(boolean refresh) {
        getM().getGroups().compose(this.bindToLifecycle()).subscribe(new Consumer<ListResult<Group>>() {
            @Override
            public void accept(ListResult<Group> result){
                getV().onGroups(result.getData(), refresh);
            }
        }, error -> onGroupsError(error));
    }

    private static void emitAllShelves(ObservableEmitter<List<Shelf>> emitter) throws Throwable {
        // Emits a single list and does not call onComplete; an exception from the DAO call is
        // caught by Observable.create and delivered as onError.
        emitter.onNext(ShelfDataBase.getInstance(BaseApplication.getAppContext()).shelfDao().getAll());
    }

    private void showChildShelves(int groupId, List<Shelf> shelfList) throws Throwable {
        // A null or empty database result returns without any view call, unlike loadGroupDetail,
        // which still sends an empty list.
        if (shelfList == null || shelfList.isEmpty()) {
            return;
        }
        ArrayList<Shelf> childShelf = new ArrayList<>();
        for (int i = 0; i < shelfList.size(); i++) {
            Shelf shelf = shelfList.get(i);
            // Only shelves flagged as children whose parentId equals the group id as a string are
            // kept; e.g. groupId 7 matches parentId "7" but not "07".
            if (shelf.isChild() && TextUtils.equals(shelf.getParentId(), String.valueOf(groupId))) {
                childShelf.add(shelf);
            }
        }
        // Same newest-first ordering as loadGroupDetail, so both sources show the group in the
        // same order.
        Collections.sort(childShelf, (o1, o2) -> {
            if (SettingsManager.getInstance().isSortByUpdate()) {
                return o2.getSortUpdateTime() - o1.getSortUpdateTime();
            } else {
                return o2.getSortTime() - o1.getSortTime();
            }
        });
        getV().onShelf(childShelf);
    }

    private void onShelfLoadError(Throwable error) throws Throwable {
        getV().onShelfError(error.getMessage());
    }

    /**
     * The server error is dropped and the local database serves as the fallback; if that read also
     * fails the view gets onShelfError.
     */
    private void retryLoadGroupDetail(int id, Throwable throwable) throws Throwable {
        loadShelf(id);
    }

    private void onGroupsError(Throwable throwable) throws Throwable {
        getV().onMessage(throwable.getMessage());
    }

    private static void ignoreDeleteGroupError(Throwable throwable) throws Throwable {
    }

    private void onUpdateGroupError(Throwable throwable) throws Throwable {
        getV().onMessage(throwable.getMessage());
    }

    private void onRankTopError(Throwable throwable) throws Throwable {
        getV().onMessage(throwable.getMessage());
    }

    private void onCancelTopError(Throwable throwable) throws Throwable {
        getV().onMessage(throwable.getMessage());
    }

    private void onCreateGroupError(Throwable throwable) throws Throwable {
        getV().onMessage(throwable.getMessage());
    }

    private void onInsertGroupError(Throwable throwable) throws Throwable {
        getV().onMessage(throwable.getMessage());
    }

    private void onAutoSubscribeError(Throwable throwable) throws Throwable {
        getV().onMessage(throwable.getMessage());
    }

    private void onChaptersError(Throwable error) throws Throwable {
        getV().onMessage(error.getMessage());
    }

    private void onRemoveRackError(Throwable throwable) throws Throwable {
        getV().onMessage("移出书架失败");
    }

    private void onRemoveRackSuccess(NullResult result) throws Throwable {
        getV().onRemoveSucc();
    }

    /**
     * A failed batch, on the network or while writing its files, shows its message; the last
     * batch still ends with onDownload.
     */
    private void showDownloadError(Throwable throwable, boolean isLast) throws Throwable {
        // Each failing batch shows its own message, so several failures give several messages.
        getV().onMessage(throwable.getMessage());
        if (isLast) {
            getV().onDownload();
        }
    }
    // Downloads in batches of 200 chapter ids; only the last batch reports success
    public void downloadAllChapters(String sortNum,String novelId,boolean isVip) {
        // A null or empty sortNum does nothing and tells the view nothing.
        if (!TextUtils.isEmpty(sortNum)) {
            // Ids are split on commas without trimming, so "1, 2" yields "1" and " 2".
            String[] arrSort = sortNum.split(",");
            ArrayList<String> list = new ArrayList<>(Arrays.asList(arrSort));
            List<List<String>> lists = partitionList(list, 200);
            if (lists != null) {
                if (!lists.isEmpty()) {
                    for (int i = 0; i < lists.size(); i++) {
                        // Each chunk is turned back into one string by ListJoiner and sent as its
                        // own request.
                        String sort = ListJoiner.join(lists.get(i));
                        boolean isLast = false;
                        // isLast marks the final chunk in issue order, e.g. chunk index 2 of 3 for
                        // 450 ids; the loop starts each request in turn without waiting for
                        // earlier downloads to be written, so the last batch issued need not be
                        // the last to finish.
                        if(i == lists.size()-1)isLast = true;
                        downloadChapters(sort,novelId,isVip,isLast);
                    }
                }
            }
        }
    }
}
