/*
 * Handles a list of collections: loading pages sorted by a code, collecting or uncollecting one,
 * and sharing one. Each model call is composed with bindToLifecycle() before subscribing. Every
 * failure goes to the same view onError, which receives only the exception's message whatever the
 * action was. Success callbacks carry the caller's position back unchanged, because position is
 * never sent to the model.
 */
package com.garrolin.apphub.ui.controller;

import com.garrolin.apphub.ui.contracts.CollectionRepoContract;
import com.garrolin.libbase.base.presenter.BasePresenter;
import com.garrolin.libservice.server.bean.hub.CollectionList;
import com.garrolin.libservice.server.impl.bean.ListResult;
import com.garrolin.libservice.server.impl.bean.NullResult;

import app.community.model.CollectionRepoModel;

import io.reactivex.rxjava3.functions.Consumer;

public class CollectionRepoPresenter extends BasePresenter<CollectionRepoContract.IView, CollectionRepoContract.IModel> {

    /**
     * Creates a default CollectionRepoModel; the two-argument constructor accepts any IModel
     * implementation instead.
     */
    public CollectionRepoPresenter(CollectionRepoContract.IView iView) {
        this(iView, new CollectionRepoModel());
    }

    public CollectionRepoPresenter(CollectionRepoContract.IView iView, CollectionRepoContract.IModel iModel) {
        super(iView, iModel);
    }

    /**
     * Here listId is sent to the model as the collection id. On success the view gets position back as
     * given and listId as a string, e.g. 42 becomes "42".
     */
    public void cancelCollect(int listId, int position) {
        getM().cancelCollect(listId).compose(bindToLifecycle()).subscribe(new Consumer<NullResult>() {
            @Override
            public void accept(NullResult result) throws Throwable {
                getV().onCancelCollect(position, String.valueOf(listId));
            }
        }, this::cancelCollectError);
    }

    private void cancelCollectError(Throwable error) throws Throwable {
        getV().onError(error.getMessage());
    }

    /**
     * Mirrors cancelCollect. The same listId goes to the model, and onCollect gets position plus
     * listId as a string; for example, 7 becomes "7".
     */
    public void collect(int listId, int position) {
        getM().collect(listId).compose(bindToLifecycle()).subscribe(new Consumer<NullResult>() {
            @Override
            public void accept(NullResult result) throws Throwable {
                getV().onCollect(position, String.valueOf(listId));
            }
        }, this::collectError);
    }

    private void collectError(Throwable error) throws Throwable {
        getV().onError(error.getMessage());
    }

    /**
     * The sort goes to the model as a string, e.g. 3 becomes "3". The data is passed to
     * the view as returned.
     */
    public void loadCollections(int page, int sort) {
        getM().getCollections(page, String.valueOf(sort)).compose(bindToLifecycle()).subscribe(new Consumer<ListResult<CollectionList>>() {
            @Override
            public void accept(ListResult<CollectionList> result) throws Throwable {
                getV().onResult(result.getData());
            }
        }, this::loadCollectionsError);
    }

    private void loadCollectionsError(Throwable error) throws Throwable {
        getV().onError(error.getMessage());
    }

    /**
     * listId goes to the model's share; only position reaches onShareSucc.
     */
    public void shareList(int listId, int position) {
        getM().share(listId).compose(bindToLifecycle()).subscribe(new Consumer<NullResult>() {
            @Override
            public void accept(NullResult result) throws Throwable {
                getV().onShareSucc(position);
            }
        }, this::shareListError);
    }

    private void shareListError(Throwable error) throws Throwable {
        getV().onError(error.getMessage());
    }
}
