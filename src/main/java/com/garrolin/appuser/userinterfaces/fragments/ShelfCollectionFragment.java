/*
 * Shows a paged list of collections under a header that switches between two modes and opens
 * create or browse screens. Loads go through the presenter's loadCollections(collected, page); the
 * presenter answers with onResult or onCollectionError, which either replace the first page or
 * append or roll back a later one. The page and collected fields are shared by every load path,
 * including the header toggle, load-more, the error retry and bus events, and each reload path
 * resets page to 1 before asking. A layout setting picks a one-column list or a three-column grid,
 * applied at start and again when the bus reports a change.
 */
package com.garrolin.appuser.userinterfaces.fragments;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garrolin.libbase.utils.event.EventPoster;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrolin.appuser.R;
import com.garrolin.appuser.R2;
import com.garrolin.appuser.components.header.CollectionHeader;
import com.garrolin.appuser.components.header.ShelfErrorHeader;
import com.garrolin.appuser.userinterfaces.adapters.ShelfCollectionAdapter;
import com.garrolin.appuser.userinterfaces.adapters.deco.ShellDecoration;
import com.garrolin.appuser.userinterfaces.contracts.ShelfCollectionContracts;
import com.garrolin.appuser.userinterfaces.controller.ShelfCollectionPresenter;
import com.garrolin.libbase.base.fragment.BasePresenterFragment;
import com.garrolin.libbase.utils.event.MyEvent;
import com.garrolin.libbase.utils.event.MyEventCode;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.helpers.manager.UserStatusChecker;
import com.garrolin.libservice.server.bean.hub.CollectionList;

import java.util.ArrayList;

import com.garrolin.libservice.helpers.manager.SettingsManager;

/**
 * <p>书单</p>
 */
@Route(path = "/user/fragment/shelf_collection")
public class ShelfCollectionFragment extends BasePresenterFragment<ShelfCollectionPresenter> implements ShelfCollectionContracts.IView {
    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    // 书单头部
    private CollectionHeader collectionHeader;
    // 异常头
    private ShelfErrorHeader errorHeader;
    private ShelfCollectionAdapter shelfAdapter;
    /**
     * One-based number of the page last requested; it is raised before a load-more request and
     * lowered again when that page fails or comes back empty.
     */
    private int page = 1;
    private ShellDecoration shellDecoration;
    /**
     * Three-column grid manager created once and reused each time grid mode is applied; vertical
     * mode builds a new LinearLayoutManager instead.
     */
    private GridLayoutManager gridLayoutManager;

    /**
     * Filter flag passed with every request; set by the header's onCollect and kept across later
     * reloads and load-more pages.
     */
    private boolean collected = false;

    @Override
    protected int getLayoutId() {
        return R.layout.user_fragment_shelf_collection;
    }

    @Override
    protected void initView() {
        // Must run before applyLayoutMode. That method returns early while shelfAdapter is
        // null, and its grid branch needs gridLayoutManager.
        collectionHeader = new CollectionHeader(getActivity());
        shelfAdapter = new ShelfCollectionAdapter(getActivity());
        shellDecoration = new ShellDecoration();
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        applyLayoutMode(SettingsManager.getInstance().isVerticalLayout());
        rvList.setAdapter(shelfAdapter);
        if (rvList.getItemAnimator() != null) {
            // A zero change duration makes updated items redraw at once instead of cross-fading
            // when the list is refreshed.
            rvList.getItemAnimator().setChangeDuration(0L);
        }
        // The error header retries through reloadFirstPage, so a retry always restarts from page 1
        // with the current collected flag.
        errorHeader = new ShelfErrorHeader(getActivity(), this::reloadFirstPage);
    }

    @Override
    protected void initData() {
        super.initData();
        getPresenter().loadCollections(collected, page);
    }

