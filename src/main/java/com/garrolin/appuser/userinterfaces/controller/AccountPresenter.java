/*
 * Loads the user's account from the model, stores its account info in UserInfoManager and then
 * passes the same info to the view. Any failure is passed unchanged to onAccountError.
 */
package com.garrolin.appuser.userinterfaces.controller;

import com.garrolin.appuser.userinterfaces.contracts.AccountContracts;
import com.garrolin.libbase.base.presenter.RxPresenter;
import com.garrolin.libservice.helpers.manager.UserInfoManager;
import com.garrolin.libservice.server.bean.mine.result.AccountResult;

import app.user.model.AccountModel;

public class AccountPresenter extends RxPresenter<AccountContracts.IView, AccountContracts.IModel> {

    public AccountPresenter(AccountContracts.IView v) {
        this(v, new AccountModel());
    }

    public AccountPresenter(AccountContracts.IView v, AccountContracts.IModel m) {
        super(v, m);
    }

    public void loadAccount() {
        getM().getUserAccount()
                .compose(bindToLifecycle())
                .subscribe(this::handleAccountResult, this::handleAccountError);
    }

    private void handleAccountError(Throwable throwable) throws Throwable {
        getV().onAccountError(throwable);
    }

    /**
     * A null result or null account info is dropped without any view callback. Otherwise the
     * shared manager is updated before the view is notified, so code run from onAccountResult can
     * already read the new value.
     */
    private void handleAccountResult(AccountResult accountResult) throws Throwable {
        if (accountResult != null && accountResult.getAccountInfo() != null) {
            UserInfoManager.getInstance().setUserAccount(accountResult.getAccountInfo());
            getV().onAccountResult(accountResult.getAccountInfo());
        }
    }
}
