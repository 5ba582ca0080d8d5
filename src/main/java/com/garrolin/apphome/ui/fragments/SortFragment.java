/*
 * Shows a category screen that switches one filter RecyclerView between two modes. While the
 * synthetic allTab at the head of the tab list is selected, the filter area is a two-column grid
 * of categories that open the /home/repo route, and the book list stays empty. Any other tab shows
 * a horizontal filter row headed by "全部", a sort header and a paged book list. switchParamMode
 * swaps layout manager, adapter and decoration, and loadNovels and the reply handlers compare
 * selectedTab with allTab by identity to pick the mode. initData requests tabs and categories
 * together, and the status bar turns white on resume at tab 2 or when shown again.
 */
package com.garrolin.apphome.ui.fragments;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.garrolin.apphome.R;
import com.garrolin.apphome.R2;
import com.garrolin.apphome.components.headers.SortHeader;
import com.garrolin.apphome.server.bean.SortNovelItem;
import com.garrolin.apphome.server.bean.SortTabItem;
import com.garrolin.apphome.server.bean.SortValueItem;
import com.garrolin.apphome.ui.adapters.SortGridAdapter;
import com.garrolin.apphome.ui.adapters.SortNovelAdapter;
import com.garrolin.apphome.ui.adapters.SortParamAdapter;
import com.garrolin.apphome.ui.adapters.SortTabAdapter;
import com.garrolin.apphome.ui.adapters.decoration.SortDecoration;
import com.garrolin.apphome.ui.contracts.SortContracts;
import com.garrolin.apphome.ui.controller.SortPresenter;
import com.garrolin.libbase.base.fragment.BasePresenterFragment;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefresh;
import com.garrolin.libservice.components.common.StateView;
import com.garrolin.libservice.server.bean.main.SortParams;

import com.garrolin.libservice.helpers.manager.AdReporter;

import java.util.ArrayList;
import java.util.List;

import com.garrolin.libservice.helpers.manager.SettingsManager;

/**
 * Registered under this ARouter path; unlike the ranking screen, it reads no routing arguments.
 */
@Route(path = "/home/fragment/sort")
public class SortFragment extends BasePresenterFragment<SortPresenter> implements SortContracts.IView {