    @Override
    protected void initListener() {
        super.initListener();
        collectionHeader.setOnCollectionListener(new CollectionHeader.OnCollectionListener() {
            @Override
            public void onCollect(boolean collect) {
                // Switching the header mode restarts paging, because the next results belong to a
                // different list and must replace, not append to, what is shown.
                collected = collect;
                page = 1;
                getPresenter().loadCollections(collect, page);
            }

            @Override
            public void onCollection(boolean create) {
                if (create) {
                    // Creating a collection first goes through the user status check, and
                    // navigation happens only when it returns true; browsing the repository has no
                    // such check.
                    if (UserStatusChecker.getInstance().checkUserStatus(getActivity())) {
                        ARouter.getInstance().build("/community/collection").navigation();
                    }
                } else {
                    ARouter.getInstance().build("/community/collection/repo").navigation();
                }
            }
        });
        shelfAdapter.setOnItemClickListener(this::openCollectionDetail);
        shelfAdapter.getLoadMoreModule().setOnLoadMoreListener(this::loadNextPage);
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onEvent(MyEvent event) {
        switch (event.getCode()) {
            // shelf layout mode changed
            case MyEventCode.SHELL_VERTICAL:
                applyLayoutMode(SettingsManager.getInstance().isVerticalLayout());
                break;
            // scroll to top and reload when the selected tab is this one
            case MyEventCode.REFRESH_HOME:
                try {
                    // The event data must be an Integer; 0 is the value this fragment answers to.
                    // A null or non-Integer payload throws inside the try and is ignored, so the
                    // event then has no effect.
                    if (((Integer) event.getData()).intValue() == 0) {
                        rvList.smoothScrollToPosition(0);
                        page = 1;
                        getPresenter().loadCollections(collected, page);
                    }
                } catch (Exception e) {
                    // ignore
                }
                break;
            case MyEventCode.SHELL_SORT:
            case MyEventCode.REFRESH_COLLECTION_CHILD:
            case MyEventCode.REFRESH_SHELL_COLLECTION:
                // Sort changes and the refresh events all reload page 1 with the current collected
                // flag, replacing the shown items when the result arrives.
                page = 1;
                getPresenter().loadCollections(collected, page);
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(String err) {
        ToastUtils.showShort(err);
    }

    @Override
    public void onCollectionError(Throwable err) {
        // The done event is posted on failure as well as in onResult, so a listener waiting on it
        // hears back after every load.
        EventPoster.post(new MyEvent<>(MyEventCode.REFRESH_SHELF_CHILD_DONE));
        if (err != null) {
            ToastUtils.showShort(err.getMessage());
        }
        // The error header appears only when the list is empty. If items are already shown they
        // stay, and a failed later page is marked on the load-more footer.
        if (shelfAdapter.getData().isEmpty()) {
            shelfAdapter.removeAllHeaderView();
            shelfAdapter.setList(new ArrayList<>());
            shelfAdapter.addHeaderView(errorHeader);
            errorHeader.showError(err);
        } else if (page > 1) {
            page--;
            shelfAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void onResult(ArrayList<CollectionList> result) {
        EventPoster.post(new MyEvent<>(MyEventCode.REFRESH_SHELF_CHILD_DONE));
        // Removing all headers first takes out the error header if a previous load failed, then
        // puts the collection header back in its place.
        shelfAdapter.removeAllHeaderView();
        shelfAdapter.setHeaderView(collectionHeader);
        collectionHeader.setEmptyState(false);
        // A full page holds 20 items. For example, page 3 returning 7 items calls loadMoreEnd, and
        // 20 items calls loadMoreComplete.
        if (page == 1) {
            if (result.isEmpty()) {
                shelfAdapter.setList(new ArrayList<>());
                // Passing true to loadMoreEnd hides the load-more footer entirely, so an empty
                // first page shows only the header in its empty state.
                shelfAdapter.getLoadMoreModule().loadMoreEnd(true);
                collectionHeader.setEmptyState(true);
            } else {
                shelfAdapter.setList(result);
                if (result.size() < 20) {
                    shelfAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    shelfAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        } else {
            if (result.isEmpty()) {
                // An empty later page means the list has ended; page is lowered so it points at
                // the last page that held items.
                page--;
                shelfAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                shelfAdapter.addData(result);
                if (result.size() < 20) {
                    shelfAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    shelfAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        }
    }

    private void openCollectionDetail(BaseQuickAdapter adapter, View view, int pos) {
        // Opens the detail screen with the list id of the clicked item as collection_id; the item
        // is read from shelfAdapter at the position the click listener reports.
        ARouter.getInstance().build("/community/collection/detail")
                .withInt("collection_id",
                        shelfAdapter.getItem(pos).getListId())
                .navigation();
    }

    private void loadNextPage() {
        // The page is raised before the request; if that page fails or returns nothing,
        // onCollectionError or onResult lowers it again.
        page++;
        getPresenter().loadCollections(collected, page);
    }

    private void reloadFirstPage() {
        page = 1;
        getPresenter().loadCollections(collected, page);
    }

    /**
     * Does nothing when called before initView has created the adapter. Vertical mode passes 1 to
     * setListType and drops shellDecoration, while grid mode passes 2 and adds it.
     */
    private void applyLayoutMode(boolean vertical) {
        if (shelfAdapter == null) {
            return;
        }
        if (vertical) {
            // A new LinearLayoutManager is built each time vertical mode is applied, while the
            // grid branch reuses the one made in initView.
            rvList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            shelfAdapter.setListType(1);
            rvList.removeItemDecoration(shellDecoration);
        } else {
            rvList.setLayoutManager(gridLayoutManager);
            shelfAdapter.setListType(2);
            rvList.addItemDecoration(shellDecoration);
        }
    }
}
