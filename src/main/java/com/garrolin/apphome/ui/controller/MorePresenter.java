/*
 * Loads paged content for one region and forwards the recommended content list to the view, with
 * failures passed on to onListError. Each loadMore call starts its own subscription through
 * bindToLifecycle(). Nothing here stores the page, and onList receives only the list, so the view
 * must track which page it asked for.
 */
package com.garrolin.apphome.ui.controller;

import app.home.model.MoreModel;

import com.garrolin.apphome.server.bean.results.MoreResult;
import com.garrolin.apphome.ui.contracts.MoreContracts;
import com.garrolin.libbase.base.presenter.BasePresenter;

import io.reactivex.rxjava3.functions.Consumer;

public class MorePresenter extends BasePresenter<MoreContracts.IView, MoreContracts.IModel> {
    public MorePresenter(MoreContracts.IView iView) {
        this(iView, new MoreModel());
    }

    public MorePresenter(MoreContracts.IView iView, MoreContracts.IModel iModel) {
        super(iView, iModel);
    }

    /**
     * Loads one page of content for regionId. A null result or null list produces no onList call,
     * while failures reach onListError.
     */
    public void loadMore(int regionId, int page) {
        getM().getMore(regionId, page)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<MoreResult>() {
                    @Override
                    public void accept(MoreResult moreResult) throws Throwable {
                        if (moreResult != null && moreResult.getRecommendContentList()!=null) {
                            getV().onList(moreResult.getRecommendContentList());
                        }
                    }
                }, this::handleMoreError);
    }

    /**
     * The throwable reaches the view unchanged, with no logging here.
     */
    private void handleMoreError(Throwable throwable) throws Throwable {
        getV().onListError(throwable);
    }
}
