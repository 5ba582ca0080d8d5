/*
 * Sends user feedback. submitSuggest wraps the content and contact in a SuggestRequests and sends
 * it through the model composed with bindToLifecycle. Success is reported with onSuggest, and a
 * failure passes the throwable to onSuggestError.
 */
package com.garrolin.appuser.userinterfaces.controller;

import com.garrolin.appuser.server.requests.SuggestRequests;
import com.garrolin.appuser.userinterfaces.contracts.SuggestContracts;
import com.garrolin.libbase.base.presenter.RxPresenter;

import app.user.model.SuggestModel;

public class SuggestPresenter extends RxPresenter<SuggestContracts.IView, SuggestContracts.IModel> {

    public SuggestPresenter(SuggestContracts.IView v) {
        this(v, new SuggestModel());
    }

    public SuggestPresenter(SuggestContracts.IView v, SuggestContracts.IModel m) {
        super(v, m);
    }

    /**
     * Neither argument is checked here, so empty or null values go into the request as given.
     */
    public void submitSuggest(String content, String contact) {
        getM().suggest(new SuggestRequests(content, contact))
                .compose(bindToLifecycle())
                .subscribe(nullResult -> {
                    getV().onSuggest();
                }, this::handleSuggestError);
    }

    /**
     * The whole throwable is passed on, so the view decides what to show.
     */
    private void handleSuggestError(Throwable throwable) throws Throwable {
        getV().onSuggestError(throwable);
    }
}
