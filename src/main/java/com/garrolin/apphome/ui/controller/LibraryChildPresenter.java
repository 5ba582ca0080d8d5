/*
 * Loads one library channel's recommended regions for a child view. loadChannel passes channelId
 * to the model, success hands the region list to onLibraryResult, and failure goes to
 * onLibraryError.
 */
package com.garrolin.apphome.ui.controller;

import app.home.model.LibraryChildModel;

import com.garrolin.apphome.ui.contracts.LibraryChildContracts;
import com.garrolin.libbase.base.presenter.BasePresenter;
import com.garrolin.libservice.server.bean.main.LibraryResult;

public class LibraryChildPresenter extends BasePresenter<LibraryChildContracts.IView, LibraryChildContracts.IModel> {
    public LibraryChildPresenter(LibraryChildContracts.IView iView) {
        this(iView, new LibraryChildModel());
    }

    public LibraryChildPresenter(LibraryChildContracts.IView iView, LibraryChildContracts.IModel iModel) {
        super(iView, iModel);
    }

    public void loadChannel(int channelId) {
        getM().getChannelResult(channelId)
                .compose(bindToLifecycle())
                .subscribe(this::handleChannel, this::handleChannelError);
    }

    private void handleChannel(LibraryResult result) throws Throwable {
        // A null result or null region list produces neither callback, so the view gets no reply
        // for that request.
        if (result != null && result.getRecommendRegionList()!=null) {
            getV().onLibraryResult(result.getRecommendRegionList());
        }
    }

    private void handleChannelError(Throwable throwable) throws Throwable {
        getV().onLibraryError(throwable);
    }
}
