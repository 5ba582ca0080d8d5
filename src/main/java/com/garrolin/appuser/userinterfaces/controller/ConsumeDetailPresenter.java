/*
 * Loads one page of consume detail for an order and hands it to the view: loadDetail asks the
 * model, and the two callbacks forward either the list data or the error. The one-argument
 * constructor supplies a ConsumeDetailModel; the other accepts any IModel.
 */
package com.garrolin.appuser.userinterfaces.controller;

import com.garrolin.appuser.userinterfaces.contracts.ConsumeDetailContracts;
import com.garrolin.libbase.base.presenter.BasePresenter;
import com.garrolin.libservice.server.impl.bean.ListResult;

import app.user.model.ConsumeDetailModel;

public class ConsumeDetailPresenter extends BasePresenter<ConsumeDetailContracts.IView, ConsumeDetailContracts.IModel> {

    public ConsumeDetailPresenter(ConsumeDetailContracts.IView view) {
        this(view, new ConsumeDetailModel());
    }

    public ConsumeDetailPresenter(ConsumeDetailContracts.IView view, ConsumeDetailContracts.IModel model) {
        super(view, model);
    }

    public void loadDetail(int page, int orderId) {
        getM().getDetail(page, orderId).compose(this.bindToLifecycle()).subscribe(result -> onDetailLoaded(result),
                error -> onDetailLoadError(error));
    }

    /**
     * A result whose data is null leaves the view untouched, so in that case the view gets neither
     * onDetail nor onDetailError.
     */
    private void onDetailLoaded(ListResult result) throws Throwable {
        if (result.getData() != null) {
            getV().onDetail(result.getData());
        }
    }

    private void onDetailLoadError(Throwable throwable) throws Throwable {
        getV().onDetailError(throwable);
    }
}
