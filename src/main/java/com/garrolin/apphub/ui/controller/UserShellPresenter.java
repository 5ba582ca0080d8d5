/*
 * Fetches one page of a user's shell list by cmUserId. The data list goes to the view, and any
 * error goes unchanged to onError.
 */
package com.garrolin.apphub.ui.controller;

import com.garrolin.apphub.ui.contracts.UserShellContract;
import com.garrolin.libbase.base.presenter.BasePresenter;
import com.garrolin.libservice.server.impl.bean.ListResult;

import app.community.model.UserShellModel;

public class UserShellPresenter extends BasePresenter<UserShellContract.IView, UserShellContract.IModel> {
    public UserShellPresenter(UserShellContract.IView view) {
        this(view, new UserShellModel());
    }

    public UserShellPresenter(UserShellContract.IView view, UserShellContract.IModel model) {
        super(view, model);
    }

    public void loadUserShell(int cmUserId, int page) {
        getM().getUserShell(cmUserId, page)
                .compose(bindToLifecycle())
                .subscribe(this::handleNovelResult, this::handleError);
    }

    private void handleNovelResult(ListResult listResult) {
        // A null result or null data skips the view call entirely, so for that load the view gets
        // neither a list nor an error.
        if (listResult != null && listResult.getData() != null) {
            getV().onNovelResult(listResult.getData());
        }
    }

    private void handleError(Throwable throwable) {
        getV().onError(throwable);
    }
}
