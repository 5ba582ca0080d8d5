/*
 * Drives the library screen. loadChannels fetches the channel list and its page, reporting
 * failures to onChannelsFailed, and loadFresh reports two flags from the model to onFresh.
 */
package com.garrolin.apphome.ui.controller;

import app.home.model.LibraryModel;

import com.garrolin.apphome.ui.contracts.LibraryContracts;
import com.garrolin.libbase.base.presenter.BasePresenter;
import com.garrolin.libservice.server.bean.main.ChannelResult;
import com.garrolin.libservice.server.bean.mine.FreshResult;

import io.reactivex.rxjava3.functions.Consumer;

public class LibraryPresenter extends BasePresenter<LibraryContracts.IView, LibraryContracts.IModel> {
    public LibraryPresenter(LibraryContracts.IView iView) {
        this(iView, new LibraryModel());
    }

    public LibraryPresenter(LibraryContracts.IView iView, LibraryContracts.IModel iModel) {
        super(iView, iModel);
    }

    public void loadChannels() {
        // The channel request always sends the fixed string "2".
        getM().getChannel("2")
                .compose(bindToLifecycle())
                .subscribe(this::handleChannelList, this::handleChannelsError);
    }

    private void handleChannelsError(Throwable throwable) throws Throwable {
        getV().onChannelsFailed(throwable);
    }

    private void handleChannelList(ChannelResult result) throws Throwable {
        // A null, missing or empty list calls neither onChannelList nor onChannelsFailed. For a
        // non-empty list, the page value travels with it.
        if (result != null && result.getChannelList() != null && !result.getChannelList().isEmpty()) {
            getV().onChannelList(result.getPage(), result.getChannelList());
        }
    }

    public void loadFresh() {
        getM().isFresh()
                .compose(bindToLifecycle())
                .subscribe(new Consumer<FreshResult>() {
                    @Override
                    public void accept(FreshResult freshResult) throws Throwable {
                        // isFresh and showDot from one response go to the view together in a
                        // single call.
                        getV().onFresh(freshResult.isFresh(),freshResult.showDot());
                    }
                }, LibraryPresenter::handleFreshError);
    }

    /**
     * A failed fresh check sends nothing to the view.
     */
    private static void handleFreshError(Throwable throwable) throws Throwable {
    }
}
