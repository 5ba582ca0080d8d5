/*
 * Loads the user's linked third-party account info and binds WeChat or QQ accounts. loadInfo
 * stores the returned other-account data in UserInfoManager before showing it, so the shared
 * manager and the view hold the same value; both bind calls end in onBindSucc, and their failures
 * show the throwable's message through showMessage. The one-argument constructor uses an
 * InfoModel.
 */
package com.garrolin.appuser.userinterfaces.controller;

import com.garrolin.appuser.userinterfaces.contracts.InfoContracts;
import com.garrolin.libbase.base.presenter.BasePresenter;
import com.garrolin.libservice.helpers.manager.UserInfoManager;
import com.garrolin.libservice.server.bean.mine.result.ThirdResult;
import com.garrolin.libservice.server.impl.bean.NullResult;

import io.reactivex.rxjava3.functions.Consumer;

import app.user.model.InfoModel;

public class InfoPresenter extends BasePresenter<InfoContracts.IView, InfoContracts.IModel> {

    public InfoPresenter(InfoContracts.IView view) {
        this(view, new InfoModel());
    }

    public InfoPresenter(InfoContracts.IView view, InfoContracts.IModel model) {
        super(view, model);
    }

    public void loadInfo() {
        getM().getInfo().compose(this.bindToLifecycle()).subscribe(result -> onInfoLoaded(result),
                error -> onInfoLoadError(error));
    }
    /**
     * The code is sent to the model as given; the returned NullResult is not inspected.
     */
    public void bindWxAccount(String code) {
        getM().bindWx(code).compose(this.bindToLifecycle()).subscribe(result -> onBindWxSuccess(result),
                error -> onBindWxError(error));
    }
    public void bindQqAccount(String accessToken) {
        getM().bindQQ(accessToken).compose(this.bindToLifecycle()).subscribe(new Consumer<NullResult>() {
            @Override
            public void accept(NullResult nullResult) throws Throwable {
                getV().onBindSucc();
            }
        }, error -> onBindQqError(error));
    }

    private void onInfoLoaded(ThirdResult result) throws Throwable {
        // A null result or null other-account leaves both the manager and the view unchanged;
        // otherwise the manager is updated first, then the view.
        if (result != null && result.getOtherAccount() != null) {
            UserInfoManager.getInstance().setUserThird(result.getOtherAccount());
            getV().onInfo(result.getOtherAccount());

        }
    }

    /**
     * The view receives the whole Throwable here, whereas the bind failures pass only its message.
     */
    private void onInfoLoadError(Throwable error) throws Throwable {
        getV().onInfoError(error);
    }

    private void onBindWxSuccess(NullResult result) throws Throwable {
        getV().onBindSucc();
    }

    private void onBindWxError(Throwable error) throws Throwable {
        getV().showMessage(error.getMessage());
    }

    private void onBindQqError(Throwable error) throws Throwable {
        getV().showMessage(error.getMessage());
    }

}
