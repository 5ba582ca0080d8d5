/*
 * Shows one account's coupons page by page. Each load calls the presenter's loadCoupons(page,
 * accountId), and the answer comes back through onList or onListError, which read the shared page
 * field to tell a first page from a further one. initData, pull-to-refresh and the state view's
 * retry load page 1; the adapter's load-more module loads the next page.
 */
package com.garrolin.appuser.userinterfaces.activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrolin.appuser.R;
import com.garrolin.appuser.R2;
import com.garrolin.appuser.server.entity.Coupon;
import com.garrolin.appuser.userinterfaces.adapters.CouponAdapter;
import com.garrolin.appuser.userinterfaces.contracts.CouponContracts;
import com.garrolin.appuser.userinterfaces.controller.CouponPresenter;
import com.garrolin.libbase.base.activity.BasicPresenterActivity;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefresh;
import com.garrolin.libservice.components.common.StateView;

import java.util.ArrayList;

/** The account's coupons, 15 a page; pull to reload, scroll for more. */
@Route(path = "/user/coupon")
public class UserCouponActivity extends BasicPresenterActivity<CouponPresenter> implements CouponContracts.IView {
    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.stateView)
    StateView stateView;
    @BindView(R2.id.mFreshView)
    MyRefresh mFreshView;

    /**
     * Filled from the launching intent's "accountId" extra by the route injector; with no extra it
     * keeps its prior value, 0.
     */
    @Autowired(name = "accountId")
    int accountId;

    private CouponAdapter couponAdapter;
    /**
     * Page last requested, counted from 1; reset to 1 before each reload and raised before each
     * load-more request.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_coupon;
    }

    @Override
    protected void initView() {
        couponAdapter = new CouponAdapter(this);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(couponAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        getPresenter().loadCoupons(page, accountId);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mFreshView.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getPresenter().loadCoupons(page, accountId);
        });
        // ++page raises the field before the call, so after page 1 the request is for page 2 and
        // onList later sees 2.
        couponAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getPresenter().loadCoupons(++page, accountId));
        stateView.setOnStateListener(() -> {
            page = 1;
            getPresenter().loadCoupons(page, accountId);
        });
    }

    @Override
    public void onList(ArrayList<Coupon> coupons) {
        mFreshView.finishRefresh();
        // On page 1 the list is replaced, which drops old rows after a refresh, and the state view
        // shows empty or hides; later pages append.
        if (page == 1) {
            couponAdapter.setList(coupons);
            if (coupons.isEmpty()) stateView.showEmpty(); else stateView.hide();
        } else {
            couponAdapter.addData(coupons);
        }
        // Fewer than 15 rows means no more pages: 15 rows keep load-more on, 14 end it.
        if (coupons.size() < 15) couponAdapter.getLoadMoreModule().loadMoreEnd();
        else couponAdapter.getLoadMoreModule().loadMoreComplete();
    }

    @Override
    public void onListError(Throwable error) {
        mFreshView.finishRefresh();
        if (page == 1) {
            stateView.showError(error);
        } else {
            // Undoes the ++page of the failed load-more, so the retry asks for the same page
            // again.
            page--;
            couponAdapter.getLoadMoreModule().loadMoreFail();
        }
    }
}
