/*
 * Loads one page of collections from the model, passing isCollect and the page through unchanged,
 * and hands the page's data to the view. Failures reach onCollectionError with the throwable.
 * ShelfCollectionModel is the default model.
 */
package com.garrolin.appuser.userinterfaces.controller;

import com.garrolin.appuser.userinterfaces.contracts.ShelfCollectionContracts;
import com.garrolin.libbase.base.presenter.BasePresenter;

import app.user.model.ShelfCollectionModel;

public class ShelfCollectionPresenter extends BasePresenter<ShelfCollectionContracts.IView, ShelfCollectionContracts.IModel> {
    public ShelfCollectionPresenter(ShelfCollectionContracts.IView baseView, ShelfCollectionContracts.IModel baseModel) {
        super(baseView, baseModel);
    }

    public ShelfCollectionPresenter(ShelfCollectionContracts.IView baseView) {
        this(baseView, new ShelfCollectionModel());
    }

    /**
     * 获取收藏列表
     */
    public void loadCollections(boolean isCollect, int page) {
        getM().getCollections(isCollect, page)
                .compose(bindToLifecycle())
                .subscribe(result -> getV().onResult(result.getData()), this::handleCollectionError);
    }

    private void handleCollectionError(Throwable throwable) throws Throwable {
        getV().onCollectionError(throwable);
    }
}
