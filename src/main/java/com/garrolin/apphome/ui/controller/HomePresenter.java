/*
 * Runs the home screen's startup requests. Each load method subscribes to one model call after
 * passing it through bindToLifecycle(), then updates UserInfoManager, calls a view callback, or
 * both. loadActive and loadThirdInfo write user data, while the others only notify the view. Every
 * error consumer here has an empty body, so a failed request produces no view callback and no
 * state change.
 */
package com.garrolin.apphome.ui.controller;

import android.text.TextUtils;

import app.home.model.HomeModel;

import com.garrolin.apphome.ui.contracts.HomeContracts;
import com.garrolin.libbase.base.presenter.BasePresenter;
import com.garrolin.libservice.helpers.manager.UserInfoManager;
import com.garrolin.libservice.server.bean.LoginActive;
import com.garrolin.libservice.server.bean.common.GlobalResult;
import com.garrolin.libservice.server.bean.common.result.PopAdResult;
import com.garrolin.libservice.server.bean.mine.result.ThirdResult;
import com.garrolin.libservice.server.bean.reading.result.BiliResult;

import io.reactivex.rxjava3.functions.Consumer;

public class HomePresenter extends BasePresenter<HomeContracts.IView, HomeContracts.IModel> {
    public HomePresenter(HomeContracts.IView iView) {
        this(iView, new HomeModel());
    }

    public HomePresenter(HomeContracts.IView iView, HomeContracts.IModel iModel) {
        super(iView, iModel);
    }

    public void loadActive() {
        getM().loginActive()
                .compose(bindToLifecycle())
                .subscribe(new Consumer<LoginActive>() {
                    @Override
                    public void accept(LoginActive loginActive) throws Throwable {
                        // The user id is stored before onLoginActive runs, so the view already
                        // sees the new id, held as the string form of cmUserId.
                        UserInfoManager.getInstance().setUserId(String.valueOf(loginActive.getCmUserId()));
                        getV().onLoginActive(loginActive);
                    }
                }, HomePresenter::handleActiveError);
    }

    /**
     * A failed login request leaves the stored user id as it was.
     */
    private static void handleActiveError(Throwable throwable) throws Throwable {
    }

    public void loadBili() {
        getM().biliLink()
                .compose(bindToLifecycle())
                .subscribe(new Consumer<BiliResult>() {
                    @Override
                    public void accept(BiliResult result) throws Throwable {
                        // A null result or null app book skips onBiliSucc without any other
                        // callback.
                        if (result != null && result.getAppBook() != null) {
                            getV().onBiliSucc(result.getAppBook());
                        }
                    }
                }, HomePresenter::handleBiliError);
    }

    private static void handleBiliError(Throwable throwable) throws Throwable {
    }

    public void loadGlobal() {
        getM().getGlobal()
                .compose(bindToLifecycle())
                .subscribe(new Consumer<GlobalResult>() {
                    @Override
                    public void accept(GlobalResult globalResult) throws Throwable {
                        // TextUtils.equals treats a null value as unequal, so only the exact
                        // string "5" calls showWife; "05" or null does nothing.
                        if (TextUtils.equals(globalResult.getValue(),"5")) getV().showWife();
                    }
                }, HomePresenter::handleGlobalError);
    }

    private static void handleGlobalError(Throwable throwable) throws Throwable {
    }

    public void loadPop() {
        getM().getPop()
                .compose(bindToLifecycle())
                .subscribe(this::handlePop, HomePresenter::handlePopError);
    }

    private void handlePop(PopAdResult result) throws Throwable {
        // Only the first pop entry reaches onPopup. With three entries, indices 1 and 2 are
        // ignored, and an empty list calls nothing.
        if (result != null && result.getPopList() != null && !result.getPopList().isEmpty()) {
            getV().onPopup(result.getPopList().get(0));
        }
    }

    private static void handlePopError(Throwable throwable) throws Throwable {

    }

    public void loadThirdInfo() {
        getM().getThirdInfo()
                .compose(bindToLifecycle())
                .subscribe(HomePresenter::handleThirdInfo, HomePresenter::handleThirdInfoError);
    }

    /**
     * Static handler with no view callback. A non-null other account is written to
     * UserInfoManager, and anything else leaves the stored value as it was.
     */
    private static void handleThirdInfo(ThirdResult result) throws Throwable {
        if (result != null && result.getOtherAccount() != null) {
            UserInfoManager.getInstance().setUserThird(result.getOtherAccount());
        }
    }

    private static void handleThirdInfoError(Throwable throwable) throws Throwable {
    }
}
