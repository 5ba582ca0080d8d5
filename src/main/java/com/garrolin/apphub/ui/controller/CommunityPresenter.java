/*
 * Loads the community screen's channel list and the getThirdInfo result from the model. Channels
 * are copied, one locally built channel is inserted, and the list goes to the view. The
 * other-account value from getThirdInfo is stored in the UserInfoManager singleton instead of
 * reaching the view.
 */
package com.garrolin.apphub.ui.controller;

import com.garrolin.apphub.server.bean.CommunityChannel;
import com.garrolin.apphub.ui.contracts.CommunityContract;
import com.garrolin.libbase.base.presenter.BasePresenter;
import com.garrolin.libservice.helpers.manager.UserInfoManager;
import com.garrolin.libservice.server.bean.mine.result.ThirdResult;
import com.garrolin.libservice.server.impl.bean.ListResult;

import app.community.model.CommunityModel;

import java.util.ArrayList;
import java.util.List;

public class CommunityPresenter extends BasePresenter<CommunityContract.IView, CommunityContract.IModel> {
    public CommunityPresenter(CommunityContract.IView view) {
        this(view, new CommunityModel());
    }

    public CommunityPresenter(CommunityContract.IView view, CommunityContract.IModel model) {
        super(view, model);
    }

    public void loadChannels() {
        getM().getChannel()
                .compose(bindToLifecycle())
                .subscribe(this::handleChannelResult, this::handleChannelError);
    }

    private void handleChannelError(Throwable throwable) {
        getV().onChannelFailed(throwable);
    }

    private void handleChannelResult(ListResult<CommunityChannel> listResult) {
        // A null result, null data or an empty list returns here without any view call, so the
        // view hears nothing about an empty load.
        if (listResult == null || listResult.getData() == null || listResult.isEmpty()) {
            return;
        }
        // Copying into a fresh list lets the insert below run without touching the result's own
        // data list.
        ArrayList<CommunityChannel> newList = new ArrayList<>();
        newList.addAll(listResult.getData());
        // A locally built channel becomes the fourth entry (the last with fewer server channels).
        newList.add(Math.min(3, newList.size()), new CommunityChannel("书单"));
        getV().onChannelResult(newList);
    }

    public void loadThirdInfo() {
        getM().getThirdInfo()
                .compose(bindToLifecycle())
                .subscribe(CommunityPresenter::bindThirdAccount, CommunityPresenter::handleThirdInfoError);
    }

    /**
     * This is static because it touches only the singleton. A null result or a null account leaves
     * the stored value as it was.
     */
    private static void bindThirdAccount(ThirdResult result) {
        if (result != null && result.getOtherAccount() != null) {
            UserInfoManager.getInstance().setUserThird(result.getOtherAccount());
        }
    }

    private static void handleThirdInfoError(Throwable throwable) {
    }
}
