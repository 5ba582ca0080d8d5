/*
 * Drives the shelf view. loadShell can switch on the view's loading state, fetches the shelf,
 * sorts it newest first and reports it together with the caller's isIntoGroup flag; both of its
 * outcomes clear loading. Each other public method runs one model call composed with
 * bindToLifecycle and maps the result to a view callback. Failures of topping, cancelling top and
 * group creation are swallowed without notice. The one-argument constructor builds the default
 * ShelfRemoveModel.
 */
package com.garrolin.appuser.userinterfaces.controller;

import com.garrolin.appuser.server.entity.Shelf;
import com.garrolin.appuser.server.entity.result.ShellResult;
import com.garrolin.appuser.userinterfaces.contracts.ShelfRemoveContracts;
import com.garrolin.libbase.base.presenter.RxPresenter;
import com.garrolin.libservice.server.bean.reading.NovelFrame;
import com.garrolin.libservice.server.impl.bean.NullResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import app.user.model.ShelfRemoveModel;

import com.garrolin.libservice.helpers.manager.SettingsManager;

public class ShelfRemovePresenter extends RxPresenter<ShelfRemoveContracts.IView, ShelfRemoveContracts.IModel> {
    public ShelfRemovePresenter(ShelfRemoveContracts.IView v) {
        this(v, new ShelfRemoveModel());
    }

    public ShelfRemovePresenter(ShelfRemoveContracts.IView v, ShelfRemoveContracts.IModel m) {
        super(v, m);
    }

    /**
     * Loading is switched on only when showLoading is true, but both handlers switch it off
     * anyway, so onLoading(false) can arrive without a matching onLoading(true).
     */
    public void loadShell(boolean showLoading, boolean isIntoGroup) {
        if (showLoading) {
            getV().onLoading(true);
        }
        getM().getShell()
                .compose(bindToLifecycle())
                .subscribe(shellResult -> {
                    // The lambda captures isIntoGroup and hands it back untouched with the sorted
                    // list.
                    handleShellSuccess(isIntoGroup, shellResult);
                }, this::handleShellError);
    }

    public void loadCollections() {
        getM().getCollections(1)
                .compose(bindToLifecycle())
                .subscribe(collectionListListResult -> {
                    // getData is passed to onResult with no null check; failures send the
                    // throwable to onCollectionError.
                    getV().onResult(collectionListListResult.getData());
                }, this::handleCollectionsError);
    }

    public void loadGroups() {
        getM().getGroups()
                .compose(bindToLifecycle())
                .subscribe(groupListResult -> {
                    getV().onGroups(groupListResult.getData());
                }, this::handleGroupsError);
    }

    public void insertIntoGroup(String groupId, ArrayList<Integer> bookRackId) {
        getM().insertGroup(groupId, bookRackId)
                .compose(bindToLifecycle())
                .subscribe(nullResult -> {
                    getV().onInsertSucc();
                }, this::handleInsertError);
    }

    /**
     * Success is reported as onGroupDismiss rather than a remove callback, and failure sends the
     * throwable's message to onMessage.
     */
    public void removeShelvesFromGroup(ArrayList<Shelf> shelves) {
        getM().removeFromGroup(shelves)
                .compose(bindToLifecycle())
                .subscribe(nullResult -> {
                    getV().onGroupDismiss();
                }, this::handleRemoveFromGroupError);
    }

    /**
     * Success is reported through onTopSucc, but a failure produces no callback because its
     * consumer is empty.
     */
    public void rankTopShelves(ArrayList<Shelf> shelves) {
        getM().rankTop(shelves)
                .compose(bindToLifecycle())
                .subscribe(baseResult -> {
                    getV().onTopSucc();
                }, ShelfRemovePresenter::ignoreTopError);
    }

    public void createGroup(String groupName) {
        getM().newGroup(groupName)
                .compose(bindToLifecycle())
                .subscribe(baseResult -> {
                    getV().onNewGroup();
                }, ShelfRemovePresenter::ignoreCreateGroupError);
    }

