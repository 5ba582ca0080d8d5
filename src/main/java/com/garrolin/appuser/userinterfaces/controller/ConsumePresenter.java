/*
 * Fetches one page of consumption records through the model and hands the list to the view. The
 * one-argument constructor supplies a ConsumeModel by default. pageIndex is passed straight to the
 * model, and the presenter keeps no paging state, so the caller tracks which page to ask for next.
 */
package com.garrolin.appuser.userinterfaces.controller;

import com.garrolin.appuser.server.entity.result.Consume;
import com.garrolin.appuser.userinterfaces.contracts.ConsumeContracts;
import com.garrolin.libbase.base.presenter.BasePresenter;
import com.garrolin.libservice.server.impl.bean.ListResult;

import io.reactivex.rxjava3.functions.Consumer;

import app.user.model.ConsumeModel;

public class ConsumePresenter extends BasePresenter<ConsumeContracts.IView, ConsumeContracts.IModel> {
    public ConsumePresenter(ConsumeContracts.IView baseView, ConsumeContracts.IModel baseModel) {
        super(baseView, baseModel);
    }

    public ConsumePresenter(ConsumeContracts.IView baseView) {
        this(baseView, new ConsumeModel());
    }

    /**
     * 消费记录
     */
    public void loadConsumes(int pageIndex) {
        getM().getConsumes(pageIndex)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<ListResult<Consume>>() {
                    @Override
                    public void accept(ListResult<Consume> consumeListResult) throws Throwable {
                        // When the result or its data is null, onList is not called, so the view
                        // gets neither a list nor an error for that page.
                        if (consumeListResult != null && consumeListResult.getData() != null) {
                            getV().onList(consumeListResult.getData());
                        }
                    }
                }, this::handleListError);
    }

    private void handleListError(Throwable throwable) throws Throwable {
        getV().onListError(throwable);
    }
}
