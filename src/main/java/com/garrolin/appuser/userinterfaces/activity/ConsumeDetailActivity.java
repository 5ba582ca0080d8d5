/*
 * Shows a paged list of detail entries for one order: the order id and optional title arrive as
 * Intent extras, the presenter is asked for a page, and results come back through onDetail or
 * onDetailError. The inherited mode value acts as the page counter shared by every load path: the
 * first load uses its current value, pull-to-refresh resets it to 1, load-more increments it, and
 * an empty or failed later page rolls it back. A page shorter than 15 items shows the adapter
 * footer; a full page resets the adapter state so another load-more can follow.
 */
package com.garrolin.appuser.userinterfaces.activity;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.garrolin.appuser.R;
import com.garrolin.appuser.R2;
import com.garrolin.appuser.server.entity.ConsumeDetail;
import com.garrolin.appuser.userinterfaces.adapters.ConsumeDetailAdapter;
import com.garrolin.appuser.userinterfaces.contracts.ConsumeDetailContracts;
import com.garrolin.appuser.userinterfaces.controller.ConsumeDetailPresenter;
import com.garrolin.libbase.base.activity.BasicPresenterActivity;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefresh;
import com.garrolin.libservice.components.common.BarView;
import com.garrolin.libservice.components.common.StateView;

import java.util.ArrayList;

import kotlin.jvm.JvmField;

/**
 * @Description: 消费明细
 */
@Route(path = "/user/consume/detail")
public class ConsumeDetailActivity extends BasicPresenterActivity<ConsumeDetailPresenter> implements ConsumeDetailContracts.IView {

    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.stateView)
    StateView stateView;
    @BindView(R2.id.mFreshView)
    MyRefresh mFreshView;
    @BindView(R2.id.barView)
    BarView barView;

    /**
     * Must stay non-private because the injector assigns it directly from the "orderId" extra.
     */
    @Autowired(name = "orderId")
    @JvmField
    int orderId;
    @Autowired(name = "orderName")
    @JvmField
    String orderName;
    private ConsumeDetailAdapter adapter;

    @Override
    protected void initView() {
        adapter = new ConsumeDetailAdapter(this);
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(adapter);
        // A null or empty name leaves the bar's existing title in place.
        if (!TextUtils.isEmpty(orderName)) barView.setTitle(orderName);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The first request uses whatever mode holds at this point rather than forcing 1.
        getPresenter().loadDetail(mode, orderId);
    }

    @Override
    protected void initData() {
        super.initData();
        // Depends on the adapter created in initView; with adapter still null this line would
        // throw.
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::loadMore);
        mFreshView.setOnRefreshListener(this::refresh);
    }

    private void refresh(RefreshLayout layout) {
        mode = 1;
        getPresenter().loadDetail(mode, orderId);
    }

    private void loadMore() {
        // A later empty or failed page undoes this increment in onDetail or onDetailError, so the
        // next load-more asks for the same page again.
        mode++;
        getPresenter().loadDetail(mode, orderId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_consume_detail;
    }

    @Override
    public void onDetail(ArrayList<ConsumeDetail> list) {
        stateView.hide();
        mFreshView.finishRefresh();
        // Example: refresh gets 15 items, so the list is replaced and resetState allows more;
        // load-more then asks for page 2, gets 7, appends them and shows the footer.
        if (mode == 1) {
            if (list.isEmpty()) {
                adapter.setList(new ArrayList<>());
                adapter.setFooterVisible(true);
                stateView.showEmpty();
            } else {
                adapter.setList(list);
                if (list.size() < 15) adapter.setFooterVisible(true);
                else adapter.resetState();
            }
        } else {
            if (list.isEmpty()) {
                // Nothing came back, so the counter returns to the last page that had data; an
                // empty page 3 sets mode back to 2.
                mode--;
                adapter.setFooterVisible(true);
            } else {
                adapter.addData(list);
                if (list.size() < 15) adapter.setFooterVisible(true);
                else adapter.resetState();
            }
        }
    }

    @Override
    public void onDetailError(Throwable e) {
        mFreshView.finishRefresh();
        // Page 1 is never decremented, keeping the counter at or above 1.
        if (mode > 1) mode--;
        // The full error view appears only when adapter.getData() is empty. Otherwise only the footer is
        // hidden.
        if (adapter.getData().isEmpty()) {
            stateView.showError(e);
        } else { adapter.hideFooter(); }
    }
}
