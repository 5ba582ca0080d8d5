/*
 * Lists the user's consumption records page by page: mode holds the current page, pull-to-refresh
 * reloads page 1 and the adapter's load-more asks for the next one. onList replaces or appends
 * data and decides whether more pages may follow; tapping a record that allows details opens the
 * detail route with its order id and book name.
 */
package com.garrolin.appuser.userinterfaces.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.appuser.R;
import com.garrolin.appuser.R2;
import com.garrolin.appuser.server.entity.result.Consume;
import com.garrolin.appuser.userinterfaces.adapters.ConsumeAdapter;
import com.garrolin.appuser.userinterfaces.contracts.ConsumeContracts;
import com.garrolin.appuser.userinterfaces.controller.ConsumePresenter;
import com.garrolin.libbase.base.activity.BasicPresenterActivity;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefresh;
import com.garrolin.libservice.components.common.StateView;

import java.util.ArrayList;

@Route(path = "/user/consume")
public class UserConsumeActivity extends BasicPresenterActivity<ConsumePresenter> implements ConsumeContracts.IView {
    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.mFreshView)
    MyRefresh mFreshView;
    @BindView(R2.id.stateView)
    StateView stateView;
    private ConsumeAdapter consumeAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_consume;
    }

    @Override
    protected void initView() {
        consumeAdapter = new ConsumeAdapter(this);
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvList.setAdapter(consumeAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        mFreshView.setOnRefreshListener((refreshLayout) -> {
            // Refresh restarts from page 1 so onList replaces the list instead of appending.
            mode = 1;
            getPresenter().loadConsumes(mode);
        });
        consumeAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // Advances the page before requesting; onList steps it back if that page comes back
            // empty.
            mode++;
            getPresenter().loadConsumes(mode);
        });
        consumeAdapter.setOnItemClickListener((adapter, view, position) -> {
            Consume consume = consumeAdapter.getItem(position);
            // Records whose showDetail() is false ignore taps.
            if (consume.showDetail()) {
                ARouter.getInstance().build("/user/consume/detail")
                        .withInt("orderId", consume.getOrderId())
                        .withString("orderName", consume.getBookName())
                        .navigation();
            }
        });
    }

    @Override
    protected void initListener() {
        super.initListener();
        getPresenter().loadConsumes(mode);
    }

    @Override
    public void onList(ArrayList<Consume> list) {
        stateView.hide();
        mFreshView.finishRefresh();
        // Page 1 replaces the data. A page of fewer than 15 items is taken as the last one and
        // hides the footer, while a full page re-arms load more; e.g. pages of 15, 15 and 7 items
        // load pages 1 to 3 and then stop.
        if (mode == 1) {
            if (list.isEmpty()) {
                consumeAdapter.setList(new ArrayList<>());
                consumeAdapter.hideFooter();
                stateView.showEmpty();
            } else {
                consumeAdapter.setList(list);
                if (list.size() < 15) {
                    consumeAdapter.hideFooter();
                } else {
                    consumeAdapter.resetState();
                }
            }
        } else {
            if (list.isEmpty()) {
                // An empty later page means no more data, so mode is stepped back to the last page
                // that had items.
                mode--;
                consumeAdapter.hideFooter();
            } else {
                consumeAdapter.addData(list);
                if (list.size() < 15) {
                    consumeAdapter.hideFooter();
                } else {
                    consumeAdapter.resetState();
                }
            }
        }
    }

    @Override
    public void onListError(Throwable throwable) {
        mFreshView.finishRefresh();
        // With no rows shown the error fills the state view; otherwise the existing rows stay and
        // only the footer is hidden.
        if (consumeAdapter.getData().isEmpty()) {
            stateView.showError(throwable);
        } else {
            consumeAdapter.hideFooter();
        }
    }
}
