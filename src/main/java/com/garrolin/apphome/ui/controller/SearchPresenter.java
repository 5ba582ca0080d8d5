/*
 * Backs the search screen with four model requests: keyword search, adding a book to the shelf,
 * recommended regions, and classification parameters. Each pairs a success callback on the view
 * with its own error callback, and every request goes through bindToLifecycle() before
 * subscribing. search is the only call whose handling depends on an argument: the page decides
 * whether the recommendation is also sent through onRec.
 */
package com.garrolin.apphome.ui.controller;

import app.home.model.SearchModel;

import com.garrolin.apphome.server.bean.NovelSearchItem;
import com.garrolin.apphome.server.bean.results.SearchResult;
import com.garrolin.apphome.server.bean.results.SearchTypeResult;
import com.garrolin.apphome.ui.contracts.SearchContracts;
import com.garrolin.libbase.base.presenter.BasePresenter;
import com.garrolin.libservice.server.bean.main.SortParamResult;
import com.garrolin.libservice.server.impl.bean.NullResult;

import io.reactivex.rxjava3.functions.Consumer;

public class SearchPresenter extends BasePresenter<SearchContracts.IView, SearchContracts.IModel> {

    public SearchPresenter(SearchContracts.IView iView) {
        this(iView, new SearchModel());
    }

    public SearchPresenter(SearchContracts.IView iView, SearchContracts.IModel iModel) {
        super(iView, iModel);
    }

    /**
     * The arguments go to the model in its order (keyword, page, free, sort, state, classify,
     * channel, word). The page is passed through so the result handler can treat the first page
     * differently.
     */
    public void search(String key, int page, int free, int sort, int state, String classify, String channel, int word) {
        getM().search(key, page, free, sort, state, classify, channel, word)
                .compose(bindToLifecycle())
                .subscribe(result -> handleSearchResult(page, result), this::handleSearchError);
    }
    private void handleSearchResult(int page, SearchResult result) throws Throwable {
        // onSearch receives the book list together with the recommendation from the same response;
        // a null list skips it.
        if (result != null && result.getEsBookList()!=null) {
            getV().onSearch(result.getEsBookList(),result.getRecom());
        }
        // Page 1 also calls onRec, even when the book list was null. For page 2, onSearch is the
        // only callback.
        if (page == 1) {
            NovelSearchItem recom = result.getRecom();
            getV().onRec(recom);
        }
    }
    private void handleSearchError(Throwable throwable) throws Throwable {
        getV().onSearchError(throwable);
    }
    /**
     * Adds bookId to the shelf. onAddShell takes no arguments, since nothing in the response body
     * is used, and failures reach onMessage instead of a dedicated error callback.
     */
    public void addShell(String bookId) {
        getM().addShell(bookId)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult nullResult) throws Throwable {
                        getV().onAddShell();
                    }
                }, this::handleAddShellError);
    }

    private void handleAddShellError(Throwable throwable) throws Throwable {
        getV().onMessage(throwable);
    }

    public void loadRecommend() {
        getM().getRec()
                .compose(bindToLifecycle())
                .subscribe(new Consumer<SearchTypeResult>() {
                    @Override
                    public void accept(SearchTypeResult result) throws Throwable {
                        // A null result or null region list skips onRegion and sends no error
                        // either.
                        if (result != null && result.getRecommendRegionList()!=null) {
                            getV().onRegion(result.getRecommendRegionList());
                        }
                    }
                }, this::handleRecommendError);
    }

    private void handleRecommendError(Throwable throwable) throws Throwable {
        getV().onRegionError(throwable);
    }

    /**
     * classId is sent to the model and handed back with the classify list, so the view knows which
     * class the parameters were loaded for.
     */
    public void loadSortParams(int sortId, String classId) {
        getM().getSortParam(sortId, classId)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<SortParamResult>() {
                    @Override
                    public void accept(SortParamResult sortParamResult) throws Exception {
                        if (sortParamResult != null && sortParamResult.getClassifyList()!=null)
                            getV().onParams(sortParamResult.getClassifyList(), classId);
                    }
                }, this::handleSortParamsError);
    }

    private void handleSortParamsError(Throwable throwable) throws Throwable {
        getV().onSortParamsError(throwable);
    }
}
