/*
 * Shows a paged list of book lists in one of three sort orders and lets the user collect,
 * uncollect, share or open each one. initView finds the views, initData asks the presenter for
 * page 1, and the presenter answers through onResult, onCollect, onCancelCollect, onShareSucc and
 * onError. The fields page and sort are shared state. Load-more increments page before asking.
 * Reload, pull-to-refresh, the state view's retry and a sort change all reset page to 1, so
 * onResult can tell a fresh list from an appended one. Per-item changes update the model in place
 * and redraw only that row.
 */
package com.garrolin.apphub.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.apphub.R;
import com.garrolin.apphub.components.headers.CollectionRepoHeader;
import com.garrolin.apphub.ui.adapters.CollectionAdapter;
import com.garrolin.apphub.ui.contracts.CollectionRepoContract;
import com.garrolin.apphub.ui.controller.CollectionRepoPresenter;
import com.garrolin.libbase.base.activity.BasicPresenterActivity;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefresh;
import com.garrolin.libservice.components.common.StateView;
import com.garrolin.libservice.server.bean.hub.CollectionList;

import java.util.ArrayList;

/**
 * The book list square: hot (sort 1), most collected (2) and latest (3) book lists, collect and
 * share; a book list opens its detail.
 */
@Route(path = "/community/collection/repo")
public class CollectionsRepoActivity extends BasicPresenterActivity<CollectionRepoPresenter> implements CollectionRepoContract.IView {
    MyRecyclerView rvList;
    MyRefresh mFreshView;
    StateView stateView;

    private CollectionAdapter adapter;
    /**
     * page is 1-based. It is advanced before a load-more request and rolled back when that request
     * brings nothing or fails.
     */
    private int page = 1;
    /**
     * The header's sort listener replaces this code and restarts loading from page 1.
     */
    private int sort = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.community_activity_collection_repo;
    }

    @Override
    protected void initView() {
        rvList = findViewById(R.id.rv_list);
        mFreshView = findViewById(R.id.mFreshView);
        stateView = findViewById(R.id.stateView);
        adapter = new CollectionAdapter(this);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
        CollectionRepoHeader header = findViewById(R.id.viewSort);
        header.setOnSortListener(this::onSortType);
        // Registers the three row buttons so onItemChildClick receives their taps; a tap elsewhere
        // on the row goes to the item click listener.
        adapter.addChildClickViewIds(R.id.tv_star, R.id.tv_share, R.id.tv_comment);
    }

    @Override
    protected void initData() {
        getPresenter().loadCollections(page, sort);
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener((a, view, position) -> openDetail(adapter.getItem(position), false));
        adapter.setOnItemChildClickListener((a, view, position) -> onItemChildClick(view, position));
        // ++page runs before the call, so the presenter is asked for the next page, e.g. 2 after
        // the first.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> getPresenter().loadCollections(++page, sort));
        mFreshView.setOnRefreshListener(refreshLayout -> reload());
        stateView.setOnStateListener(this::reload);
    }

    private void onSortType(int sort) {
        this.sort = sort;
        reload();
    }

    private void reload() {
        page = 1;
        getPresenter().loadCollections(page, sort);
    }

    /**
     * scroll is false for a row tap and true from the comment button; it reaches the detail screen
     * as the "scroll" extra.
     */
    private void openDetail(CollectionList item, boolean scroll) {
        ARouter.getInstance().build("/community/collection/detail").withInt("collection_id", item.getListId()).withBoolean("scroll", scroll).navigation();
    }

    private void onItemChildClick(View view, int position) {
        CollectionList item = adapter.getItem(position);
        if (view.getId() == R.id.tv_star) {
            // Which request is sent depends on the item's current collect state; the row only
            // changes when the presenter calls back with this position.
            if (item.isCollect()) getPresenter().cancelCollect(item.getListId(), position);
            else getPresenter().collect(item.getListId(), position);
        } else if (view.getId() == R.id.tv_share) {
            getPresenter().shareList(item.getListId(), position);
        } else if (view.getId() == R.id.tv_comment) {
            openDetail(item, true);
        }
    }

    @Override
    public void onResult(ArrayList<CollectionList> list) {
        mFreshView.finishRefresh();
        stateView.hide();
        // Page 1 replaces the whole list, so a reload or a sort change drops the old rows. An
        // empty page 1 shows the empty state.
        if (page == 1) {
            adapter.setList(list);
            if (list.isEmpty()) stateView.showEmpty();
        } else if (list.isEmpty()) {
            // An empty later page undoes the ++page from load-more, so the next attempt asks for
            // the same page number again.
            page--;
        } else {
            adapter.addData(list);
        }
        // Fewer than 20 rows is read as the last page: 12 rows ends load-more, while 20 rows
        // allows another load.
        if (list.size() < 20) adapter.getLoadMoreModule().loadMoreEnd();
        else adapter.getLoadMoreModule().loadMoreComplete();
    }

    @Override
    public void onCollect(int position, String id) {
        adapter.getItem(position).addCollection();
        // Adapter positions include header views, so the item index is shifted by the header
        // count. The 0 payload asks for a partial rebind of the row.
        adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount(), 0);
    }

    @Override
    public void onCancelCollect(int position, String id) {
        adapter.getItem(position).cancelCollection();
        adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount(), 0);
    }

    @Override
    public void onShareSucc(int position) {
        adapter.getItem(position).addShare();
        adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount(), 0);
    }

    @Override
    public void onError(String err) {
        mFreshView.finishRefresh();
        // Only a failed load-more rolls page back and marks the load as failed; a failed page-1
        // load leaves page at 1.
        if (page > 1 && adapter.getLoadMoreModule().isLoading()) {
            page--;
            adapter.getLoadMoreModule().loadMoreFail();
        }
        ToastUtils.showShort(err);
        // The error state covers the screen only when there are no rows; otherwise the rows stay
        // and only the toast is shown.
        if (adapter.getData().isEmpty()) stateView.showError(new Exception(err));
    }
}
