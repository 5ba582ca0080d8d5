/*
 * Loads one page of bag messages for a channel. It passes the list to the view through onList, or
 * the failure through onListError.
 */
package com.garrolin.appmsg.ui.controller;

import app.msg.model.MsgBagModel;

import com.garrolin.appmsg.ui.contracts.MsgBagContract;
import com.garrolin.libbase.base.presenter.BasePresenter;

public class MsgBagPresenter extends BasePresenter<MsgBagContract.IView, MsgBagContract.IModel> {

    public MsgBagPresenter(MsgBagContract.IView view) {
        this(view, new MsgBagModel());
    }

    public MsgBagPresenter(MsgBagContract.IView view, MsgBagContract.IModel model) {
        super(view, model);
    }


    public void loadMsgBag(int channelId, int page) {
        getM().getMsgBag(channelId, page)
                .compose(bindToLifecycle())
                .subscribe(resultData -> {
                    // When the result or its data is null, no view callback runs at all, so the
                    // view gets neither a list nor an error for that page.
                    if (resultData != null && resultData.getData() != null) {
                        getV().onList(resultData.getData());
                    }
                }, this::onMsgBagError);
    }

    private void onMsgBagError(Throwable error) throws Throwable {
        getV().onListError(error);
    }
}
