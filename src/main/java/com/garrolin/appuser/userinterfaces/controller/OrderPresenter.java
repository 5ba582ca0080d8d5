/*
 * Requests one page of orders from the model, which is an OrderModel by default, and passes the
 * data list to the view. Failures go to onListError with the throwable. The page number is passed
 * through unchanged, and nothing is cached between calls.
 */
package com.garrolin.appuser.userinterfaces.controller;

import com.garrolin.appuser.server.entity.Order;
import com.garrolin.appuser.userinterfaces.contracts.OrderContracts;
import com.garrolin.libbase.base.presenter.BasePresenter;
import com.garrolin.libservice.server.impl.bean.ListResult;

import io.reactivex.rxjava3.functions.Consumer;

import app.user.model.OrderModel;

public class OrderPresenter extends BasePresenter<OrderContracts.IView, OrderContracts.IModel> {
    public OrderPresenter(OrderContracts.IView baseView, OrderContracts.IModel baseModel) {
        super(baseView, baseModel);
    }

    public OrderPresenter(OrderContracts.IView baseView) {
        this(baseView, new OrderModel());
    }

    public void loadOrders(int pageIndex) {
        getM().getOrders(pageIndex)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<ListResult<Order>>() {
                    @Override
                    public void accept(ListResult<Order> orderListResult) throws Throwable {
                        // When the data list is null, onList is not called and the view receives
                        // nothing for that page.
                        if (orderListResult.getData() != null) {
                            getV().onList(orderListResult.getData());
                        }
                    }
                }, this::handleListError);
    }

    private void handleListError(Throwable throwable) throws Throwable {
        getV().onListError(throwable);
    }
}
