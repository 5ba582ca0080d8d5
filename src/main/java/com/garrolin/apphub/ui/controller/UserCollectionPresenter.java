/*
 * Manages the collections shown for one user. It loads them page by page for a user id, and
 * deletes, shares, collects, uncollects and reports single collections, each through one model
 * call composed with bindToLifecycle(). Position arguments are not sent to the model; they are
 * handed back in the success callback. Failures of load, delete, share, collect and uncollect pass
 * the whole Throwable to onError. A failed report sends only its message to onMessage.
 */
package com.garrolin.apphub.ui.controller;

import com.garrolin.apphub.ui.contracts.UserCollectionContract;
import com.garrolin.libbase.base.presenter.BasePresenter;
import com.garrolin.libservice.server.bean.hub.CollectionList;
import com.garrolin.libservice.server.impl.bean.ListResult;
import com.garrolin.libservice.server.impl.bean.NullResult;

import app.community.model.UserCollectionModel;

import io.reactivex.rxjava3.functions.Consumer;

public class UserCollectionPresenter extends BasePresenter<UserCollectionContract.IView, UserCollectionContract.IModel> {

    /**
     * Creates a default UserCollectionModel; the two-argument constructor accepts any IModel
     * implementation instead.
     */
    public UserCollectionPresenter(UserCollectionContract.IView iView) {
        this(iView, new UserCollectionModel());
    }

    public UserCollectionPresenter(UserCollectionContract.IView iView, UserCollectionContract.IModel iModel) {
        super(iView, iModel);
    }

    public void getCollections(int userId, int page) {
        getM().getCollections(userId, page).compose(bindToLifecycle()).subscribe(new Consumer<ListResult<CollectionList>>() {
            @Override
            public void accept(ListResult<CollectionList> result) throws Throwable {
                // A null result or null data produces no view call, so the view hears nothing for
                // that page.
                if (result != null && result.getData() != null)
                    getV().onResult(result.getData());
            }
        }, this::getCollectionsError);
    }

    private void getCollectionsError(Throwable error) throws Throwable {
        getV().onError(error);
    }

    public void deleteCollection(int collection, int position) {
        getM().deleteCollection(collection).compose(bindToLifecycle()).subscribe(new Consumer<NullResult>() {
            @Override
            public void accept(NullResult nullResult) throws Throwable {
                getV().onDelete(position);
            }
        }, this::deleteCollectionError);
    }

    private void deleteCollectionError(Throwable error) throws Throwable {
        getV().onError(error);
    }

    public void shareCollection(int page, int position) {
        // The first argument, named page, is the value sent to the model's share; position only
        // reaches onShareSucc.
        getM().share(page).compose(bindToLifecycle()).subscribe(new Consumer<NullResult>() {
            @Override
            public void accept(NullResult result) throws Throwable {
                getV().onShareSucc(position);
            }
        }, this::shareCollectionError);
    }

    private void shareCollectionError(Throwable error) throws Throwable {
        getV().onError(error);
    }

    public void cancelCollect(int collectId, int position) {
        getM().cancelCollect(collectId).compose(bindToLifecycle()).subscribe(new Consumer<NullResult>() {
            @Override
            public void accept(NullResult result) throws Throwable {
                // The view gets collectId back as a string, for example 12 becomes "12", along
                // with position. collect below does the same through onCollect.
                getV().onCancelCollect(position, String.valueOf(collectId));
            }
        }, this::cancelCollectError);
    }

    private void cancelCollectError(Throwable error) throws Throwable {
        getV().onError(error);
    }

    public void collect(int collectId, int position) {
        getM().collect(collectId).compose(bindToLifecycle()).subscribe(new Consumer<NullResult>() {
            @Override
            public void accept(NullResult result) throws Throwable {
                getV().onCollect(position, String.valueOf(collectId));
            }
        }, this::collectError);
    }

    private void collectError(Throwable error) throws Throwable {
        getV().onError(error);
    }

    public void reportCollection(int collectId, int type, int reason, int bookId) {
        // All four ints go to reportCollection in the same order; success passes no data to the
        // view.
        getM().reportCollection(collectId, type, reason, bookId).compose(bindToLifecycle()).subscribe(new Consumer<NullResult>() {
            @Override
            public void accept(NullResult result) throws Exception {
                getV().onReportSucc();
            }
        }, this::reportCollectionError);
    }

    private void reportCollectionError(Throwable error) throws Throwable {
        // Unlike the other failures in this presenter, only the message string reaches the view
        // here, through onMessage rather than onError.
        getV().onMessage(error.getMessage());
    }

}
