/*
 * Fetches a page of coupons for an account and forwards them to the view, with failures passed to
 * onListError. The model is a CouponModel unless the two-argument constructor is given another
 * one.
 */
package com.garrolin.appuser.userinterfaces.controller;

import com.garrolin.appuser.server.entity.Coupon;
import com.garrolin.appuser.userinterfaces.contracts.CouponContracts;
import com.garrolin.libbase.base.presenter.BasePresenter;
import com.garrolin.libservice.server.impl.bean.ListResult;

import io.reactivex.rxjava3.functions.Consumer;

import app.user.model.CouponModel;

public class CouponPresenter extends BasePresenter<CouponContracts.IView, CouponContracts.IModel> {

    public CouponPresenter(CouponContracts.IView view) {
        this(view, new CouponModel());
    }

    public CouponPresenter(CouponContracts.IView view, CouponContracts.IModel model) {
        super(view, model);
    }

    public void loadCoupons(int page, int accountId) {
        getM().getCoupons(page, accountId).compose(this.bindToLifecycle()).subscribe(new Consumer<ListResult<Coupon>>() {
            @Override
            public void accept(ListResult<Coupon> result){
                // Both a null result and null data are dropped silently; an empty list still
                // reaches onList.
                if (result != null && result.getData() != null) {
                    getV().onList(result.getData());
                }
            }
        }, error -> onCouponsLoadError(error));
    }

    /**
     * The view receives the Throwable itself, not just its message.
     */
    private void onCouponsLoadError(Throwable error) throws Throwable {
        getV().onListError(error);
    }
}