    @BindView(R2.id.rv_tab)
    MyRecyclerView rvTab;
    @BindView(R2.id.rv_params)
    MyRecyclerView rvParams;
    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.headerSort)
    SortHeader headerSort;
    @BindView(R2.id.mFreshView)
    MyRefresh mFreshView;
    @BindView(R2.id.stateView)
    StateView stateView;
    /**
     * Divider shown only in list mode.
     */
    @BindView(R2.id.view_line)
    View mLine;

    private SortTabAdapter tabAdapter;
    private SortNovelAdapter novelAdapter;
    private SortParamAdapter paramAdapter;

    /**
     * Both layout managers are kept so switchParamMode can swap them on the same RecyclerView.
     */
    private LinearLayoutManager linearLayoutManager;

    private SortGridAdapter gridAdapter;
    private GridLayoutManager gridLayoutManager;

    private SortParams allParams;

    /**
     * allTab is matched by reference, so only this instance, not another tab with the same name,
     * selects grid mode.
     */
    private SortTabItem allTab;
    private SortTabItem selectedTab;
    private SortParams selectedParams;
    private SortValueItem selectedValue;
    private int currentPage = 1;

    private List<SortTabItem> tabList;
    /**
     * paramList starts with allParams for list mode; gridParamList holds only the server
     * categories, without "全部".
     */
    private List<SortParams> paramList;
    private List<SortParams> gridParamList;
    /**
     * Attached to rvParams only in grid mode.
     */
    private SortDecoration decoration;

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment_sort;
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        super.initData();
        paramList = new ArrayList<>();
        gridParamList = new ArrayList<>();
        tabList = new ArrayList<>();
        allTab = new SortTabItem("分类");
        allParams = new SortParams("全部");
        // The screen starts on allTab, in grid mode.
        selectedTab = allTab;
        selectedParams = allParams;
        // Both requests go out at once. onParams reads selectedTab itself, so the order in which
        // the replies arrive does not matter.
        getPresenter().loadSortTab();
        getPresenter().loadSortParams(0);
    }

    /**
     * 设置监听
     */
    @Override
    protected void initListener() {
        super.initListener();
        tabAdapter.setOnItemClickListener(this::onTabItemClick);
        paramAdapter.setOnItemClickListener(this::onParamItemClick);
        gridAdapter.setOnItemClickListener(this::onGridItemClick);
        novelAdapter.getLoadMoreModule().setOnLoadMoreListener(this::onLoadMore);
        novelAdapter.setOnItemClickListener(this::onNovelItemClick);
        headerSort.setOnSortChangeListener(this::onSortValueChanged);
        mFreshView.setOnRefreshListener(this::onRefresh);
        stateView.setOnStateListener(this::onStateRetry);
    }

    /**
     * 初始化View
     */
    @Override
    protected void initView() {
        // Sets a transparent status bar with dark icons; onResume and onHiddenChanged later switch
        // it to white.
        initImmersionBar();
        tabAdapter = new SortTabAdapter(getActivity());
        decoration = new SortDecoration();
        rvTab.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvTab.setAdapter(tabAdapter);
        if (rvTab.getItemAnimator() != null)
            rvTab.getItemAnimator().setChangeDuration(0);

        paramAdapter = new SortParamAdapter(getActivity());
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);

        gridAdapter = new SortGridAdapter(getActivity());
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        // Grid mode is set up first to match the initial allTab selection.
        rvParams.setLayoutManager(gridLayoutManager);
        rvParams.setAdapter(gridAdapter);
        rvParams.addItemDecoration(decoration);

        novelAdapter = new SortNovelAdapter(getActivity());
        rvList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(novelAdapter);
        if (rvList.getItemAnimator() != null)
            rvList.getItemAnimator().setChangeDuration(0);
    }

    private void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.colors_trans).statusBarDarkFont(true).init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only when SettingsManager reports current tab 2 is the status bar turned white on
        // resume.
        if (SettingsManager.getInstance().getCurrentTab() == 2) {
            ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        }
    }

    @Override
    public void onHiddenChanged(boolean hide) {
        super.onHiddenChanged(hide);
        // Each time the fragment becomes visible again, the white status bar is restored.
        if (!hide) {
            ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        }
    }

    @Override
    public void onSortTab(ArrayList<SortTabItem> sortTabItems) {
        // allTab is put at index 0, so tapping the first tab enters grid mode.
        tabList.clear();
        tabList.add(allTab);
        tabList.addAll(sortTabItems);
        tabAdapter.setList(tabList);
    }

    /**
     * Tab load failures change nothing on screen.
     */
    @Override
    public void onSortError(Throwable throwable) {

    }

    @Override
    public void onSortNovel(ArrayList<SortNovelItem> sortNovelItems) {
        // allTab shows the category grid, so a novel response that arrives late is dropped.
        if (selectedTab == allTab) {
            return;
        }
        headerSort.setVisibility(View.VISIBLE);
        mFreshView.finishIfRefreshing();
        stateView.hide();
        // Same paging rules as the ranking screen: a page of 10 or more keeps load-more active,
        // while a shorter page hides the footer.
        if (currentPage == 1) {
            if (sortNovelItems.isEmpty()) {
                novelAdapter.setList(new ArrayList<>());
                novelAdapter.hideFooter();
                stateView.showEmpty();
            } else {
                novelAdapter.setList(sortNovelItems);
                if (sortNovelItems.size() < 10) {
                    novelAdapter.hideFooter();
                } else {
                    novelAdapter.resetState();
                }
                ((LinearLayoutManager) rvList.getLayoutManager()).scrollToPositionWithOffset(0, 0);
            }
        } else {
            // An empty later page rolls the counter back, for example from 4 to 3.
            if (sortNovelItems.isEmpty()) {
                currentPage = currentPage - 1;
                novelAdapter.hideFooter();
            } else {
                novelAdapter.addData(sortNovelItems);
                if (sortNovelItems.size() < 10) {
                    novelAdapter.hideFooter();
                } else {
                    novelAdapter.resetState();
                }
            }
        }
    }

    @Override
    public void onSortNovelError(Throwable throwable) {
        // As in onSortNovel, a failure that arrives after the switch to allTab is dropped.
        if (selectedTab == allTab) {
            return;
        }
        mFreshView.finishIfRefreshing();
        // A failed first page shows the error view. A failed later page keeps the loaded items,
        // shows a toast and rolls the counter back.
        if (currentPage == 1) {
            novelAdapter.setList(new ArrayList<>());
            stateView.showError(throwable);
        } else {
            currentPage = currentPage - 1;
            ToastUtils.showShort(throwable.getMessage());
            novelAdapter.hideFooter();
        }
    }

    @Override
    public void onParams(ArrayList<SortParams> sortParams) {
        // Both lists are rebuilt from the same reply, then the mode is reapplied for whichever tab
        // is now selected.
        paramList.clear();
        gridParamList.clear();
        paramList.add(allParams);
        paramList.addAll(sortParams);
        gridParamList.addAll(sortParams);
        switchParamMode(selectedTab == allTab);
    }

    /**
     * Category load failures change nothing on screen.
     */
    @Override
    public void onParamsError() {

    }

    /**
     * Selects the tab and its first count type, or null when it has none. loadNovels then fetches
     * categories for allTab, books for a tab with a count type, or shows the empty view otherwise.
     */
    private void onTabItemClick(BaseQuickAdapter adapter, View view, int position) {
        tabAdapter.setSelectIndex(position);
        selectedTab = tabAdapter.getItem(position);
        if (selectedTab.getCountTypeList() != null && !selectedTab.getCountTypeList().isEmpty()) {
            selectedValue = selectedTab.getCountTypeList().get(0);
            if (selectedTab != null) {
                headerSort.setSortValues(selectedTab.getCountTypeList(), selectedTab.getRemark(), 0);
            }
        } else {
            selectedValue = null;
        }
        switchParamMode(selectedTab == allTab);
        currentPage = 1;
        loadNovels(currentPage);

        // Reports the tab click with the tab's rank name.
        AdReporter.report("分类榜单", selectedTab.getRankName());
    }

    private void onParamItemClick(BaseQuickAdapter adapter, View view, int position) {
        paramAdapter.setSelectIndex(position);
        // Position 0 is allParams, so tapping it clears the category filter.
        selectedParams = paramAdapter.getItem(position);
        currentPage = 1;
        loadNovels(currentPage);
    }

    /**
     * Grid taps open another route with the category's classify id as "type" instead of filtering
     * this list.
     */
    private void onGridItemClick(BaseQuickAdapter adapter, View view, int position) {
        ARouter.getInstance().build("/home/repo")
                .withString("type", gridAdapter.getItem(position).getClassifyId())
                .navigation();
    }

    /**
     * The counter is raised before the request and lowered again on an empty or failed page.
     */
    private void onLoadMore() {
        currentPage = currentPage + 1;
        loadNovels(currentPage);
    }

    /**
     * Always opens the novel reader, whatever the book type.
     */
    private void onNovelItemClick(BaseQuickAdapter adapter, View view, int position) {
        ARouter.getInstance().build("/read/novel").withString("novel_id", novelAdapter.getItem(position).getBookId())
                .withString("page_from", "分类榜单")
                .withString("title_from", selectedTab.getRankName())
                .navigation();
    }

    private void onSortValueChanged(SortValueItem sortValueItem) {
        selectedValue = sortValueItem;
        currentPage = 1;
        loadNovels(currentPage);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        currentPage = 1;
        loadNovels(currentPage);
    }

    private void onStateRetry() {
        currentPage = 1;
        loadNovels(currentPage);
    }

    private void loadNovels(int page) {
        // In grid mode a load means a fresh category request; the refresh indicator is ended at
        // once rather than on reply.
        if (selectedTab == allTab) {
            getPresenter().loadSortParams(0);
            mFreshView.finishIfRefreshing();
        } else if (selectedTab != null && selectedParams != null && selectedValue != null) {
            getPresenter().loadSortNovel(selectedTab.getRankCode(), selectedValue.getValue(), selectedParams.getClassifyId(), page);
        } else {
            // A tab without count types has no list: the last tab's novels and header go.
            novelAdapter.setList(new ArrayList<>());
            novelAdapter.hideFooter();
            headerSort.setVisibility(View.GONE);
            stateView.showEmpty();
            mFreshView.finishIfRefreshing();
        }
    }


    /**
     * On every switch into grid mode the novel list is emptied and the header hidden. The
     * decoration is removed before it is added because RecyclerView keeps each added decoration,
     * and onParams and onTabItemClick can both switch in. List mode removes it and leaves the
     * header hidden until onSortNovel shows it.
     */
    private void switchParamMode(boolean grid) {
        if (grid) {
            rvParams.setLayoutManager(gridLayoutManager);
            rvParams.setAdapter(gridAdapter);
            gridAdapter.setList(gridParamList);
            novelAdapter.setList(new ArrayList<>());
            headerSort.setVisibility(View.GONE);
            rvParams.removeItemDecoration(decoration);
            rvParams.addItemDecoration(decoration);
            mLine.setVisibility(View.GONE);
        } else {
            rvParams.setLayoutManager(linearLayoutManager);
            rvParams.setAdapter(paramAdapter);
            paramAdapter.setList(paramList);
            rvParams.removeItemDecoration(decoration);
            mLine.setVisibility(View.VISIBLE);
        }
    }
}
