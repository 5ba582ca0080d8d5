/*
 * Loads one page of recommended content for a search region and forwards the content list to the
 * view. Failures are reported to the view and then logged.
 */
package com.garrolin.apphome.ui.controller;

import app.home.model.SearchRecModel;

import com.garrolin.apphome.server.bean.results.SearchRegionResult;
import com.garrolin.apphome.ui.contracts.SearchRecContracts;
import com.garrolin.libbase.base.presenter.BasePresenter;
import com.garrolin.libbase.utils.logger.L;

import io.reactivex.rxjava3.functions.Consumer;

public class SearchRecPresenter extends BasePresenter<SearchRecContracts.IView, SearchRecContracts.IModel> {
    public SearchRecPresenter(SearchRecContracts.IView iView) {
        this(iView, new SearchRecModel());
    }

    public SearchRecPresenter(SearchRecContracts.IView iView, SearchRecContracts.IModel iModel) {
        super(iView, iModel);
    }

    /**
     * Loads one page of recommended content for regionId. A null result or null list produces no
     * callback.
     */
    public void loadRec(int regionId, int page) {
        // regionId and page go to the model unchanged. onRec gets only the list, so the view must
        // track which page it asked for.
        getM().getRec(regionId, page)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<SearchRegionResult>() {
                    @Override
                    public void accept(SearchRegionResult result) throws Throwable {
                        if (result != null && result.getRecommendContentList()!=null) {
                            getV().onRec(result.getRecommendContentList());
                        }
                    }
                }, this::handleRecError);
    }

    private void handleRecError(Throwable throwable) throws Throwable {
        // The view is told first, then the message is logged with the runtime class's simple name
        // as the tag.
        getV().onRecError(throwable);
        L.e(getClass().getSimpleName(), throwable.getMessage());
    }
}
