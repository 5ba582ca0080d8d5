/*
 * Presenter that loads the ticket folder from the model and hands it to the view. On failure, it
 * hands the view the error's message instead.
 */
package com.garrolin.appuser.userinterfaces.controller;

import com.garrolin.appuser.server.entity.TicketFolder;
import com.garrolin.appuser.userinterfaces.contracts.TicketContracts;
import com.garrolin.libbase.base.presenter.BasePresenter;

import io.reactivex.rxjava3.functions.Consumer;

import app.user.model.TicketModel;

public class TicketPresenter extends BasePresenter<TicketContracts.IView, TicketContracts.IModel> {

    public TicketPresenter(TicketContracts.IView iView) {
        this(iView, new TicketModel());
    }

    public TicketPresenter(TicketContracts.IView iView, TicketContracts.IModel iModel) {
        super(iView, iModel);
    }

    public void loadTicket() {
        getM().getTicket().compose(bindToLifecycle())
                .subscribe(new Consumer<TicketFolder>() {
                    @Override
                    public void accept(TicketFolder ticketFolder) throws Throwable {
                        getV().onTicket(ticketFolder);
                    }
                }, e -> showTicketError(e));
    }

    private void showTicketError(Throwable e) {
        // Only the message text reaches the view, and Throwable.getMessage may be null.
        getV().onError(e.getMessage());
    }
}
