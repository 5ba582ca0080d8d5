/*
 * Lists what a user follows, driven by CircleFollowPresenter: initData asks for page 1, load-more
 * increments page before asking, and the presenter answers through onResult or onError, which roll
 * page back after an empty or failed load-more. Follow taps are serialized by the single pending
 * flag, which toggleFollow sets and onFollowSucc or showMessage clears.
 */
package com.garrolin.apphub.ui.fragments;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.apphub.R;
import com.garrolin.apphub.server.bean.TagCircles;
import com.garrolin.apphub.ui.adapters.CircleFollowAdapter;
import com.garrolin.apphub.ui.contracts.CircleFollowContract;
import com.garrolin.apphub.ui.controller.CircleFollowPresenter;
import com.garrolin.libbase.base.fragment.BasePresenterFragment;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.components.common.StateView;

import java.util.ArrayList;

/**
 * The book circles and tags a user (user_id) follows: unfollow and follow again (the server
 * toggles); a circle opens its page, a tag its detail.
 */
@Route(path = "/community/follow/circle")
public class CircleFollowFragment extends BasePresenterFragment<CircleFollowPresenter> implements CircleFollowContract.IView {
    /**
     * Looked up in initView instead of being bound, so both stay null until initView has run.
     */
    MyRecyclerView rvList;
    StateView stateView;

    @Autowired(name = "user_id")
    int userId;

    private CircleFollowAdapter adapter;
    private int page = 1;
    /**
     * One flag for all rows: while any follow or unfollow request runs, taps on every row's follow
     * button are dropped.
     */
    private boolean pending;

    @Override
    protected int getLayoutId() {
        return R.layout.community_fragment_user_list;
    }

    @Override
    protected void initView() {
        rvList = getView().findViewById(R.id.rv_list);
        stateView = getView().findViewById(R.id.stateView);
        adapter = new CircleFollowAdapter(getActivity());
        // Only tv_follow is registered, so its taps reach toggleFollow while a tap anywhere else
        // on the row opens the item.
        adapter.addChildClickViewIds(R.id.tv_follow);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        getPresenter().loadFollows(userId, page);
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener((a, view, position) -> open(adapter.getItem(position)));
        adapter.setOnItemChildClickListener((a, view, position) -> toggleFollow(position));
        // ++page is applied before the call, so the request asks for the next page number.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> getPresenter().loadFollows(userId, ++page));
        stateView.setOnStateListener(() -> {
            // Retry starts over from page 1, so onResult replaces the list instead of appending.
            page = 1;
            getPresenter().loadFollows(userId, page);
        });
    }

    private void open(TagCircles item) {
        if (item.isBook()) {
            ARouter.getInstance().build("/community/tag/circle").withString("novel_id", item.getTagId()).navigation();
        } else {
            ARouter.getInstance().build("/community/tag/detail").withString("tagId", item.getTagId()).withString("tagName", item.getTagName()).navigation();
        }
    }

    private void toggleFollow(int position) {
        if (pending) {
            return;
        }
        pending = true;
        TagCircles item = adapter.getItem(position);
        // Tag ids are strings here; a non-numeric id makes parseInt throw before any request is
        // sent.
        int id = Integer.parseInt(item.getTagId());
        if (item.isFollowed()) {
            getPresenter().unfollowCircle(id, position, item.isBook());
        } else {
            getPresenter().followCircle(id, position, item.isBook());
        }
    }

    @Override
    public void onResult(ArrayList<TagCircles> list) {
        stateView.hide();
        // Example: page 3 comes back empty, page drops to 2, and the next load-more asks for 3
        // again; a non-empty later page is appended.
        if (page == 1) {
            adapter.setList(list);
            if (list.isEmpty()) stateView.showEmpty();
        } else if (list.isEmpty()) {
            page--;
        } else {
            adapter.addData(list);
        }
        // A page with fewer than 15 items is taken as the last one: 14 items end load-more, 15
        // keep it armed.
        if (list.size() < 15) adapter.getLoadMoreModule().loadMoreEnd();
        else adapter.getLoadMoreModule().loadMoreComplete();
    }

    @Override
    public void onFollowSucc(int position, boolean isFollow, int totalCount) {
        pending = false;
        adapter.getItem(position).setFollowed(isFollow);
        // The header count turns the data index into an adapter position, which notifyItemChanged
        // expects.
        adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
    }

    @Override
    public void onError(Throwable error) {
        ToastUtils.showShort(error.getMessage());
        // Only a load-more failure rolls page back and marks load-more failed; a failing page 1
        // keeps page at 1, and in either case the error state appears when the list is empty.
        if (page > 1) {
            page--;
            adapter.getLoadMoreModule().loadMoreFail();
        }
        if (adapter.getData().isEmpty()) stateView.showError(error);
    }

    @Override
    public void showMessage(String err) {
        // Clearing pending here lets follow taps work again once the presenter reports a message.
        pending = false;
        ToastUtils.showShort(err);
    }
}
