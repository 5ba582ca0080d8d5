/*
 * Handles shelf group management. Each public method starts one model call composed with
 * bindToLifecycle and turns its outcome into a view callback, and nothing is kept between calls.
 * Group detail shelves are copied and sorted newest first before they reach the view. Errors from
 * ranking top, cancelling top and group creation are swallowed. Other failures go to a dedicated
 * error callback or to onMessage with the throwable's message.
 */
package com.garrolin.appuser.userinterfaces.controller;

import com.garrolin.appuser.server.entity.Shelf;
import com.garrolin.appuser.userinterfaces.contracts.GroupManageContracts;
import com.garrolin.libbase.base.presenter.RxPresenter;
import com.garrolin.libservice.server.bean.reading.NovelFrame;
import com.garrolin.libservice.server.impl.bean.NullResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import app.user.model.GroupManageModel;

import com.garrolin.libservice.helpers.manager.SettingsManager;

public class GroupManagePresenter extends RxPresenter<GroupManageContracts.IView, GroupManageContracts.IModel> {
    /**
     * The one-argument form builds the default GroupManageModel; the two-argument form lets any
     * IModel be supplied instead.
     */
    public GroupManagePresenter(GroupManageContracts.IView v) {
        this(v, new GroupManageModel());
    }

    public GroupManagePresenter(GroupManageContracts.IView v, GroupManageContracts.IModel m) {
        super(v, m);
    }

    /**
     * This shares onRemoveSucc and onRemoveError with deleteShelves, so the callback alone does
     * not show which of the two calls finished.
     */
    public void removeShelvesFromGroup(ArrayList<Shelf> shelf) {
        getM().removeFromGroup(shelf)
                .compose(bindToLifecycle())
                .subscribe(baseResult -> {
                    getV().onRemoveSucc();
                }, this::handleRemoveFromGroupError);
    }

    /**
     * Neither success nor failure reaches the view. The empty error consumer only stops a failure
     * from reaching RxJava's global error handler.
     */
    public void rankTopShelves(ArrayList<Shelf> rank) {
        getM().rankTop(rank)
                .compose(bindToLifecycle())
                .subscribe(baseResult -> {
                }, GroupManagePresenter::ignoreRankTopError);
    }

    /**
     * A failure is silently dropped, so onNewGroup arrives only when the model call succeeds.
     */
    public void createGroup(String name) {
        getM().newGroup(name)
                .compose(bindToLifecycle())
                .subscribe(baseResult -> {
                    getV().onNewGroup();
                }, GroupManagePresenter::ignoreCreateGroupError);
    }

    public void cancelTopShelves(ArrayList<Shelf> top) {
        getM().cancelTop(top)
                .compose(bindToLifecycle())
                .subscribe(baseResult -> {

                }, GroupManagePresenter::ignoreCancelTopError);
    }

    public void deleteShelves(ArrayList<Shelf> remove) {
        getM().deleteRack(remove)
                .compose(bindToLifecycle())
                .subscribe(this::handleDeleteSuccess, this::handleDeleteError);
    }

    /**
     * On failure the throwable's message, which can be null, goes to onMessage.
     */
    public void editCollection(int groupId, String groupName, String intro, ArrayList<NovelFrame> list) {
        getM().editCollection(groupId, groupName, intro, list)
                .compose(bindToLifecycle())
                .subscribe(nullResult -> {
                    getV().onEditSucc();
                }, this::handleEditError);
    }

    /**
     * The result's getData value is handed to onResult without a null check.
     */
    public void loadCollections() {
        getM().getCollections(1)
                .compose(bindToLifecycle())
                .subscribe(collectionListListResult -> {
                    getV().onResult(collectionListListResult.getData());
                }, this::handleCollectionsError);
    }

    public void loadGroupDetail(int groupId) {
        getM().getGroupDetail(groupId)
                .compose(bindToLifecycle())
                .subscribe(shellResult -> {
                    // Building a fresh list means the sort never reorders the result's own list. A
                    // null rack list still produces a callback, with an empty list.
                    ArrayList<Shelf> shelList = new ArrayList<>();
                    if (shellResult.getBookRackList() != null) {
                        shelList.addAll(shellResult.getBookRackList());
                        if (!shelList.isEmpty()) {
                            // 按时间倒序排列
                            Collections.sort(shelList, new Comparator<Shelf>() {
                                @Override
                                public int compare(Shelf o1, Shelf o2) {
                                    // The sort setting is read again on each comparison and picks
                                    // update time or sort time for both shelves.
                                    int time1 = SettingsManager.getInstance().isSortByUpdate() ? o2.getSortUpdateTime() : o2.getSortTime();
                                    int time2 = SettingsManager.getInstance().isSortByUpdate() ? o1.getSortUpdateTime() : o1.getSortTime();
                                    return time1 - time2;
                                }
                            });
                        }
                    }
                    getV().onShelf(shelList);
                }, this::handleShelfError);
    }

    /**
     * isUpdate is not used here except to be handed back to onGroups with the group data.
     */
    public void loadGroups(boolean isUpdate) {
        getM().getGroups()
                .compose(bindToLifecycle())
                .subscribe(groupListResult -> {
                    getV().onGroups(groupListResult.getData(), isUpdate);
                }, this::handleGroupsError);
    }

    /**
     * The group id is a String here, while editCollection takes an int; both are passed to the
     * model unchanged.
     */
    public void insertIntoGroup(String groupId, ArrayList<Integer> bookRackId) {
        getM().insertGroup(groupId, bookRackId)
                .compose(bindToLifecycle())
                .subscribe(baseResult -> {
                    getV().onInsertSucc();
                }, this::handleInsertError);
    }

    private static void ignoreCreateGroupError(Throwable throwable) throws Throwable {

    }

    private static void ignoreCancelTopError(Throwable throwable) throws Throwable {
    }

    private void handleDeleteSuccess(NullResult result) throws Throwable {
        getV().onRemoveSucc();
    }

    /**
     * A delete failure reaches the view with no detail, because the throwable is dropped.
     */
    private void handleDeleteError(Throwable throwable) throws Throwable {
        getV().onRemoveError();
    }

    private void handleEditError(Throwable throwable) throws Throwable {
        getV().onMessage(throwable.getMessage());
    }

    private void handleCollectionsError(Throwable throwable) throws Throwable {
        getV().onCollectionError(throwable);
    }

    /**
     * Only the message text reaches the view here, while collection and insert errors pass the
     * whole throwable.
     */
    private void handleShelfError(Throwable throwable) throws Throwable {
        getV().onShelfError(throwable.getMessage());
    }

    private void handleGroupsError(Throwable throwable) throws Throwable {
        getV().onMessage(throwable.getMessage());
    }

    private void handleInsertError(Throwable throwable) throws Throwable {
        getV().onInsertError(throwable);
    }

    private void handleRemoveFromGroupError(Throwable throwable) throws Throwable {
        getV().onRemoveError();
    }

    private static void ignoreRankTopError(Throwable throwable) throws Throwable {

    }

}
