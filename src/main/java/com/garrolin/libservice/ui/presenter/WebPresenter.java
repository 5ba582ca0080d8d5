/*
 * Backs the web page's payment and account actions. It creates member orders and charge orders,
 * and it refreshes account and membership data into UserInfoManager. Every call is bound to the
 * view's lifecycle. Order creation reports to the view: a member-order failure shows the exception
 * message, and a charge-order failure passes on the throwable. The two refresh calls ignore
 * errors.
 */
package com.garrolin.libservice.ui.presenter;

import android.text.TextUtils;

import com.garrolin.libbase.base.presenter.BasePresenter;
import com.garrolin.libservice.helpers.manager.UserInfoManager;
import com.garrolin.libservice.server.bean.mine.result.AccountResult;
import com.garrolin.libservice.server.bean.mine.result.PaymentResult;
import com.garrolin.libservice.server.bean.mine.result.UserResult;
import com.garrolin.libservice.server.bean.pay.MemberResult;
import com.garrolin.libservice.ui.contract.WebContract;

import io.reactivex.rxjava3.functions.Consumer;

import app.model.WebModel;

public class WebPresenter extends BasePresenter<WebContract.IView, WebContract.IModel> {

  public WebPresenter(WebContract.IView view) {
    super(view, new WebModel());
  }

  public WebPresenter(WebContract.IView v, WebContract.IModel m) {
    super(v, m);
  }

  /**
   * The flag passed to onCreateOrder is true only when type is "3001", the WeChat pay channel
   * (createChargeOrder sends the same code for WeChat).
   */
  public void createOrder3(int goodsID, String type) {
    getM()
        .createOrder(goodsID, type)
            .compose(bindToLifecycle())
            .subscribe(
            new Consumer<MemberResult>() {
              @Override
              public void accept(MemberResult memberResult) throws Throwable {
                // A result without a RechargeVo ends here with no callback and no error shown.
                if (memberResult == null || memberResult.getRechargeVo() == null) return;
                // For example, type "3001" gives true and "4001" gives false.
                getV().onCreateOrder(memberResult.getRechargeVo().getOrderInfo(), TextUtils.equals(type, "3001"));
              }
            }, this::handleOrderError);
  }

  public void createChargeOrder(
      String id, String viewType, String bookId, boolean wx) {
    // wx picks the pay channel, "3001" WeChat or "4001" Alipay (CreateOrderRequest.payChannel);
    // the same flag goes back to onChargeCreate, which pays with that channel.
    getM()
        .createChargeOrder(id, viewType, bookId, wx ? "3001" : "4001")
            .compose(bindToLifecycle())
            .subscribe(
            new Consumer<PaymentResult>() {
              @Override
              public void accept(PaymentResult paymentResult) throws Throwable {
                // A missing RechargeVo ends here, so onCreateError is not called for it.
                if (paymentResult == null || paymentResult.getRechargeVo() == null) return;
                getV().onChargeCreate(paymentResult.getRechargeVo(), wx);
              }
            }, this::handleCreateError);
  }

  public void fetchUserAccount() {
    getM()
        .getUserAccount()
            .compose(bindToLifecycle())
            .subscribe(this::updateAccount, WebPresenter::ignoreAccountError);
  }

  public void fetchUserResult() {
    getM()
        .getUserResult()
            .compose(bindToLifecycle())
            .subscribe(this::updateMember, WebPresenter::ignoreUserError);
  }

  private void handleOrderError(Throwable throwable) throws Throwable {
    getV().showMessage(throwable.getMessage());
  }

  private void handleCreateError(Throwable throwable) throws Throwable {
    getV().onCreateError(throwable);
  }

  private static void ignoreAccountError(Throwable throwable) throws Throwable {
  }

  private static void ignoreUserError(Throwable throwable) throws Throwable {
  }

  /**
   * A missing account info leaves the stored account unchanged and skips onAccountVip.
   */
  private void updateAccount(AccountResult result) throws Throwable {
    if (result == null || result.getAccountInfo() == null) return;
    // The account is stored before onAccountVip runs, so the view reads the updated data from
    // UserInfoManager.
    UserInfoManager.getInstance().setUserAccount(result.getAccountInfo());
    getV().onAccountVip(result.getAccountInfo().isVip());
  }

  private void updateMember(UserResult result) throws Throwable {
    // Membership is written only when the manager does not already mark the user as a member. If
    // isMember() is true, the new member data is dropped and onMemberSucc is not called.
    if (result == null || result.getMember() == null || UserInfoManager.getInstance().isMember()) return;
    UserInfoManager.getInstance().setMemberInfo(result.getMember());
    getV().onMemberSucc();
  }
}
