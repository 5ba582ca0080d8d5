/*
 * Backs the sort screen with three model requests: ranking tabs, classification parameters for a
 * sort id, and the ranked novels for a chosen rank, time range, classify id and page. Each success
 * handler forwards one list to the view, and each failure goes to its own error callback.
 */
package com.garrolin.apphome.ui.controller;

import app.home.model.SortModel;

import com.garrolin.apphome.server.bean.results.SortNovelResult;
import com.garrolin.apphome.server.bean.results.SortResult;
import com.garrolin.apphome.ui.contracts.SortContracts;
import com.garrolin.libbase.base.presenter.BasePresenter;
import com.garrolin.libservice.server.bean.main.SortParamResult;

import io.reactivex.rxjava3.functions.Consumer;

public class SortPresenter extends BasePresenter<SortContracts.IView, SortContracts.IModel> {
    public SortPresenter(SortContracts.IView iView) {
        this(iView, new SortModel());
    }

    public SortPresenter(SortContracts.IView iView, SortContracts.IModel iModel) {
        super(iView, iModel);
    }

    public void loadSortTab() {
        getM().getSortTab()
                .compose(bindToLifecycle())
                .subscribe(this::handleSortTab, this::handleSortTabError);
    }

    public void loadSortParams(int sortId) {
        getM().getSortParam(sortId)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<SortParamResult>() {
                    @Override
                    public void accept(SortParamResult sortParamResult) throws Exception {
                        // A null result or null classify list skips onParams and sends no error.
                        if (sortParamResult != null && sortParamResult.getClassifyList()!=null)
                            getV().onParams(sortParamResult.getClassifyList());
                    }
                }, this::handleSortParamsError);
    }

    private void handleSortParamsError(Throwable throwable) throws Throwable {
        // onParamsError takes no argument, so the throwable is not passed on.
        getV().onParamsError();
    }

    public void loadSortNovel(String rankCode,String rankTime, String classifyId, int page) {
        // page is sent to the model as its decimal string, so 3 becomes "3".
        getM().getSortNovel(rankCode,rankTime, classifyId, String.valueOf(page))
                .compose(bindToLifecycle())
                .subscribe(this::handleSortNovel, this::handleSortNovelError);
    }

    private void handleSortNovel(SortNovelResult result) throws Throwable {
        // Only the result is null-checked, so a result with a null rank list still calls
        // onSortNovel with null.
        if (result != null) {
            getV().onSortNovel(result.getRankList());
        }
    }

    private void handleSortNovelError(Throwable throwable) throws Throwable {
        getV().onSortNovelError(throwable);
    }

    private void handleSortTab(SortResult result) throws Throwable {
        // A null result or null config list skips onSortTab without calling onSortError.
        if (result != null && result.getRankConfigList()!=null) {
            getV().onSortTab(result.getRankConfigList());
        }
    }

    private void handleSortTabError(Throwable throwable) throws Throwable {
        getV().onSortError(throwable);
    }
}
