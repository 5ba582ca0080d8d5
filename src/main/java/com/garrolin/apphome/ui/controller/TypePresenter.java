/*
 * Loads classification parameters for a book type. loadParams passes bookType to the model,
 * forwards the classify list to onParams, and sends failures to onParamError.
 */
package com.garrolin.apphome.ui.controller;

import app.home.model.TypeModel;

import com.garrolin.apphome.ui.contracts.TypeContracts;
import com.garrolin.libbase.base.presenter.BasePresenter;
import com.garrolin.libservice.server.bean.main.SortParamResult;

import io.reactivex.rxjava3.functions.Consumer;

public class TypePresenter extends BasePresenter<TypeContracts.IView, TypeContracts.IModel> {
    public TypePresenter(TypeContracts.IView iView) {
        this(iView, new TypeModel());
    }

    public TypePresenter(TypeContracts.IView iView, TypeContracts.IModel iModel) {
        super(iView, iModel);
    }

    public void loadParams(String bookType) {
        getM().getSortParam(bookType)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<SortParamResult>() {
                    @Override
                    public void accept(SortParamResult sortParamResult) throws Exception {
                        // A null result or null classify list skips onParams and sends no error,
                        // so the view gets no reply.
                        if (sortParamResult != null && sortParamResult.getClassifyList()!=null)
                            getV().onParams(sortParamResult.getClassifyList());
                    }
                }, this::handleParamsError);
    }

    private void handleParamsError(Throwable throwable) throws Throwable {
        // Unlike SortPresenter's parameter error callback, this one passes the throwable on to the
        // view.
        getV().onParamError(throwable);
    }
}
