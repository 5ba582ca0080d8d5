/*
 * Handles quick login by token verification, WeChat code or QQ token. Each method starts a
 * lifecycle-bound model call, and the three success handlers follow identical steps. A result with
 * no user info or an empty token ends quietly, with neither onLogin nor onLoginError. Otherwise
 * the account is signed in, LOGIN_CHANGE is posted on the default EventBus, and the view's onLogin
 * runs. All three failure paths go to onLoginError.
 */
package com.garrolin.libservice.ui.presenter;

import android.text.TextUtils;

import com.garrolin.libbase.base.presenter.BasePresenter;
import com.garrolin.libbase.utils.event.MyEvent;
import com.garrolin.libbase.utils.event.MyEventCode;
import com.garrolin.libservice.server.bean.mine.result.LoginResult;
import com.garrolin.libservice.ui.contract.FastContract;

import com.garrolin.libservice.helpers.manager.AccountManager;

import org.greenrobot.eventbus.EventBus;

import app.model.FastModel;

public class FastLoginPresenter extends BasePresenter<FastContract.IView, FastContract.IModel> {

  public FastLoginPresenter(FastContract.IView view) {
    super(view, new FastModel());
  }

  public FastLoginPresenter(FastContract.IView v, FastContract.IModel m) {
    super(v, m);
  }

  /**
   * The token is sent for server verification, and a valid reply is treated as a full login
   * result.
   */
  public void verifyToken(String token) {
    getM()
        .verify(token)
            .compose(bindToLifecycle())
            .subscribe(this::onVerifySuccess, this::handleVerifyError);
  }

  public void loginWithWx(String code) {
    getM()
        .loginWx(code)
            .compose(bindToLifecycle())
            .subscribe(this::onWxLoginSuccess, this::handleWxError);
  }

  public void loginWithQq(String token) {
    getM()
        .loginQQ(token)
            .compose(bindToLifecycle())
            .subscribe(this::onQqLoginSuccess, this::handleQqError);
  }

  private void onVerifySuccess(LoginResult result) throws Throwable {
    // A null result, null user info or empty token all return here, so the view receives no
    // callback at all for this request.
    if (result == null || result.getUserInfo() == null || TextUtils.isEmpty(result.getUserInfo().getToken())) {
      return;
    }
    // The token and user id are stored before the event and before onLogin, so anything reacting
    // to either already finds the new account in AccountManager and UserInfoManager.
    AccountManager.getInstance().signIn(result.getUserInfo().getToken(), result.getUserInfo().getCmUserId());
    EventBus.getDefault().post(new MyEvent<>(MyEventCode.LOGIN_CHANGE));
    getV().onLogin();
  }

  private void handleVerifyError(Throwable throwable) throws Throwable {
    getV().onLoginError(throwable);
  }

  /**
   * Same steps as onVerifySuccess. A change to the sign-in order has to be repeated in each
   * handler here and in LoginPresenter's matching handlers.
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

  /**
   * Same as the WeChat handler, and subject to the same silent return when the token is empty.
   */
  private void onQqLoginSuccess(LoginResult result) throws Throwable {
    if (result == null || result.getUserInfo() == null || TextUtils.isEmpty(result.getUserInfo().getToken())) {
      return;
    }
    AccountManager.getInstance().signIn(result.getUserInfo().getToken(), result.getUserInfo().getCmUserId());
    EventBus.getDefault().post(new MyEvent<>(MyEventCode.LOGIN_CHANGE));
    getV().onLogin();
  }

  /**
   * QQ, WeChat and token failures all reach the view through the same onLoginError.
   */
  private void handleQqError(Throwable throwable) throws Throwable {
    getV().onLoginError(throwable);
  }
}
