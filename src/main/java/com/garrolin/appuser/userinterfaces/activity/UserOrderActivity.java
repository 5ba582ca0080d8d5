/*
 * Shows the user's orders as a paged list with pull-to-refresh, loaded through OrderPresenter. The
 * inherited mode field is the page number: refresh resets it to 1, load-more increments it, and
 * onList replaces the list for page 1 and appends for later pages. A page under 15 items is
 * treated as the last, and an empty first page shows the state view's empty screen. A failure
 * shows its error screen only while no orders are listed.
 */
package com.garrolin.appuser.userinterfaces.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.garrolin.appuser.R;
import com.garrolin.appuser.R2;
import com.garrolin.appuser.server.entity.Order;
import com.garrolin.appuser.userinterfaces.adapters.OrderAdapter;
import com.garrolin.appuser.userinterfaces.contracts.OrderContracts;
import com.garrolin.appuser.userinterfaces.controller.OrderPresenter;
import com.garrolin.libbase.base.activity.BasicPresenterActivity;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefresh;
import com.garrolin.libservice.components.common.StateView;

import java.util.ArrayList;

/**
 * @Description 消费记录
 */
@Route(path = "/user/order")
public class UserOrderActivity extends BasicPresenterActivity<OrderPresenter> implements OrderContracts.IView {

    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.stateView)
    StateView stateView;
    @BindView(R2.id.mFreshView)
    MyRefresh mFreshView;
    private OrderAdapter orderAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_order;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Sends the opening request with the current page counter.
        getPresenter().loadOrders(mode);
    }

    @Override
    protected void initData() {
        super.initData();
        mFreshView.setOnRefreshListener(this::onRefresh);
        orderAdapter.getLoadMoreModule()
                .setOnLoadMoreListener(this::onLoadMore);
    }

    @Override
    protected void initView() {
        orderAdapter = new OrderAdapter(this);
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvList.setAdapter(orderAdapter);
    }

    private void onRefresh(RefreshLayout phoneRefreshLayout) {
        mode = 1;
        getPresenter().loadOrders(mode);
    }

    @Override
    public void onList(ArrayList<Order> data) {
        stateView.hide();
        mFreshView.finishRefresh();
        // When page 1 returns 20 orders, loadMoreComplete leaves load-more open; when it returns 7
        // orders, loadMoreEnd is called.
        if (mode == 1) {
            if (data.isEmpty()) {
                orderAdapter.setList(new ArrayList<>());
                orderAdapter.loadMoreEnd();
                stateView.showEmpty();
            } else {
                orderAdapter.setList(data);
                if (data.size() < 15) {
                    orderAdapter.loadMoreEnd();
                } else {
                    orderAdapter.loadMoreComplete();
                }
            }
        } else {
            if (data.isEmpty()) {
                // The counter is stepped back to the last page that held orders.
                mode--;
                orderAdapter.loadMoreEnd();
            } else {
                orderAdapter.addData(data);
                if (data.size() < 15) {
                    orderAdapter.loadMoreEnd();
                } else {
                    orderAdapter.loadMoreComplete();
                }
            }
        }
    }

    @Override
    public void onListError(Throwable throwable) {
        mFreshView.finishRefresh();
        // With orders already shown, a failed page just closes load-more and keeps the list.
        if (orderAdapter.getData().isEmpty()) {
            stateView.showError(throwable);
        } else {
            orderAdapter.loadMoreEnd();
        }
    }

    private void onLoadMore() {
        mode++;
        getPresenter().loadOrders(mode);
    }
}
