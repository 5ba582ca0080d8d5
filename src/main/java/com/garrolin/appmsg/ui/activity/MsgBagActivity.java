/*
 * Shows one channel's lucky-bag notices as a paged list on a refreshable view and hands the
 * loading to MsgBagPresenter. A pull, a retry tap on the state view and the first start all
 * request page 1; scrolling asks for the next page. The presenter's pages come back in onList and
 * failures in onListError. Both read and fix the inherited page counter mode, so the counter
 * always names the last page the list really holds. A tap on an openable bag routes to its detail
 * screen by bagId.
 */
package com.garrolin.appmsg.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.garrolin.appmsg.R;
import com.garrolin.appmsg.R2;
import com.garrolin.appmsg.server.entity.MsgBag;
import com.garrolin.appmsg.ui.adapters.MsgBagAdapter;
import com.garrolin.appmsg.ui.contracts.MsgBagContract;
import com.garrolin.appmsg.ui.controller.MsgBagPresenter;
import com.garrolin.libbase.base.activity.BasicPresenterActivity;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefresh;
import com.garrolin.libservice.components.common.BarView;
import com.garrolin.libservice.components.common.StateView;

import java.util.ArrayList;

/**
 * @Desc 福袋消息: the lucky-bag notices, 15 a page; a bag that can still be opened opens its
 * detail, the others are dimmed and do nothing.
 */
@Route(path = "/msg/bag")
public class MsgBagActivity extends BasicPresenterActivity<MsgBagPresenter> implements MsgBagContract.IView {
    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.stateView)
    StateView stateView;
    @BindView(R2.id.mFreshView)
    MyRefresh mFreshView;
    /**
     * Filled from the "channelId" intent extra by the ARouter injector before the first load; it
     * keeps its prior value, 0 by default, when the extra is absent.
     */
    @Autowired(name = "channelId")
    int channelId;
    private MsgBagAdapter bagAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.msg_activity_list;
    }

    @Override
    protected void initView() {
        ((BarView) findViewById(R.id.barView)).setTitle("福袋");
        // initView has to run before initData, which registers the listeners on this adapter.
        bagAdapter = new MsgBagAdapter(this);
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvList.setAdapter(bagAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // A pull to refresh and a retry tap from the empty or error page both go through
        // onRefresh, so both restart at page 1.
        mFreshView.setOnRefreshListener(this::onRefresh);
        bagAdapter.getLoadMoreModule().setOnLoadMoreListener(this::onLoadMore);
        bagAdapter.setOnItemClickListener(this::onItemClick);
        stateView.setOnStateListener(() -> onRefresh(mFreshView));
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The first request uses whatever page mode holds at that point, usually 1.
        getPresenter().loadMsgBag(channelId, mode);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        mode = 1;
        getPresenter().loadMsgBag(channelId, mode);
    }

    private void onLoadMore() {
        // The page is raised before the request is sent; if the request fails, onListError lowers
        // it again, so the same page is asked for on the next scroll.
        mode++;
        getPresenter().loadMsgBag(channelId, mode);
    }

    /**
     * As in the notice lists: page 1 replaces, later pages append, a short page ends load more.
     */
    @Override
    public void onList(ArrayList<MsgBag> list) {
        // Any empty or error page is hidden and any running pull-to-refresh is stopped, whichever
        // page this is.
        stateView.hide();
        mFreshView.finishIfRefreshing();
        if (mode == 1) {
            bagAdapter.setList(list);
            if (list.isEmpty()) {
                stateView.showEmpty();
            }
        } else {
            bagAdapter.addData(list);
        }
        if (list.size() < 15) {
            // An empty later page is undone. For example, if page 3 comes back with no rows, mode
            // returns to 2. If page 3 has 7 rows, mode stays 3 and load more simply ends.
            if (mode > 1 && list.isEmpty()) mode--;
            bagAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            bagAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void onListError(Throwable error) {
        mFreshView.finishIfRefreshing();
        // Page 4 failing sets mode back to 3, so the next load more asks for page 4 again. A
        // failed page 1 stays at 1.
        if (mode > 1) {
            mode--;
        }
        // With no rows shown, the full error page appears and its retry calls onRefresh. With rows
        // shown, only the load-more footer shows the failure.
        if (bagAdapter.getData().isEmpty()) {
            stateView.showError(error);
        } else {
            bagAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    private void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        MsgBag bag = bagAdapter.getItem(position);
        // When canClick is false, the tap is ignored.
        if (bag.canClick()) {
            ARouter.getInstance().build("/msg/bag/detail").withString("bagId", bag.getBagId()).navigation();
        }
    }
}
