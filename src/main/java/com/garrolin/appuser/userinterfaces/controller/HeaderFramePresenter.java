/*
 * Drives profile editing, avatar frames and a user's page. Each public method is one model request
 * whose outcome becomes a view callback. Edit failures pass the throwable's message as a string,
 * while frame and user-page failures notify the view with no detail. HeaderFrameModel is the
 * default model.
 */
package com.garrolin.appuser.userinterfaces.controller;

import android.text.TextUtils;

import com.garrolin.appuser.userinterfaces.contracts.HeaderFrameContracts;
import com.garrolin.libbase.base.presenter.BasePresenter;
import com.garrolin.libservice.server.bean.mine.UserPage;
import com.garrolin.libservice.server.impl.bean.ListResult;
import com.garrolin.libservice.server.impl.bean.NullResult;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;

import app.user.model.HeaderFrameModel;

public class HeaderFramePresenter extends BasePresenter<HeaderFrameContracts.IView, HeaderFrameContracts.IModel> {

    public HeaderFramePresenter(HeaderFrameContracts.IView baseView, HeaderFrameContracts.IModel baseModel) {
        super(baseView, baseModel);
    }

    public HeaderFramePresenter(HeaderFrameContracts.IView baseView) {
        this(baseView, new HeaderFrameModel());
    }

    /**
     * 编辑用户资料
     */
    public void updateUser(String imgUrl, int sex, String nickName, String notes, String background, int frameId) {
        // The success payload carries no data, so onEditSucc is the only sign that the edit was
        // accepted.
        getM().updateUser(imgUrl, sex, nickName, notes, background, frameId)
                .compose(bindToLifecycle())
                .subscribe(this::handleEditSuccess, this::handleEditError);
    }

    private void handleEditSuccess(NullResult nullResult) throws Throwable {
        getV().onEditSucc();
    }
    private void handleEditError(Throwable throwable) throws Throwable {
        // Throwable.getMessage can return null, and that null is passed on to the view unchanged.
        getV().onEditFailed(throwable.getMessage());
    }

    /**
     * 用户头像框
     */
    public void loadFrames() {
        getM().getFrames()
                .compose(bindToLifecycle())
                .subscribe(result -> handleFrames(result), this::handleListError);
    }

    /**
     * A null data list is replaced by an empty ArrayList, so on success the view always gets
     * onListResult.
     */
    private void handleFrames(ListResult result) throws Throwable {
        if (result.getData() != null) {
            getV().onListResult(result.getData());
        } else {
            getV().onListResult(new ArrayList<>());
        }

    }
    private void handleListError(Throwable throwable) throws Throwable {
        getV().onListError();
    }

    /**
     * 用户页面信息
     */
    public void loadUserPage(String cmUserId) {
        // A null or empty id returns before any request is made, so no view callback fires for
        // that call.
        if (TextUtils.isEmpty(cmUserId)) {
            return;
        }
        getM().getUserPage(cmUserId)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<UserPage>() {
                    @Override
                    public void accept(UserPage userPage) throws Exception {
                        // userPage is handed to the view without a null check.
                        getV().onUserPage(userPage);
                    }
                }, this::handleUserError);
    }

    private void handleUserError(Throwable throwable) throws Throwable {
        getV().onUserError();
    }
}
