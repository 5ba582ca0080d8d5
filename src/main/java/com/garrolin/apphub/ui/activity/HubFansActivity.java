/*
 * Lists a user's fans page by page and lets the viewer follow each fan back or remove that follow.
 * The views are bound by annotation, and userId comes from the "user_id" extra. initData asks for
 * page 1; onResult, onError and the four follow callbacks receive the presenter's answers. One
 * pending flag allows a single follow request at a time across all rows, and every follow success
 * or error callback clears it.
 */
package com.garrolin.apphub.ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.apphub.R;
import com.garrolin.apphub.R2;
import com.garrolin.apphub.ui.adapters.UserFollowAdapter;
import com.garrolin.apphub.ui.contracts.CommunityFansContract;
import com.garrolin.apphub.ui.controller.CommunityFansPresenter;
import com.garrolin.libbase.base.activity.BasicPresenterActivity;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefresh;
import com.garrolin.libservice.components.common.BarView;
import com.garrolin.libservice.components.common.StateView;
import com.garrolin.libservice.server.bean.mine.UserPage;

import java.util.ArrayList;

/** A user's fans (user_id): follow back, unfollow; a fan opens the fan's page. */
@Route(path = "/community/fans")
public class HubFansActivity extends BasicPresenterActivity<CommunityFansPresenter> implements CommunityFansContract.IView {
    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.mFreshView)
    MyRefresh mFreshView;
    @BindView(R2.id.barView)
    BarView barView;
    @BindView(R2.id.view_state)
    StateView viewState;

    @Autowired(name = "user_id")
    int userId;

    private UserFollowAdapter adapter;
    private int page = 1;
    /** A follow or unfollow request is running. */
    private boolean pending;

    @Override
    protected int getLayoutId() {
        return R.layout.community_activity_fans;
    }

    @Override
    protected void initView() {
        // The second argument is the label text the adapter uses for the follow button.
        adapter = new UserFollowAdapter(this, "回关");
        adapter.addChildClickViewIds(R.id.tv_follow);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        getPresenter().loadFans(page, userId);
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener((a, view, position) -> ARouter.getInstance().build("/community/user/page")
                .withString("user_id", String.valueOf(adapter.getItem(position).getCmUserId())).navigation());
        adapter.setOnItemChildClickListener((a, view, position) -> toggleFollow(position));
        // Pre-increments page, so the request is for the page after the last one loaded.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> getPresenter().loadFans(++page, userId));
        mFreshView.setOnRefreshListener(refreshLayout -> reload());
        viewState.setOnStateListener(this::reload);
    }

    private void reload() {
        page = 1;
        getPresenter().loadFans(page, userId);
    }

    private void toggleFollow(int position) {
        // While a request is running, taps on any row's button are ignored, so two follow requests
        // never overlap.
        if (pending) {
            return;
        }
        pending = true;
        UserPage user = adapter.getItem(position);
        // The row's current follow state picks the request. The callbacks then set isAtt to "1"
        // after a follow and "0" after a removal.
        if (user.isFollow()) {
            getPresenter().removeFollow(user.getCmUserId(), position);
        } else {
            getPresenter().followUser(user.getCmUserId(), position);
        }
    }

    @Override
    public void onResult(ArrayList<UserPage> list) {
        mFreshView.finishRefresh();
        viewState.hide();
        if (page == 1) {
            adapter.setList(list);
            if (list.isEmpty()) viewState.showEmpty();
        } else if (list.isEmpty()) {
            page--;
        } else {
            adapter.addData(list);
        }
        // The page size here is read as 15: a page of fewer than 15 rows ends load-more.
        if (list.size() < 15) adapter.getLoadMoreModule().loadMoreEnd();
        else adapter.getLoadMoreModule().loadMoreComplete();
    }

    @Override
    public void onError(Throwable error) {
        mFreshView.finishRefresh();
        // Any error past page 1 rolls page back and marks load-more failed, whichever request
        // failed.
        if (page > 1) {
            page--;
            adapter.getLoadMoreModule().loadMoreFail();
        }
        ToastUtils.showShort(error.getMessage());
        if (adapter.getData().isEmpty()) viewState.showError(error);
    }

    @Override
    public void onFollowSucc(int position) {
        pending = false;
        // Marks the row as followed and redraws only that row; the position is offset by the
        // header count.
        adapter.getItem(position).setIsAtt("1");
        adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
    }

    @Override
    public void onFollowError(String message) {
        // Clears the flag and shows the message; the row keeps its previous follow state.
        pending = false;
        ToastUtils.showShort(message);
    }

    @Override
    public void onRemoveFollow(int position) {
        pending = false;
        // "0" marks the row as not followed, so the next tap on it sends a follow again.
        adapter.getItem(position).setIsAtt("0");
        adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
    }

    @Override
    public void onRemoveFollowError(String message) {
        pending = false;
        ToastUtils.showShort(message);
    }
}
