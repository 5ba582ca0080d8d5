/*
 * Asks the model for update data and hands the result's app-update value to the view. The call is
 * composed with bindToLifecycle from RxPresenter, and a failure produces no view callback.
 */
package com.garrolin.appuser.userinterfaces.controller;

import com.garrolin.appuser.userinterfaces.contracts.AboutContracts;
import com.garrolin.libbase.base.presenter.RxPresenter;

import app.user.model.AboutModel;

public class AboutPresenter extends RxPresenter<AboutContracts.IView, AboutContracts.IModel> {

    public AboutPresenter(AboutContracts.IView v) {
        this(v, new AboutModel());
    }

    public AboutPresenter(AboutContracts.IView v, AboutContracts.IModel m) {
        super(v, m);
    }

    public void checkUpdate() {
        getM().getUpdate()
                .compose(bindToLifecycle())
                .subscribe(updateResult -> {
                    getV().onUpdate(updateResult.getAppUpdate());
                }, AboutPresenter::ignoreError);
    }

    /**
     * Supplying even an empty consumer keeps RxJava from sending the error to its global error
     * handler; the view is not told that the check failed.
     */
    private static void ignoreError(Throwable throwable) throws Throwable {

    }
}
