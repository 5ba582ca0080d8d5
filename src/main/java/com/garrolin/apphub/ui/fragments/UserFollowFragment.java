/*
 * Pages through the users a user follows. The page counter is shared by the load-more listener,
 * onResult and onError, as in the other paged user tabs. initView finds the views on the
 * fragment's root view before it builds the adapter. The pending flag lets through one follow or
 * unfollow request at a time. Each of the four follow callbacks clears it, whether the request
 * succeeded or failed.
 */
package com.garrolin.apphub.ui.fragments;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.apphub.R;
import com.garrolin.apphub.ui.adapters.UserFollowAdapter;
import com.garrolin.apphub.ui.contracts.UserFollowContract;
import com.garrolin.apphub.ui.controller.UserFollowPresenter;
import com.garrolin.libbase.base.fragment.BasePresenterFragment;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.components.common.StateView;
import com.garrolin.libservice.server.bean.mine.UserPage;

import java.util.ArrayList;

/** The users a user (user_id) follows: unfollow and follow again; a user opens the user's page. */
@Route(path = "/community/follow/user")
public class UserFollowFragment extends BasePresenterFragment<UserFollowPresenter> implements UserFollowContract.IView {
    MyRecyclerView rvList;
    StateView stateView;

    /**
     * Read from the "user_id" argument by UserFollowFragment$$ARouter$$Autowired and passed to
     * every loadFollows call.
     */
    @Autowired(name = "user_id")
    int userId;

    private UserFollowAdapter adapter;
    private int page = 1;
    /**
     * Becomes true in toggleFollow and false in onFollowSucc, onFollowError, onRemoveFollow or
     * onRemoveFollowError; taps made in between are dropped, so a double tap sends one request.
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
        // The adapter is built with a fixed label string; the follow button is registered so its
        // taps reach toggleFollow.
        adapter = new UserFollowAdapter(getActivity(), "关注");
        adapter.addChildClickViewIds(R.id.tv_follow);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        getPresenter().loadFollows(page, userId);
    }

    @Override
    protected void initListener() {
        // The tapped user's numeric id goes to the user page as a string extra.
        adapter.setOnItemClickListener((a, view, position) -> ARouter.getInstance().build("/community/user/page")
                .withString("user_id", String.valueOf(adapter.getItem(position).getCmUserId())).navigation());
        adapter.setOnItemChildClickListener((a, view, position) -> toggleFollow(position));
        // page is raised before the call, so onResult sees the page that was asked for.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> getPresenter().loadFollows(++page, userId));
        stateView.setOnStateListener(() -> {
            page = 1;
            getPresenter().loadFollows(page, userId);
        });
    }

    private void toggleFollow(int position) {
        if (pending) {
            return;
        }
        pending = true;
        UserPage user = adapter.getItem(position);
        // onFollowSucc stores "1" and onRemoveFollow stores "0" with setIsAtt on the same item, so
        // the next tap on that row asks for the opposite action.
        if (user.isFollow()) {
            getPresenter().unfollow(user.getCmUserId(), position);
        } else {
            getPresenter().follow(user.getCmUserId(), position);
        }
    }

    @Override
    public void onResult(ArrayList<UserPage> list) {
        stateView.hide();
        // On page 1 the list is replaced and the empty state appears for an empty list; on a later
        // page an empty answer lowers page, and any other answer is appended.
        if (page == 1) {
            adapter.setList(list);
            if (list.isEmpty()) stateView.showEmpty();
        } else if (list.isEmpty()) {
            page--;
        } else {
            adapter.addData(list);
        }
        // Fewer than 15 rows ends load-more; exactly 15 keeps it open.
        if (list.size() < 15) adapter.getLoadMoreModule().loadMoreEnd();
        else adapter.getLoadMoreModule().loadMoreComplete();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void onFollowSucc(int position, String id) {
        pending = false;
        adapter.getItem(position).setIsAtt("1");
        // The header count turns the data position into the adapter position of the row to rebind.
        adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
    }

    @Override
    public void onFollowError(String message, String id) {
        pending = false;
        ToastUtils.showShort(message);
    }

    @Override
    public void onRemoveFollow(int position, String id) {
        pending = false;
        adapter.getItem(position).setIsAtt("0");
        adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
    }

    @Override
    public void onRemoveFollowError(String message, String id) {
        pending = false;
        ToastUtils.showShort(message);
    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.showShort(e.getMessage());
        // Any error while page is above 1 lowers it and marks load-more as failed, without
        // checking whether a load-more is in progress.
        if (page > 1) {
            page--;
            adapter.getLoadMoreModule().loadMoreFail();
        }
        if (adapter.getData().isEmpty()) stateView.showError(e);
    }
}
