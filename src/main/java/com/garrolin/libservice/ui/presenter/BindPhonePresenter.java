/*
 * Drives phone binding. Each public method starts a model request bound to the view's lifecycle
 * and passes its single result or error back to the view. bindPhone2 also writes the phone number
 * into the stored third-party user info before it reports success. verifyPhone2 only reports
 * success. requestCode asks for a code with type "1".
 */
package com.garrolin.libservice.ui.presenter;

import com.garrolin.libbase.base.presenter.BasePresenter;
import com.garrolin.libservice.helpers.manager.UserInfoManager;
import com.garrolin.libservice.server.bean.mine.ThirdInfo;
import com.garrolin.libservice.server.impl.bean.NullResult;
import com.garrolin.libservice.ui.contract.BindPhoneContract;

import app.model.BindPhoneModel;

public class BindPhonePresenter extends BasePresenter<BindPhoneContract.IView, BindPhoneContract.IModel> {

  /**
   * Uses a new BindPhoneModel. The two-argument constructor accepts any IModel instead.
   */
  public BindPhonePresenter(BindPhoneContract.IView view) {
    super(view, new BindPhoneModel());
  }

  public BindPhonePresenter(BindPhoneContract.IView v, BindPhoneContract.IModel m) {
    super(v, m);
  }

  public void bindPhone2(String phone, String code) {
    getM()
        .bindPhone(phone, code)
        .compose(bindToLifecycle())
            .subscribe(
            result -> saveBoundPhone(phone, result),
            this::handleBindError);
  }

  public void requestCode(String phone) {
    getM()
        .getCode(phone, "1")
        .compose(bindToLifecycle())
            .subscribe(this::onCodeSent, this::handleCodeError);
  }

  public void verifyPhone2(String phone, String code) {
    getM()
        .verifyPhone(phone, code)
        .compose(bindToLifecycle())
            .subscribe(this::onBindResult, this::handleVerifyError);
  }

  /**
   * If no ThirdInfo is stored, the phone number is not recorded, but onBindSucc still fires.
   */
  private void saveBoundPhone(String phone, NullResult nullResult) throws Throwable {
    ThirdInfo info = UserInfoManager.getInstance().getUserThird();
    if (info != null) {
      info.setPhone(phone);
      // The changed object is handed back to the manager so that it holds the new phone number.
      UserInfoManager.getInstance().setUserThird(info);
    }
    getV().onBindSucc();
  }

  private void handleBindError(Throwable throwable) throws Throwable {
    getV().onBindError(throwable);
  }

  private void onCodeSent(NullResult result) throws Throwable {
    getV().onCode();
  }

  private void handleCodeError(Throwable throwable) throws Throwable {
    getV().onCodeError(throwable);
  }

  private void onBindResult(NullResult result) throws Throwable {
    getV().onBindSucc();
  }

  /**
   * A failed verification reports through the same onBindError as a failed bind, so the view
   * cannot tell the two apart.
   */
  private void handleVerifyError(Throwable throwable) throws Throwable {
    getV().onBindError(throwable);
  }
}
