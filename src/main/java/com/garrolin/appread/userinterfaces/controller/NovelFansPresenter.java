/*
 * Loads a novel's fan ranking and the current user's own rank entry through the model, each
 * request bound to the view with bindToLifecycle. loadRank forwards list replies and errors to the
 * view, while loadRankMine forwards the user's rank info but drops its errors. A reply missing its
 * rank list or rank info produces no callback, so the view hears nothing in that case.
 */
package com.garrolin.appread.userinterfaces.controller;

import com.garrolin.appread.server.bean.result.NovelFansResult;
import com.garrolin.appread.server.bean.result.RankMineResult;
import com.garrolin.appread.userinterfaces.contracts.NovelFansContract;
import com.garrolin.libbase.base.presenter.BasePresenter;

import app.read.model.NovelFansModel;

public class NovelFansPresenter extends BasePresenter<NovelFansContract.IView, NovelFansContract.IModel> {

    public NovelFansPresenter(NovelFansContract.IView v) {
        this(v, new NovelFansModel());
    }

    public NovelFansPresenter(NovelFansContract.IView v, NovelFansContract.IModel m) {
        super(v, m);
    }

    public void loadRank(String novelId, int sort, int type) {
        getM().getRank(novelId, sort, type)
                .compose(bindToLifecycle())
                .subscribe(
                        result -> handleRank(result),
                        throwable -> handleRankError(throwable)
                );
    }

    public void loadRankMine(String novelId, int type) {
        getM().getRankMine(novelId, type)
                .compose(bindToLifecycle())
                .subscribe(
                        result -> handleRankMine(type, result),
                        throwable -> ignoreRankMineError(throwable)
                );
    }

    private static void ignoreRankMineError(Throwable throwable) throws Throwable {
    }

    private void handleRankError(Throwable throwable) throws Throwable {
        getV().onRankError(throwable);
    }

    private void handleRank(NovelFansResult result) throws Throwable {
        if (null != result && null != result.getFansRankList()) {
            getV().onRank(result.getFansRankList());
        }
    }

    /**
     * The type from loadRankMine arrives in the parameter named sort, so onRankMine gets the
     * requested type as its first argument.
     */
    private void handleRankMine(int sort, RankMineResult result) throws Throwable {
        if (null != result && null != result.getRankInfo()) {
            getV().onRankMine(sort, result.getRankInfo());
        }
    }
}
