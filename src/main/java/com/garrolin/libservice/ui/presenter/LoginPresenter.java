/*
 * Backs the login screen. It requests SMS codes and logs in with a QQ token or a WeChat code, and
 * each call is bound to the view's lifecycle. On a login result carrying a non-empty token, the
 * account is signed in, LOGIN_CHANGE is posted, and onLogin is called in that order. A result
 * without a token ends with no callback. Code requests report onCode or onCodeError.
 */
package com.garrolin.libservice.ui.presenter;

import android.text.TextUtils;

import com.garrolin.libbase.base.presenter.BasePresenter;
import com.garrolin.libbase.utils.event.MyEvent;
import com.garrolin.libbase.utils.event.MyEventCode;
import com.garrolin.libservice.server.bean.mine.result.LoginResult;
import com.garrolin.libservice.server.impl.bean.NullResult;
import com.garrolin.libservice.ui.contract.LoginContract;

import com.garrolin.libservice.helpers.manager.AccountManager;

import org.greenrobot.eventbus.EventBus;

import app.model.LoginModel;

public class LoginPresenter extends BasePresenter<LoginContract.IView, LoginContract.IModel> {

  public LoginPresenter(LoginContract.IView view) {
    super(view, new LoginModel());
  }

  public LoginPresenter(LoginContract.IView v, LoginContract.IModel m) {
    super(v, m);
  }

  /**
   * Uses code type "1", the same value BindPhonePresenter sends when it requests a code.
   */
  public void requestLoginCode(String phone) {
    getM()
        .getCode(phone, "1")
        .compose(bindToLifecycle())
            .subscribe(this::onCodeSent, this::handleCodeError);
  }

  public void loginWithQq(String token) {
    getM()
        .loginQQ(token)
            .compose(bindToLifecycle())
            .subscribe(this::onQqLoginSuccess, this::handleQqError);
  }

  public void loginWithWx(String code) {
    getM()
        .loginWx(code)
            .compose(bindToLifecycle())
            .subscribe(this::onWxLoginSuccess, this::handleWxError);
  }

  /**
   * The NullResult body is ignored. Only the fact that the call succeeded reaches the view.
   */
  private void onCodeSent(NullResult result) throws Throwable {
    getV().onCode();
  }

  private void handleCodeError(Throwable throwable) throws Throwable {
    getV().onCodeError(throwable);
  }

  private void onQqLoginSuccess(LoginResult result) throws Throwable {
    // Without user info or a token, nothing is stored and no event or view callback follows.
    if (result == null || result.getUserInfo() == null || TextUtils.isEmpty(result.getUserInfo().getToken())) {
      return;
    }
    // The token and user id are saved before the event and onLogin, so both already see the
    // logged-in account.
    AccountManager.getInstance().signIn(result.getUserInfo().getToken(), result.getUserInfo().getCmUserId());
    EventBus.getDefault().post(new MyEvent<>(MyEventCode.LOGIN_CHANGE));
    getV().onLogin();
  }

  private void handleQqError(Throwable throwable) throws Throwable {
    getV().onLoginError(throwable);
  }

  /**
   * Identical to the QQ handler. Keep the two in step when changing the sign-in steps.
   */
  private void onWxLoginSuccess(LoginResult result) throws Throwable {
    if (result == null || result.getUserInfo() == null || TextUtils.isEmpty(result.getUserInfo().getToken())) {
      return;
    }
    AccountManager.getInstance().signIn(result.getUserInfo().getToken(), result.getUserInfo().getCmUserId());
    EventBus.getDefault().post(new MyEvent<>(MyEventCode.LOGIN_CHANGE));
    getV().onLogin();
  }

  private void handleWxError(Throwable throwable) throws Throwable {
    getV().onLoginError(throwable);
  }
}
