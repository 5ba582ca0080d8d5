/*
 * Fetches one author's works through the model and hands the list to onNovelSucc, or the throwable
 * to onNovelFailed.
 */
package com.garrolin.apphub.ui.controller;

import com.garrolin.apphub.ui.contracts.UserNovelContract;
import com.garrolin.libbase.base.presenter.BasePresenter;
import com.garrolin.libservice.server.impl.bean.ListResult;

import app.community.model.UserNovelModel;

public class UserNovelPresenter extends BasePresenter<UserNovelContract.IView, UserNovelContract.IModel> {
    public UserNovelPresenter(UserNovelContract.IView v) {
        this(v, new UserNovelModel());
    }

    public UserNovelPresenter(UserNovelContract.IView v, UserNovelContract.IModel m) {
        super(v, m);
    }

    public void loadWorks(String author_id) {
        // author_id is passed to getAuthorWorks exactly as given, with no check for null or empty.
        getM().getAuthorWorks(author_id)
                .compose(bindToLifecycle())
                .subscribe(result -> UserNovelPresenter.this.worksLoaded(result), UserNovelPresenter.this::worksFailed);
    }

    /**
     * When getData() is null, no view method is called, so the view hears of neither success nor
     * failure.
     */
    private void worksLoaded(ListResult result) throws Throwable {
        if (result.getData() != null)
            getV().onNovelSucc(result.getData());
    }

    private void worksFailed(Throwable throwable) throws Throwable {
        getV().onNovelFailed(throwable);
    }
}
