/*
 * Presenter for the library screen that loads a filtered, paged book list and the classify
 * parameters for one sexId. Each load asks the model for a stream, composes it with
 * bindToLifecycle, hands the non-null list to the view and routes failures to a view error
 * callback that receives the throwable. The two loads share no state.
 */
package com.garrolin.apphome.ui.controller;

import app.home.model.RepoModel;

import com.garrolin.apphome.server.bean.results.RepoParamResult;
import com.garrolin.apphome.server.bean.results.RepoResult;
import com.garrolin.apphome.ui.contracts.RepoContracts;
import com.garrolin.libbase.base.presenter.BasePresenter;

import io.reactivex.rxjava3.functions.Consumer;

public class RepoPresenter extends BasePresenter<RepoContracts.IView, RepoContracts.IModel> {

    /**
     * Without a model argument, a new RepoModel is used.
     */
    public RepoPresenter(RepoContracts.IView view) {
        this(view, new RepoModel());
    }

    public RepoPresenter(RepoContracts.IView view, RepoContracts.IModel model) {
        super(view, model);
    }

    /**
     * 加载仓库
     */
    public void loadRepo(String bookType, String firstClassify, String secondClassify, String startWord, String endWord,
                         String endState, String payState, String rankType, int pageNo) {
        // All filter values are passed on unchanged; pageNo stays an int here, while RankPresenter
        // converts it to text. A null result or a null book list calls nothing on the view.
        getM().getRepo(bookType, firstClassify, secondClassify, startWord, endWord, endState, payState, rankType, pageNo)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<RepoResult>() {
                    @Override
                    public void accept(RepoResult result) throws Throwable {
                        if (result != null && result.getBookList() != null) {
                            getV().onRepo(result.getBookList());
                        }
                    }
                }, this::onRepoFailed);
    }

    /**
     * 加载服务端数据
     */
    public void loadParams(String sexId) {
        getM().getParams(sexId)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<RepoParamResult>() {
                    @Override
                    public void accept(RepoParamResult result) throws Throwable {
                        if (result != null && result.getClassifyList() != null) {
                            // sexId is passed back with the list so that the view can tell which
                            // request's parameters arrived.
                            getV().onParams(result.getClassifyList(), sexId);
                        }
                    }
                }, this::onParamsFailed);
    }

    private void onRepoFailed(Throwable throwable) throws Throwable {
        getV().onRepoError(throwable);
    }

    private void onParamsFailed(Throwable throwable) throws Throwable {
        getV().onParamsError(throwable);
    }
}
