/*
 * Loads a user's medal list through the model and gives it to the view, or gives the failure to
 * onMedalError.
 */
package com.garrolin.apphub.ui.controller;

import com.garrolin.apphub.ui.contracts.MedalContract;
import com.garrolin.libbase.base.presenter.BasePresenter;
import com.garrolin.libservice.server.impl.bean.ListResult;

import app.community.model.MedalModel;

public class MedalPresenter extends BasePresenter<MedalContract.IView, MedalContract.IModel> {

    public MedalPresenter(MedalContract.IView v) {
        this(v, new MedalModel());
    }

    public MedalPresenter(MedalContract.IView v, MedalContract.IModel m) {
        super(v, m);
    }

    public void loadMedals(String userId) {
        getM().getMedalInfo(userId)
                .compose(bindToLifecycle())
                .subscribe(result -> MedalPresenter.this.medalsLoaded(result), MedalPresenter.this::medalsFailed);
    }

    /**
     * A null result or null data produces no callback at all. The view then gets neither medals
     * nor an error and keeps whatever it showed before.
     */
    private void medalsLoaded(ListResult result) throws Throwable {
        if (result != null && result.getData() != null)
            getV().onMedals(result.getData());
    }

    private void medalsFailed(Throwable throwable) throws Throwable {
        getV().onMedalError(throwable);
    }
}
