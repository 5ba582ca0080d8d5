/*
 * Paged list of vote records at route /user/vote, shown in a vertical RecyclerView with
 * pull-to-refresh and load-more. The inherited page counter mode drives the flow: refresh resets
 * it to 1, load-more increments it, and each time the presenter is asked for that page. onList and
 * onError use the same counter to choose between replacing the list with an empty or error state
 * and appending to it or ending load-more. A page of fewer than 20 items is treated as the last
 * one.
 */
package com.garrolin.appuser.userinterfaces.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrolin.appuser.R;
import com.garrolin.appuser.R2;
import com.garrolin.appuser.server.entity.VoteRecord;
import com.garrolin.appuser.userinterfaces.adapters.VoteAdapter;
import com.garrolin.appuser.userinterfaces.contracts.VoteContracts;
import com.garrolin.appuser.userinterfaces.controller.VotePresenter;
import com.garrolin.libbase.base.activity.BasicPresenterActivity;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefresh;
import com.garrolin.libservice.components.common.StateView;

import java.util.ArrayList;

@Route(path = "/user/vote")
public class UserVoteActivity extends BasicPresenterActivity<VotePresenter> implements VoteContracts.IView {

    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.stateView)
    StateView stateView;
    @BindView(R2.id.mFreshView)
    MyRefresh mFreshView;

    private VoteAdapter voteAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_vote;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The first request uses mode as it stands, so it fetches page 1 only if the counter
        // starts at 1.
        getPresenter().loadVoteRecords(mode);
    }

    @Override
    protected void initData() {
        super.initData();
        // Needs voteAdapter from initView; if this ran before initView, it would throw a
        // NullPointerException.
        voteAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // The page is advanced before the request, and onList steps it back if that page comes
            // back empty.
            mode++;
            getPresenter().loadVoteRecords(mode);
        });
        mFreshView.setOnRefreshListener(refreshLayout -> {
            mode = 1;
            getPresenter().loadVoteRecords(mode);
        });
    }

    @Override
    protected void initView() {
        voteAdapter = new VoteAdapter(this);
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvList.setAdapter(voteAdapter);
    }

    @Override
    public void onList(ArrayList<VoteRecord> list) {
        stateView.hide();
        mFreshView.finishIfRefreshing();
        // Page 1 replaces the whole list; later pages are appended.
        if (mode == 1) {
            if (list.isEmpty()) {
                voteAdapter.setList(new ArrayList<>());
                // On an empty first page, loadMoreEnd(true) hides the load-more footer while the
                // empty state is shown.
                voteAdapter.getLoadMoreModule().loadMoreEnd(true);
                stateView.showEmpty();
            } else {
                voteAdapter.setList(list);
                // Fewer than 20 items ends paging, e.g. 19 items end it while 20 keep load-more
                // open; a full last page therefore costs one more request that comes back empty.
                if (list.size() < 20) {
                    voteAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    voteAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        } else {
            if (list.isEmpty()) {
                // After an empty later page, the counter goes back to the last page that had data.
                mode--;
                voteAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                voteAdapter.addData(list);
                if (list.size() < 20) {
                    voteAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    voteAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        mFreshView.finishIfRefreshing();
        // A failed first page replaces the screen with the error state; a failed later page ends
        // load-more with the footer hidden and keeps the rows already shown.
        if (mode == 1) {
            stateView.showError(e);
        } else {
            voteAdapter.getLoadMoreModule().loadMoreEnd(true);
        }
    }
}
