/*
 * Shows a paged list of auto-purchase entries and lets the user switch one off, keeping the list
 * in step with the presenter's results. Each request passes mode as a 1-based page number: refresh
 * and the state view's retry reset it to 1, and load-more increments it. onList and onListError
 * either replace the list (page 1) or append to it, and they step mode back when a later page
 * fails or comes back empty. A page with fewer than 15 items ends paging.
 */
package com.garrolin.appread.userinterfaces.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.appread.server.bean.Purchase;
import com.garrolin.appread.userinterfaces.adapters.AutoPurchaseAdapter;
import com.garrolin.appread.userinterfaces.contracts.PurchaseContract;
import com.garrolin.appread.userinterfaces.controller.PurchasePresenter;
import com.garrolin.libbase.base.activity.BasicPresenterActivity;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefresh;
import com.garrolin.libservice.components.common.StateView;

import com.garrolin.libservice.helpers.manager.AdReporter;

import java.util.ArrayList;

@Route(path = "/read/purchase")
public class ReadPurchaseActivity extends BasicPresenterActivity<PurchasePresenter> implements PurchaseContract.IView {
    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.stateView)
    StateView stateView;
    @BindView(R2.id.mFreshView)
    MyRefresh mFreshView;

    /**
     * Created in initView and used in initData, so initView has to run before initData.
     */
    private AutoPurchaseAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.read_activity_purchase;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Requests a page using whatever mode holds at this point; mode is not reset here.
        getPresenter().loadAutoList(mode);
    }

    @Override
    protected void initData() {
        super.initData();
        // Only tv_close is registered as a child-click id in initView, so this listener fires only
        // for that button.
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        mFreshView.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        stateView.setOnStateListener(() -> reload());
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadNextPage());
    }

    @Override
    protected void initView() {
        this.adapter = new AutoPurchaseAdapter(this);
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.tv_close);
    }

    @Override
    public void onList(ArrayList<Purchase> list) {
        stateView.showContent();
        mFreshView.finishRefresh();
        // Page 1 replaces the list; later pages append. Example: a refresh returns 20 items,
        // filling the list and leaving load-more open; the next page returns 7, which is appended
        // and ends paging because 7 < 15.
        if (mode == 1) {
            if (list.isEmpty()) {
                adapter.setList(new ArrayList<>());
                adapter.getLoadMoreModule().loadMoreEnd();
                stateView.showEmpty();
            } else {
                adapter.setList(list);
                if (list.size() < 15) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        } else {
            if (list.isEmpty()) {
                // An empty later page steps mode back, so a later load-more asks for the same page
                // number instead of skipping one.
                mode--;
                adapter.getLoadMoreModule().loadMoreEnd();
            } else {
                adapter.addData(list);
                if (list.size() < 15) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        }
    }

    @Override
    public void onListError(Throwable e) {
        mFreshView.finishRefresh();
        // With nothing shown, the whole screen switches to the error state; otherwise the items
        // stay and only the load-more footer reflects the failure.
        if (adapter.getData().isEmpty()) {
            stateView.showError(e);
        } else if (mode > 1) {
            // Undoes loadNextPage's increment so a footer retry requests the failed page again.
            mode--;
            adapter.getLoadMoreModule().loadMoreFail();
        } else {
            // A failed page-1 load while items are shown, such as a failed refresh, only closes
            // load-more.
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    public void onRemove(int position) {
        // Skips positions that no longer exist, since the list may have been replaced or shortened
        // before this call.
        if (position >= 0 && position < adapter.getData().size()) {
            adapter.removeAt(position);
        }
        // When the last row is removed, the list reloads from page 1, either refilling it or
        // showing the empty state.
        if (adapter.getData().isEmpty()) {
            mode = 1;
            getPresenter().loadAutoList(mode);
        }
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Purchase purchase = this.adapter.getItem(position);
        if (view.getId() == R.id.tv_close) {
            // Sends the row's resource id and position to the presenter; onRemove takes a position
            // and rechecks its bounds before removing.
            getPresenter().setAutoPurchase(String.valueOf(purchase.getResourceId()), position);
            AdReporter.reportAutoPurchase(String.valueOf(purchase.getResourceId()), purchase.getResourceName(), "0");
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        mode = 1;
        getPresenter().loadAutoList(mode);
    }

    private void loadNextPage() {
        mode += 1;
        getPresenter().loadAutoList(mode);
    }

    private void reload() {
        mode = 1;
        getPresenter().loadAutoList(mode);
    }
}
