/*
 * Drives the red-bag detail screen. Each public method sends one model request, composes the
 * stream with bindToLifecycle and passes the result to the matching view callback. Each error
 * handler shows the Throwable's message through toastMsg. sendChat chains into loadChat on
 * success, so posting a message refreshes the chat list through the same path that a plain load
 * uses.
 */
package com.garrolin.appmsg.ui.controller;

import app.msg.model.BonusModel;

import com.garrolin.appmsg.ui.contracts.BonusContract;
import com.garrolin.libbase.base.presenter.BasePresenter;

public class BonusPresenter extends BasePresenter<BonusContract.IView, BonusContract.IModel> {
    public BonusPresenter(BonusContract.IView view) {
        this(view, new BonusModel());
    }

    public BonusPresenter(BonusContract.IView view, BonusContract.IModel model) {
        super(view, model);
    }

    /**
     * A successful send reloads the chat. Only a failure reaches the view as a toast.
     */
    public void sendChat(String chat, String bagId) {
        // addChat takes the bag id first and the chat text second, the reverse of sendChat's
        // parameter order.
        getM().addChat(bagId, chat)
                .compose(bindToLifecycle())
                .subscribe(resultData -> loadChat(bagId), this::onSendChatError);
    }

    public void loadRank(String redBagId) {
        getM().getRank(redBagId)
                .compose(bindToLifecycle())
                .subscribe(resultData -> getV().onRankList(resultData.getData()), this::onRankError);
    }

    public void loadBagDetail(String bagId) {
        getM().bagDetail(bagId)
                .compose(bindToLifecycle())
                .subscribe(resultData -> getV().onBagDetail(resultData), this::onBagDetailError);
    }

    public void loadChat(String redBagId) {
        getM().getChat(redBagId)
                .compose(bindToLifecycle())
                .subscribe(resultData -> {
                    // A null result calls neither onChatList nor the error handler, so the view
                    // hears nothing for that load.
                    if (resultData != null) {
                        getV().onChatList(resultData.getData());
                    }
                }, this::onChatError);
    }

    public void clickBag(String msgId) {
        getM().clickBag(msgId)
                .compose(bindToLifecycle())
                .subscribe(resultData -> {
                    // onClickResult receives the whole result object rather than its getData
                    // value, in the same way as onBagDetail.
                    getV().onClickResult(resultData);
                }, this::onClickBagError);
    }

    private void onSendChatError(Throwable error) throws Throwable {
        getV().toastMsg(error.getMessage());
    }

    private void onRankError(Throwable error) throws Throwable {
        getV().toastMsg(error.getMessage());
    }

    private void onBagDetailError(Throwable error) throws Throwable {
        getV().toastMsg(error.getMessage());
    }

    private void onChatError(Throwable error) throws Throwable {
        getV().toastMsg(error.getMessage());
    }

    private void onClickBagError(Throwable error) throws Throwable {
        getV().toastMsg(error.getMessage());
    }
}
