/*
 * Connects the recharge screen's view to its model. Each public method asks the model for a
 * reactive stream, subscribes with a success handler and an error handler, and passes the
 * unwrapped payload to the view. The one-argument constructor builds a ChargeModel as the default
 * model, while the two-argument form accepts any IModel. Account data is also written into the
 * UserInfoManager singleton before the view is told, so other code reading that manager sees the
 * latest account. Requests are independent of each other, and the presenter keeps no state of its
 * own.
 */
package com.garrolin.appuser.userinterfaces.controller;

import com.garrolin.appuser.server.entity.result.UpGradeResult;
import com.garrolin.appuser.userinterfaces.contracts.ChargeContracts;
import com.garrolin.libbase.base.presenter.BasePresenter;
import com.garrolin.libservice.helpers.manager.UserInfoManager;
import com.garrolin.libservice.server.bean.mine.result.AccountResult;
import com.garrolin.libservice.server.bean.mine.result.PaymentResult;
import com.garrolin.libservice.server.bean.pay.ChargeResult;

import io.reactivex.rxjava3.functions.Consumer;

import app.user.model.ChargeModel;

public class ChargePresenter extends BasePresenter<ChargeContracts.IView, ChargeContracts.IModel> {
    public ChargePresenter(ChargeContracts.IView baseView, ChargeContracts.IModel baseModel) {
        super(baseView, baseModel);
    }

    public ChargePresenter(ChargeContracts.IView baseView) {
        this(baseView, new ChargeModel());
    }

    /**
     * 下一等级
     */
    public void loadUpGradeInfo() {
        getM().upGradeInfo()
                .compose(bindToLifecycle())
                .subscribe(new Consumer<UpGradeResult>() {
                    @Override
                    public void accept(UpGradeResult upGradeResult) throws Throwable {
                        // Both the result and its VIP user must be non-null. Otherwise the success
                        // path makes no view call at all.
                        if (upGradeResult != null && upGradeResult.getVipUser() != null) {
                            getV().onNextGrade(upGradeResult.getVipUser());
                        }
                    }
                }, ChargePresenter::handleUpGradeError);
    }

    /**
     * Errors from the upgrade request end in this empty method, so the view gets no failure
     * callback for this request.
     */
    private static void handleUpGradeError(Throwable throwable) throws Throwable {

    }

    /**
     * 获取账户信息
     */
    public void loadUserAccount() {
        getM().getUserAccount()
                .compose(bindToLifecycle())
                .subscribe(this::handleAccount, this::handleAccountError);
    }

    private void handleAccount(AccountResult result) throws Throwable {
        // The manager is updated before the view callback, so anything run from onAccountResult
        // already sees the new account.
        if (result != null && result.getAccountInfo() != null) {
            UserInfoManager.getInstance().setUserAccount(result.getAccountInfo());
            getV().onAccountResult(result.getAccountInfo());
        }
    }

    /**
     * An account failure is reported to the view, but without the throwable.
     */
    private void handleAccountError(Throwable throwable) throws Throwable {
        getV().onAccountError();
    }

    /**
     * 充值列表
     */
    public void loadChargeList() {
        getM().getChargeList()
                .compose(bindToLifecycle())
                .subscribe(new Consumer<ChargeResult>() {
                    @Override
                    public void accept(ChargeResult chargeResult) throws Throwable {
                        // A null result or a null gear list is ignored. It is not passed to onList
                        // as an empty list.
                        if (chargeResult != null && chargeResult.getGearInfoList() != null) {
                            getV().onList(chargeResult.getGearInfoList());
                        }
                    }
                }, this::handleChargeListError);
    }

    private void handleChargeListError(Throwable throwable) throws Throwable {
        getV().onListError(throwable);
    }

    /**
     * 创建订单
     */
    public void createOrder(String id, String viewType, String bookId, String chapterId, boolean isVip) {
        // The flag picks one of two fixed order type codes sent with the order: isVip true gives
        // "3001" and false gives "4001".
        String orderType = "";
        if (isVip) {
            orderType = "3001";
        } else {
            orderType = "4001";
        }
        getM().createOrder(id, viewType, bookId, chapterId, orderType)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<PaymentResult>() {
                    @Override
                    public void accept(PaymentResult paymentResult) throws Throwable {
                        if (paymentResult != null && paymentResult.getRechargeVo() != null) {
                            // isVip is captured from the call and handed back, so the view knows
                            // which kind of order this payment info belongs to.
                            getV().onCreate(paymentResult.getRechargeVo(), isVip);
                        }
                    }
                }, this::handleCreateError);
    }



    private void handleCreateError(Throwable throwable) throws Throwable {
        getV().onCreateError(throwable);
    }
}
