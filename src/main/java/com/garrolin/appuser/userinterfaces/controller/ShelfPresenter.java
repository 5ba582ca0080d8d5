/*
 * Feeds the bookshelf screen with a pop-up ad and the reading time, and refreshes shared user
 * state. Loading the user result stores the profile in UserInfoManager and then chains into
 * loadThirdInfo. That call stores third-party account data in the same manager without any view
 * callback. The error handlers of these four requests have empty bodies, so their failures reach
 * neither the view nor the caller.
 */
package com.garrolin.appuser.userinterfaces.controller;

import com.garrolin.appuser.server.entity.ReadTime;
import com.garrolin.appuser.userinterfaces.contracts.ShelfContracts;
import com.garrolin.libbase.base.presenter.BasePresenter;
import com.garrolin.libservice.helpers.manager.UserInfoManager;
import com.garrolin.libservice.server.bean.common.result.PopAdResult;
import com.garrolin.libservice.server.bean.mine.result.ThirdResult;
import com.garrolin.libservice.server.bean.mine.result.UserResult;

import io.reactivex.rxjava3.functions.Consumer;

import app.user.model.ShelfModel;

public class ShelfPresenter extends BasePresenter<ShelfContracts.IView, ShelfContracts.IModel> {
    public ShelfPresenter(ShelfContracts.IView baseView, ShelfContracts.IModel baseModel) {
        super(baseView, baseModel);
    }

    public ShelfPresenter(ShelfContracts.IView baseView) {
        this(baseView, new ShelfModel());
    }

    /**
     * 获取广告信息
     */
    public void loadAd() {
        getM().getAd()
                .compose(bindToLifecycle())
                .subscribe(this::handleAd, ShelfPresenter::handleAdError);
    }

    private void handleAd(PopAdResult adResult) throws Throwable {
        if (adResult != null && adResult.getPopList() != null && !adResult.getPopList().isEmpty()) {
            // Only the first entry of a non-empty pop list goes to the view, and later entries are
            // dropped.
            getV().onAd(adResult.getPopList().get(0));
        }
    }
    private static void handleAdError(Throwable throwable) throws Throwable {

    }

    /**
     * 获取用户信息
     */
    public void loadUserResult() {
        getM().getUserResult()
                .compose(bindToLifecycle())
                .subscribe(this::handleUserResult, ShelfPresenter::handleUserResultError);

    }
    private static void handleUserResultError(Throwable throwable) throws Throwable {

    }

    private void handleUserResult(UserResult userResult) throws Throwable {
        if (userResult != null && userResult.getCmUser() != null) {
            UserInfoManager.getInstance().setUserInfo(userResult.getCmUser());
            // Third-party info is requested only after a non-null user has been stored, so a
            // failed or empty user load also skips it.
            loadThirdInfo();
        }
    }

    /**
     * 第三方账号信息
     */
    public void loadThirdInfo() {
        getM().getThirdInfo()
                .compose(bindToLifecycle())
                .subscribe(ShelfPresenter::saveThirdAccount, ShelfPresenter::handleThirdInfoError);
    }

    private static void handleThirdInfoError(Throwable throwable) throws Throwable {

    }

    /**
     * This is static because it touches only the singleton manager and never the view.
     */
    private static void saveThirdAccount(ThirdResult result) throws Throwable {
        if (result != null && result.getOtherAccount() != null) {
            UserInfoManager.getInstance().setUserThird(result.getOtherAccount());
        }
    }

    /**
     * 获取阅读时长
     */
    public void loadReadTime() {
        getM().getReadTime()
                .compose(bindToLifecycle())
                .subscribe(new Consumer<ReadTime>() {
                    @Override
                    public void accept(ReadTime readTime) throws Exception {
                        // readTime is handed to the view without a null check.
                        getV().onReadTime(readTime);
                    }
                }, ShelfPresenter::handleReadTimeError);
    }

    private static void handleReadTimeError(Throwable throwable) throws Throwable {

    }
}