    /**
     * As with topping, only success reaches the view, through onCancelTopSucc.
     */
    public void cancelTopShelves(ArrayList<Shelf> shelves) {
        getM().cancelTop(shelves)
                .compose(bindToLifecycle())
                .subscribe(baseResult -> {
                    getV().onCancelTopSucc();
                }, ShelfRemovePresenter::ignoreCancelTopError);
    }

    /**
     * Both handlers clear loading even though this method never sets it, so the view must accept
     * onLoading(false) at any time.
     */
    public void deleteShelves(ArrayList<Shelf> shelves) {
        getM().deleteRack(shelves)
                .compose(bindToLifecycle())
                .subscribe(this::handleRemoveSuccess, this::handleRemoveError);
    }

    /**
     * The arguments go to the model in the same order; a failure sends the throwable's message to
     * onMessage.
     */
    public void editCollection(int ListId, String groupName, String listDescription, ArrayList<NovelFrame> novels) {
        getM().editCollection(ListId, groupName, listDescription, novels)
                .compose(bindToLifecycle())
                .subscribe(baseResult -> {
                    getV().onEditSucc();
                }, this::handleEditError);
    }

    private void handleRemoveSuccess(NullResult result) throws Throwable {
        getV().onRemoveSucc();
        getV().onLoading(false);
    }

    private void handleRemoveError(Throwable throwable) throws Throwable {

        getV().onRemoveError();
        getV().onLoading(false);
    }

    private void handleEditError(Throwable throwable) throws Throwable {
        getV().onMessage(throwable.getMessage());
    }

    private void handleCollectionsError(Throwable throwable) throws Throwable {
        getV().onCollectionError(throwable);
    }

    private void handleGroupsError(Throwable throwable) throws Throwable {
        getV().onMessage(throwable.getMessage());
    }

    private void handleInsertError(Throwable throwable) throws Throwable {
        getV().onInsertError(throwable);
    }

    private void handleRemoveFromGroupError(Throwable throwable) throws Throwable {
        getV().onMessage(throwable.getMessage());
    }

    /**
     * Empty consumers like this one keep failures away from RxJava's global handler, so a failed
     * top, create or cancel leaves the view with no callback at all.
     */
    private static void ignoreTopError(Throwable throwable) throws Throwable {

    }

    private static void ignoreCreateGroupError(Throwable throwable) throws Throwable {

    }

    private static void ignoreCancelTopError(Throwable throwable) throws Throwable {

    }

    /**
     * A null result or a null list both yield an empty list, so the view always gets onShelfSucc
     * before loading is cleared.
     */
    private void handleShellSuccess(boolean isIntoGroup, ShellResult shellResult) throws Throwable {
        ArrayList<Shelf> shelList = new ArrayList<>();
        if (shellResult != null && shellResult.getBookRackList() != null) {
            shelList.addAll(shellResult.getBookRackList());
            if (!shelList.isEmpty()) {
                // 按时间倒序排列
                Collections.sort(shelList, new Comparator<Shelf>() {
                    @Override
                    public int compare(Shelf o1, Shelf o2) {
                        // The sort setting is read again on every comparison and picks update time
                        // or sort time for both shelves.
                        int time1 = SettingsManager.getInstance().isSortByUpdate() ? o2.getSortUpdateTime() : o2.getSortTime();
                        int time2 = SettingsManager.getInstance().isSortByUpdate() ? o1.getSortUpdateTime() : o1.getSortTime();
                        return time1 - time2;
                    }
                });
            }
        }
        // The data arrives before loading is cleared, so the view already has its list when
        // onLoading(false) comes.
        getV().onShelfSucc(shelList, isIntoGroup);
        getV().onLoading(false);
    }

    /**
     * The throwable is dropped; the view gets a bare onShelfError and then loading is cleared.
     */
    private void handleShellError(Throwable throwable) throws Throwable {

        getV().onShelfError();
        getV().onLoading(false);
    }
}
