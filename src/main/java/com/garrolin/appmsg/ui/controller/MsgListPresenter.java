/*
 * Loads pages of liked messages for a channel and resolves where a message should open. loadLike
 * reports data through onList and failures through onListError. jumpMsg forwards the model's jump
 * result, together with its own arguments, to onMsgJump.
 */
package com.garrolin.appmsg.ui.controller;

import app.msg.model.MsgListModel;

import com.garrolin.appmsg.ui.contracts.MsgListContract;
import com.garrolin.libbase.base.presenter.BasePresenter;

public class MsgListPresenter extends BasePresenter<MsgListContract.IView, MsgListContract.IModel> {
    public MsgListPresenter(MsgListContract.IView view){
        this(view, new MsgListModel());
    }

    public MsgListPresenter(MsgListContract.IView view, MsgListContract.IModel model){
        super(view, model);
    }

    public void loadLike(int channelId, int page) {
        getM().getLike(channelId, page)
                .compose(bindToLifecycle())
                .subscribe(resultData -> {
                    if (resultData != null && resultData.getData() != null) {
                        getV().onList(resultData.getData());
                    }
                }, this::onLikeError);
    }

    private void onLikeError(Throwable error) throws Throwable {
        getV().onListError(error);
    }

    public void jumpMsg(int channelId, String jumpPage, String targetId, String bookId) {
        // The request arguments are echoed back to onMsgJump, so the view has the page, target,
        // channel and book alongside the model's answer.
        getM().msgJump(channelId, jumpPage, targetId, bookId)
                .subscribe(msgJump -> getV().onMsgJump(msgJump, jumpPage, targetId, channelId, bookId), this::onJumpError);
    }

    private void onJumpError(Throwable error) throws Throwable {
        getV().onMsgJumpError(error);
    }
}
