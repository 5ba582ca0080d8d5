/*
 * Signs the user out by sending the token held by the AccountManager singleton to the model's
 * logout request. It then tells the view whether the request succeeded or failed. SettingModel is
 * used when no model is given.
 */
package com.garrolin.appuser.userinterfaces.controller;

import com.garrolin.appuser.userinterfaces.contracts.SettingContracts;
import com.garrolin.libbase.base.presenter.BasePresenter;
import com.garrolin.libservice.server.impl.bean.NullResult;

import app.user.model.SettingModel;

import com.garrolin.libservice.helpers.manager.AccountManager;

public class SettingPresenter extends BasePresenter<SettingContracts.IView, SettingContracts.IModel> {
    public SettingPresenter(SettingContracts.IView baseView, SettingContracts.IModel baseModel) {
        super(baseView, baseModel);
    }

    public SettingPresenter(SettingContracts.IView baseView) {
        this(baseView, new SettingModel());
    }

    /**
     * 退出登录
     */
    public void logout() {
        // The token is read when logout runs, so the request uses whatever token is current at
        // that moment.
        getM().logout(AccountManager.getInstance().getToken())
                .compose(bindToLifecycle())
                .subscribe(this::handleLogoutSuccess, this::handleLogoutError);
    }

    private void handleLogoutSuccess(NullResult result) throws Throwable {
            getV().onLogout();
    }
    private void handleLogoutError(Throwable throwable) throws Throwable {
        getV().onLogoutError(throwable);
    }
}
