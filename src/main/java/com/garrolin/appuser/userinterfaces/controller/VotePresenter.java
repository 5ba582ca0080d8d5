/*
 * Fetches a page of vote records from the model, a VoteModel by default. On success the view
 * always receives a list, with an empty list as the fallback when the result or its data is null.
 * Failures go to onError with the throwable.
 */
package com.garrolin.appuser.userinterfaces.controller;

import com.garrolin.appuser.server.entity.VoteRecord;
import com.garrolin.appuser.userinterfaces.contracts.VoteContracts;
import com.garrolin.libbase.base.presenter.BasePresenter;
import com.garrolin.libservice.server.impl.bean.ListResult;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;

import app.user.model.VoteModel;

public class VotePresenter extends BasePresenter<VoteContracts.IView, VoteContracts.IModel> {
    public VotePresenter(VoteContracts.IView baseView, VoteContracts.IModel baseModel) {
        super(baseView, baseModel);
    }

    public VotePresenter(VoteContracts.IView baseView) {
        this(baseView, new VoteModel());
    }

    /**
     * 投票记录
     */
    public void loadVoteRecords(int pageIndex) {
        getM().voteRecords(pageIndex)
                .compose(bindToLifecycle())
                .subscribe(
                        new Consumer<ListResult<VoteRecord>>() {
                            @Override
                            public void accept(ListResult<VoteRecord> result) throws Throwable {
                                // For example, a response whose data is null yields onList with a
                                // new empty ArrayList. The view then receives the same kind of
                                // call it gets for an empty page.
                                if (result != null && result.getData() != null) {
                                    getV().onList(result.getData());
                                } else {
                                    getV().onList(new ArrayList<>());
                                }
                            }
                        }, this::handleError
                );
    }

    private void handleError(Throwable throwable) throws Throwable {
        getV().onError(throwable);
    }
}
