/*
 * Presenter for the ranking screen that asks the model for three kinds of data: the channel's
 * classify parameters, the rank tabs and one page of ranked novels. Each load follows the same
 * path: the model returns a stream, it is composed with bindToLifecycle from BasePresenter, and
 * the first consumer passes the unwrapped list to the matching view callback while the second
 * sends failures to a private error handler. The three loads share no state, so the view may call
 * them in any order and as often as it needs.
 */
package com.garrolin.apphome.ui.controller;

import app.home.model.RankModel;

import com.garrolin.apphome.server.bean.results.SortNovelResult;
import com.garrolin.apphome.server.bean.results.SortResult;
import com.garrolin.apphome.ui.contracts.RankContracts;
import com.garrolin.libbase.base.presenter.BasePresenter;
import com.garrolin.libservice.server.bean.main.SortParamResult;

import io.reactivex.rxjava3.functions.Consumer;

public class RankPresenter extends BasePresenter<RankContracts.IView, RankContracts.IModel> {

    /**
     * The one-argument form builds a default RankModel; the two-argument form lets a caller supply
     * any other IModel.
     */
    public RankPresenter(RankContracts.IView view) {
        this(view, new RankModel());
    }

    public RankPresenter(RankContracts.IView view, RankContracts.IModel model) {
        super(view, model);
    }

    /**
     * 加载频道所有参数
     */
    public void loadSortParams(int sortId, String bookType) {
        // A null result or a null classify list calls nothing on the view. Errors go to
        // onParamsError.
        getM().getSortParam(sortId, bookType)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<SortParamResult>() {
                    @Override
                    public void accept(SortParamResult result) throws Exception {
                        if(result != null && result.getClassifyList() != null){
                            getV().onParams(result.getClassifyList());
                        }
                    }
                }, this::onSortParamsFailed);
    }

    /**
     * A null result or a null rank config list leaves the view untouched. Failures go to
     * onSortTabFailed.
     */
    public void loadSortTab(String type) {
        getM().getSortTab(type)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<SortResult>() {
                    @Override
                    public void accept(SortResult sortResult) throws Exception {
                        if (null != sortResult) {
                            if (sortResult.getRankConfigList() != null) {
                                getV().onSortTab(sortResult.getRankConfigList());
                            }
                        }
                    }
                }, this::onSortTabFailed);
    }

    /**
     * pageNo is turned into a String because the model's getSortNovel takes the page as text. For
     * example, page 3 is sent as "3".
     */
    public void loadSortNovel(String rankCode, String countType, String classifyId, String bookType, int pageNo) {
        getM().getSortNovel(rankCode, countType, classifyId, bookType, String.valueOf(pageNo))
                .compose(bindToLifecycle())
                .subscribe(this::onSortNovelLoaded, this::onSortNovelFailed);
    }

    /**
     * Only a null result is filtered out. A non-null result whose rank list is null still reaches
     * onSortNovel with null, so the view must handle that case.
     */
    private void onSortNovelLoaded(SortNovelResult data) throws Throwable {
        if (data != null) {
            getV().onSortNovel(data.getRankList());
        }
    }

    private void onSortNovelFailed(Throwable throwable) throws Throwable {
        getV().onSortNovelError(throwable);
    }

    /**
     * The throwable is dropped here, because onParamsError takes no argument, unlike the other two
     * error callbacks.
     */
    private void onSortParamsFailed(Throwable throwable) throws Throwable {
        getV().onParamsError();
    }

    private void onSortTabFailed(Throwable throwable) throws Throwable {
        getV().onSortError(throwable);
    }
}
