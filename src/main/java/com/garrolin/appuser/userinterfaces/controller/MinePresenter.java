/*
 * Presenter whose load methods each fetch one item from the model. Each result is handed to the
 * view, stored in the shared UserInfoManager, or both. Failures for user, account and message
 * loads reach the view. Failures for recommendations, third-party info and freshness are
 * swallowed. handleRecList builds the entry list from fixed entries, the channel setting and the
 * first element of the server data, then reads banners from the second element. The load methods
 * share no state here and can be called in any order.
 */
package com.garrolin.appuser.userinterfaces.controller;

import android.text.TextUtils;

import com.garrolin.appuser.server.entity.MsgNum;
import com.garrolin.appuser.server.entity.UserRec;
import com.garrolin.appuser.server.entity.UserRecList;
import com.garrolin.appuser.userinterfaces.contracts.MineContacts;
import com.garrolin.libbase.base.presenter.BasePresenter;
import com.garrolin.libservice.helpers.manager.UserInfoManager;
import com.garrolin.libservice.server.bean.mine.FreshResult;
import com.garrolin.libservice.server.bean.mine.result.AccountResult;
import com.garrolin.libservice.server.bean.mine.result.ThirdResult;
import com.garrolin.libservice.server.bean.mine.result.UserResult;
import com.garrolin.libservice.server.impl.bean.ListResult;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import app.user.model.MineModel;

import com.garrolin.libservice.helpers.manager.SettingsManager;

public class MinePresenter extends BasePresenter<MineContacts.IView, MineContacts.IModel> {

    public MinePresenter(MineContacts.IView iView) {
        this(iView, new MineModel());
    }

    public MinePresenter(MineContacts.IView iView, MineContacts.IModel iModel) {
        super(iView, iModel);
    }

    public void loadRec() {
        getM().getRec().compose(bindToLifecycle())
                .subscribe(result -> handleRecList(result), e -> ignoreRecError(e));
    }

    public void loadMsg() {
        getM().getMsg().compose(bindToLifecycle())
                .subscribe(msgNum -> showMsg(msgNum), e -> showMsgError(e));
    }

    public void loadThirdInfo() {
        getM().getThirdInfo().compose(bindToLifecycle())
                .subscribe(result -> saveThirdInfo(result), e -> ignoreThirdError(e));
    }

    public void loadAccount() {
        getM().getUserAccount().compose(bindToLifecycle())
                .subscribe(result -> handleAccount(result), e -> showAccountError(e));
    }

    public void loadUser() {
        getM().getUserResult().compose(bindToLifecycle())
                .subscribe(result -> handleUserResult(result), e -> showUserError(e));
    }

    public void checkFresh() {
        getM().isFresh().compose(bindToLifecycle())
                .subscribe(new Consumer<FreshResult>() {
                    @Override
                    public void accept(FreshResult freshResult) throws Throwable {
                        // The fresh flag and the dot flag go to the view together. FreshResult is
                        // used without a null check.
                        getV().onFresh(freshResult.isFresh(),freshResult.showDot());
                    }
                }, e -> ignoreFreshError(e));
    }
    private void handleUserResult(UserResult result) throws Throwable {
        // The view is notified first with the raw result, even when it is null. Storing happens
        // only afterwards.
        getV().onUserResult(result);
        if (result != null && result.getCmUser() != null) {
            // User info is stored only when the result and its getCmUser value are both non-null.
            UserInfoManager.getInstance().setUserInfo(result.getCmUser());
        }
        if (result != null) {
            // Member info is stored for any non-null result, even when getMember returns null.
            UserInfoManager.getInstance().setMemberInfo(result.getMember());
        }
    }

    private void handleAccount(AccountResult result) throws Throwable {
        // When the result or its account info is null, nothing is stored and the view gets no
        // callback.
        if (result != null && result.getAccountInfo() != null) {
            UserInfoManager.getInstance().setUserAccount(result.getAccountInfo());
            getV().onAccountResult(result.getAccountInfo());
        }
    }

    /**
     * Static because it touches only UserInfoManager. Third-party info is stored and the view is
     * never told.
     */
    private static void saveThirdInfo(ThirdResult result) throws Throwable {
        if (result != null && result.getOtherAccount() != null) {
            UserInfoManager.getInstance().setUserThird(result.getOtherAccount());
        }
    }

    private void handleRecList(ListResult result) throws Throwable {
        // A null result or null data list ends here with no view callback at all.
        if (result != null && result.getData() != null) {
            // The fixed entries come first, in content order 6, 7, 8, 10. Entries 11 and 9 follow
            // only when the channel check passes.
            ArrayList<UserRec> list = new ArrayList<>();
            list.add(new UserRec(6,"\u9605\u8bfb\u8bb0\u5f55"));
            list.add(new UserRec(7,"\u5934\u50cf\u6846"));
            list.add(new UserRec(8,"\u5361\u7247\u8bbe\u7f6e"));
            list.add(new UserRec(10,"\u52cb\u7ae0\u5899"));
            // TextUtils.equals treats a null channel as unequal to both values, so a null channel
            // keeps the extra entries.
            String spId = SettingsManager.getInstance().getChannel();
            if (!TextUtils.equals(spId, "30") && !TextUtils.equals(spId, "35")) {
                // these entries are hidden for ids 30 and 35
                list.add(new UserRec(11, "\u6210\u4e3a\u4f5c\u8005"));
                list.add(new UserRec(9, "\u6e38\u620f\u4e2d\u5fc3"));
            }
            // Only the first data element is scanned. Only its entries with content id 5 or 4 are
            // kept; every other entry is dropped.
            if (result.getData().size() > 0 && result.getData().get(0) != null) {
                if (((UserRecList) result.getData().get(0)).getList() != null
                        && !((UserRecList) result.getData().get(0)).getList().isEmpty()) {
                    List<UserRec> top = ((UserRecList) result.getData().get(0)).getList();
                    // Walking backwards while inserting at index 0 keeps the server's order. For
                    // top = [A(4), B(7), C(5)], C is inserted first and then A ahead of it, giving
                    // A, C, then the fixed entries.
                    for (int i = top.size() - 1; i >= 0; i--) {
                        if (top.get(i).getContentId() == 5) {
                            list.add(0, top.get(i));
                        } else if (top.get(i).getContentId() == 4) {
                            list.add(0, top.get(i));
                        }
                    }
                }
            }
            getV().onRec(list);
            // Banners come from the second data element, cast to UserRecList. With fewer than two
            // elements, the view gets an empty banner list.
            if (result.getData().size() > 1) {
                UserRecList banners = (UserRecList) result.getData().get(1);
                getV().onBanner(banners.getList());
            } else {
                getV().onBanner(new ArrayList<>());
            }
        }
    }

    private void showMsg(MsgNum msgNum) throws Throwable {
        getV().onMsg(msgNum);
    }

    /**
     * Swallowing the error leaves the view in its current state, with no message shown.
     */
    private static void ignoreFreshError(Throwable e) {
    }
    private static void ignoreRecError(Throwable e) {
    }

    private static void ignoreThirdError(Throwable e) {
    }

    private void showAccountError(Throwable e) {
        getV().onAccountError();
    }

    private void showUserError(Throwable e) {
        getV().onUserError(e);
    }

    private void showMsgError(Throwable e) {
        getV().onMsgError();
    }
}
