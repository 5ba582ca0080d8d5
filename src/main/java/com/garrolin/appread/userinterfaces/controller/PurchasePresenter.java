/*
 * Loads a paged list of auto purchase switches and updates one book's setting through the model,
 * each request bound to the view with bindToLifecycle. A successful update tells the view to
 * remove the row at the given position; list errors go to the view while update errors are
 * dropped.
 */
package com.garrolin.appread.userinterfaces.controller;

import com.garrolin.appread.server.bean.result.AutoPurchaseResult;
import com.garrolin.appread.userinterfaces.contracts.PurchaseContract;
import com.garrolin.libbase.base.presenter.BasePresenter;
import com.garrolin.libservice.server.impl.bean.NullResult;

import app.read.model.PurchaseModel;

public class PurchasePresenter extends BasePresenter<PurchaseContract.IView, PurchaseContract.IModel> {

    public PurchasePresenter(PurchaseContract.IView v) {
        this(v, new PurchaseModel());
    }

    public PurchasePresenter(PurchaseContract.IView v, PurchaseContract.IModel m) {
        super(v, m);
    }

    public void loadAutoList(int page) {
        getM().getAuto(page)
                .compose(bindToLifecycle())
                .subscribe(
                        result -> handleAutoList(result),
                        throwable -> handleListError(throwable)
                );
    }

    public void setAutoPurchase(String bookId, int position) {
        // setAuto is sent fixed arguments and the reply body is never read, so any successful
        // reply removes the row, while a failed one leaves it in place with no message.
        getM().setAuto("1", bookId, "0")
                .compose(bindToLifecycle())
                .subscribe(
                        result -> handleRemove(position, result),
                        throwable -> ignoreSetError(throwable)
                );
    }

    private static void ignoreSetError(Throwable throwable) throws Throwable {
    }

    private void handleListError(Throwable throwable) throws Throwable {
        getV().onListError(throwable);
    }

    private void handleAutoList(AutoPurchaseResult result) throws Throwable {
        // A reply without a switch list produces no callback, not even an error.
        if (null != result && null != result.getSwitchList()) {
            getV().onList(result.getSwitchList());
        }
    }

    private void handleRemove(int position, NullResult result) throws Throwable {
        getV().onRemove(position);
    }
}
