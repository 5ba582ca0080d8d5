/*
 * Pages through a reader's shelf. initData asks for page 1 and the load-more listener for the next
 * page. onNovelResult and onError use the shared page counter to replace, append or roll back. A
 * retry from the state view and the shelf refresh event both restart at page 1 through reload. A
 * tapped book opens the manga or novel screen, labelled as coming from this tab.
 */
package com.garrolin.apphub.ui.fragments;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.apphub.R;
import com.garrolin.apphub.ui.adapters.WorksAdapter;
import com.garrolin.apphub.ui.contracts.UserShellContract;
import com.garrolin.apphub.ui.controller.UserShellPresenter;
import com.garrolin.libbase.base.fragment.BasePresenterFragment;
import com.garrolin.libbase.utils.event.MyEvent;
import com.garrolin.libbase.utils.event.MyEventCode;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.components.common.StateView;
import com.garrolin.libservice.server.bean.reading.NovelFrame;

import java.util.ArrayList;

/** The user page's 书架 tab: the reader's (userId) shelf, 15 a page; event 33 reloads it. */
@Route(path = "/community/user/shell")
public class UserShellFragment extends BasePresenterFragment<UserShellPresenter> implements UserShellContract.IView {
    MyRecyclerView rvList;
    StateView stateView;

    @Autowired(name = "userId")
    int userId;

    private WorksAdapter adapter;
    /**
     * The last requested page, starting at 1; it is raised before each load-more and lowered when
     * that page is empty or fails.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.community_fragment_user_list;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void initView() {
        rvList = getView().findViewById(R.id.rv_list);
        stateView = getView().findViewById(R.id.stateView);
        adapter = new WorksAdapter(getActivity());
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        getPresenter().loadUserShell(userId, page);
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener((a, view, position) -> {
            NovelFrame item = adapter.getItem(position);
            // The route depends on isManga; title_from marks the shelf tab, and the rest matches
            // the works tab.
            ARouter.getInstance().build(item.isManga() ? "/read/manga/detail" : "/read/novel")
                    .withString("novel_id", String.valueOf(item.getBookId()))
                    .withString("page_from", "用户主页")
                    .withString("title_from", "书架")
                    .navigation();
        });
        // The pre-increment means page already equals the requested page when the answer arrives.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> getPresenter().loadUserShell(userId, ++page));
        stateView.setOnStateListener(this::reload);
    }

    /**
     * Resetting page first makes the answer replace the shelf instead of being appended to it.
     */
    private void reload() {
        page = 1;
        getPresenter().loadUserShell(userId, page);
    }

    @Override
    protected void onEvent(MyEvent event) {
        if (event.getCode() == MyEventCode.HOMEPAGE_SHELL_REFRESH) {
            reload();
        }
    }

    @Override
    public void onNovelResult(ArrayList<NovelFrame> list) {
        stateView.hide();
        // Example: page 1 with 4 books replaces the list and ends load-more. Page 2 with none
        // lowers page back to 1 and adds nothing.
        if (page == 1) {
            adapter.setList(list);
            if (list.isEmpty()) stateView.showEmpty();
        } else if (list.isEmpty()) {
            page--;
        } else {
            adapter.addData(list);
        }
        // A page of exactly 15 keeps load-more open; 0 to 14 books end it.
        if (list.size() < 15) adapter.getLoadMoreModule().loadMoreEnd();
        else adapter.getLoadMoreModule().loadMoreComplete();
    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.showShort(e.getMessage());
        // Any error on a later page lowers the counter, so the next load-more asks for the same
        // page again.
        if (page > 1) {
            page--;
            adapter.getLoadMoreModule().loadMoreFail();
        }
        if (adapter.getData().isEmpty()) stateView.showError(e);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(message);
    }
}
