/*
 * Drives a collection list screen: each public method fires one model request through
 * bindToLifecycle and maps the outcome to one view callback. Load, collect, uncollect, share and
 * delete failures all reach the view through onError with only the throwable's message. Report
 * failures use onReportError with the full throwable. Collect and uncollect send back the row
 * position and the id as a String, while share and delete send only the position. No fields are
 * kept beyond those of BasePresenter.
 */
package com.garrolin.apphub.ui.controller;

import com.garrolin.apphub.ui.contracts.CommunityCollectionContract;
import com.garrolin.libbase.base.presenter.BasePresenter;
import com.garrolin.libservice.server.bean.hub.CollectionList;
import com.garrolin.libservice.server.impl.bean.ListResult;
import com.garrolin.libservice.server.impl.bean.NullResult;

import app.community.model.CommunityCollectionModel;

import io.reactivex.rxjava3.functions.Consumer;

public class CommunityCollectionPresenter extends BasePresenter<CommunityCollectionContract.IView, CommunityCollectionContract.IModel> {

    public CommunityCollectionPresenter(CommunityCollectionContract.IView v) {
        this(v, new CommunityCollectionModel());
    }

    public CommunityCollectionPresenter(CommunityCollectionContract.IView v, CommunityCollectionContract.IModel m) {
        super(v, m);
    }

    /**
     * The sort code is sent to the model as its decimal String, so sort 2 becomes "2". Success
     * hands result.getData() to onResult without a check, so whatever getData returns reaches the
     * view.
     */
    public void loadCollections(int page, int sort) {
        getM().getCollections(page, String.valueOf(sort))
                .compose(bindToLifecycle())
                .subscribe(new Consumer<ListResult<CollectionList>>() {
                    @Override
                    public void accept(ListResult<CollectionList> result) throws Throwable {
                        getV().onResult(result.getData());
                    }
                }, this::loadFailed);
    }

    /**
     * getMessage() can be null for a throwable built without a message, so onError may receive
     * null. The view gets neither the type nor the stack of the error.
     */
    private void loadFailed(Throwable throwable) throws Throwable {
        getV().onError(throwable.getMessage());
    }

    /**
     * For collectionId 42 at row 3, success calls onCollect(3, "42"). A failure keeps only the
     * message and gives no position or id.
     */
    public void collect(int collectionId, int position) {
        getM().collect(collectionId)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult nullResult) throws Throwable {
                        getV().onCollect(position, String.valueOf(collectionId));
                    }
                }, this::collectFailed);
    }

    private void collectFailed(Throwable throwable) throws Throwable {
        getV().onError(throwable.getMessage());
    }

    /**
     * Mirrors collect but calls cancelCollect and onCancelCollect.
     */
    public void uncollect(int collectionId, int position) {
        getM().cancelCollect(collectionId)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult nullResult) throws Throwable {
                        getV().onCancelCollect(position, String.valueOf(collectionId));
                    }
                }, this::uncollectFailed);
    }

    private void uncollectFailed(Throwable throwable) throws Throwable {
        getV().onError(throwable.getMessage());
    }

    /**
     * Share failures are not dropped here: shareFailed forwards the message to onError like the
     * other failures.
     */
    public void shareCollection(int id, int position) {
        getM().share(id)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult nullResult) throws Throwable {
                        getV().onShareSucc(position);
                    }
                }, this::shareFailed);
    }

    private void shareFailed(Throwable throwable) throws Throwable {
        getV().onError(throwable.getMessage());
    }

    /**
     * Report arguments pass to the model unchanged. Success and failure use the report callbacks
     * rather than onError, and the failure keeps the whole throwable.
     */
    public void reportCollection(int targetId, int targetType, int levelCode, int reason) {
        getM().report(targetId, targetType, levelCode, reason)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult nullResult) throws Exception {
                        getV().onReportSucc();
                    }
                }, this::reportFailed);
    }

    private void reportFailed(Throwable throwable) throws Throwable {
        getV().onReportError(throwable);
    }

    /**
     * On success only the row position is sent back, unlike collect, which also sends the id.
     */
    public void deleteCollection(int id, int position) {
        getM().deleteCollection(id)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult nullResult) throws Throwable {
                        getV().onDelete(position);
                    }
                }, this::deleteFailed);
    }

    private void deleteFailed(Throwable throwable) throws Throwable {
        getV().onError(throwable.getMessage());
    }

}
