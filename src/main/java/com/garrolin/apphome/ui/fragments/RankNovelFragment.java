/*
 * Shows a ranking screen with a vertical list of rank tabs, a horizontal row of category filters,
 * a sort header of count types and a paged book list. Loading runs as a chain: initData requests
 * the categories, then onParams or onParamsError requests the tabs, and onSortTab picks a tab and
 * a count type and loads page 1. rankCode, countType and classifyId only preselect matching
 * entries during that chain, while bookType goes with every request. Every later load goes through
 * loadNovels, which needs the tab, category and count type. Replies arrive in onSortNovel or
 * onSortNovelError, which use currentPage to tell a fresh list from an appended page.
 */
package com.garrolin.apphome.ui.fragments;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.garrolin.apphome.R;
import com.garrolin.apphome.R2;
import com.garrolin.apphome.components.headers.SortHeader;
import com.garrolin.apphome.server.bean.SortNovelItem;
import com.garrolin.apphome.server.bean.SortTabItem;
import com.garrolin.apphome.server.bean.SortValueItem;
import com.garrolin.apphome.ui.adapters.SortNovelAdapter;
import com.garrolin.apphome.ui.adapters.SortParamAdapter;
import com.garrolin.apphome.ui.adapters.SortTabAdapter;
import com.garrolin.apphome.ui.contracts.RankContracts;
import com.garrolin.apphome.ui.controller.RankPresenter;
import com.garrolin.libbase.base.fragment.BasePresenterFragment;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefresh;
import com.garrolin.libservice.components.common.StateView;
import com.garrolin.libservice.server.bean.main.SortParams;

import com.garrolin.libservice.helpers.manager.AdReporter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/rank/novel")
public class RankNovelFragment extends BasePresenterFragment<RankPresenter> implements RankContracts.IView {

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

    private SortTabAdapter tabAdapter;

    private SortParamAdapter paramAdapter;

    /**
     * The "全部" entry. It is always placed at index 0 of paramList and stays the category until a
     * classifyId match or a click replaces it.
     */
    private SortParams allParams;

    /**
     * The three current selections that loadNovels combines into one request; a null in any of
     * them means no request is sent.
     */
    private SortTabItem selectedTab;
    private SortParams selectedParams;
    private SortValueItem selectedValue;
    /**
     * Page of the most recent request, starting at 1. It is raised before a load-more request and
     * lowered again when that page comes back empty or fails.
     */
    private int currentPage = 1;

    private List<SortParams> paramList;

    private SortNovelAdapter novelAdapter;
    private LinearLayoutManager layoutManager;

    /**
     * rankCode, countType and classifyId are only compared with loaded items to preselect them.
     * bookType is passed to every presenter call and chooses the detail route.
     */
    @Autowired(name = "rankCode")
    String rankCode;
    @Autowired(name = "countType")
    String countType;
    @Autowired(name = "classifyId")
    String classifyId;
    @Autowired(name = "bookType")
    String bookType;

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment_rank;
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        super.initData();
        paramList = new ArrayList<>();
        allParams = new SortParams("全部");
        selectedParams = allParams;
        // novelAdapter is created in initView, so this line needs initView to have run before
        // initData.
        novelAdapter.setClassifyId(allParams.getClassifyId());
        // Starts the load chain; the tabs are requested only from onParams or onParamsError.
        getPresenter().loadSortParams(0, bookType);
    }

    /**
     * 设置监听
     */
    @Override
    protected void initListener() {
        super.initListener();
        tabAdapter.setOnItemClickListener(this::onTabItemClick);
        paramAdapter.setOnItemClickListener(this::onParamItemClick);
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
        tabAdapter = new SortTabAdapter(getActivity());
        rvTab.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvTab.setAdapter(tabAdapter);
        // A zero change duration makes selection changes redraw at once, without the change
        // animation.
        if (rvTab.getItemAnimator() != null)
            rvTab.getItemAnimator().setChangeDuration(0);

        paramAdapter = new SortParamAdapter(getActivity());
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rvParams.setLayoutManager(layoutManager);
        rvParams.setAdapter(paramAdapter);

        novelAdapter = new SortNovelAdapter(getActivity());
        rvList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(novelAdapter);
        if (rvList.getItemAnimator() != null)
            rvList.getItemAnimator().setChangeDuration(0);
    }

    @Override
    public void onSortTab(ArrayList<SortTabItem> sortTabItems) {
        // An empty tab list leaves selectedTab null, so nothing loads and onStateRetry restarts
        // from the categories.
        if (!sortTabItems.isEmpty()) {
            tabAdapter.setList(sortTabItems);
            selectedTab = sortTabItems.get(0);
            if (!TextUtils.isEmpty(rankCode)) {
                // The loop does not stop at the first match, so if two tabs share the rankCode the
                // later one is selected. With no match, selectedTab stays the first tab.
                for (int i = 0; i < sortTabItems.size(); i++) {
                    if (TextUtils.equals(sortTabItems.get(i).getRankCode(), rankCode)) {
                        selectedTab = sortTabItems.get(i);
                        tabAdapter.setSelectIndex(i);
                    }
                }
            }
            // A tab without count types leaves selectedValue null, so the loadNovels call below
            // sends nothing.
            if (selectedTab.getCountTypeList() != null && !selectedTab.getCountTypeList().isEmpty()) {
                selectedValue = selectedTab.getCountTypeList().get(0);
                // The header is first set to index 0 and set again when countType matches. For
                // example, a match at index 2 leaves both selectedValue and the header on entry 2.
                headerSort.setSortValues(selectedTab.getCountTypeList(), selectedTab.getRemark(), 0);
                if (!TextUtils.isEmpty(countType)) {
                    for (int i = 0; i < selectedTab.getCountTypeList().size(); i++) {
                        if (TextUtils.equals(countType, selectedTab.getCountTypeList().get(i).getValue())) {
                            selectedValue = selectedTab.getCountTypeList().get(i);
                            headerSort.setSortValues(selectedTab.getCountTypeList(), selectedTab.getRemark(), i);
                        }
                    }
                }
            } else {
                selectedValue = null;
            }
            currentPage = 1;
            loadNovels(currentPage);
        }
    }

    @Override
    public void onSortError(Throwable throwable) {
        mFreshView.finishIfRefreshing();
        stateView.showError(throwable);
    }

    @Override
    public void onSortNovel(ArrayList<SortNovelItem> sortNovelItems) {
        // Any reply ends a running pull-to-refresh and brings back the header, which
        // onTabItemClick may have hidden.
        mFreshView.finishIfRefreshing();
        headerSort.setVisibility(View.VISIBLE);
        stateView.hide();
        // Page 1 replaces the list. A page of 10 or more items keeps load-more active through
        // resetState, while 7 items hide the footer because no further page is expected.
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
            // A later page that comes back empty rolls the counter back, for example from 3 to 2,
            // so currentPage again names the last page that held data.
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
        mFreshView.finishIfRefreshing();
        // A failed first page clears the list and shows the error view. A failed later page keeps
        // the loaded items, shows a toast and rolls the counter back.
        if (currentPage == 1) {
            novelAdapter.setList(new ArrayList<>());
            stateView.showError(throwable);
        } else {
            currentPage = currentPage - 1;
            ToastUtils.showShort(throwable.getMessage());
            novelAdapter.hideFooter();
        }
    }

    /**
     * Rebuilds the category row with allParams first, so a server entry at index k sits at
     * position k + 1. For example, a classifyId matching the third server entry selects position
     * 3.
     */
    @Override
    public void onParams(ArrayList<SortParams> sortParams) {
        paramList.clear();
        paramList.add(allParams);
        paramList.addAll(sortParams);
        paramAdapter.setList(paramList);
        if (!TextUtils.isEmpty(classifyId)) {
            // With several matches the last one wins, since the loop does not break.
            for (int i = 0; i < paramList.size(); i++) {
                if (TextUtils.equals(paramList.get(i).getClassifyId(), classifyId)) {
                    paramAdapter.setSelectIndex(i);
                    selectedParams = paramAdapter.getItem(i);
                    novelAdapter.setClassifyId(selectedParams.getClassifyId());
                }
            }
        }
        // Tabs are requested only now, so onSortTab later finds selectedParams already settled.
        getPresenter().loadSortTab(bookType);
    }

    @Override
    public void onParamsError() {
        // A category failure still loads the tabs, with selectedParams left at allParams.
        getPresenter().loadSortTab(bookType);
    }

    /**
     * Selects the clicked tab and its first count type. A tab without count types clears the list
     * and shows the empty view, and loadNovels then sends nothing because selectedValue is null.
     */
    private void onTabItemClick(BaseQuickAdapter adapter, View view, int position) {
        tabAdapter.setSelectIndex(position);
        selectedTab = tabAdapter.getItem(position);
        if (selectedTab != null && selectedTab.getCountTypeList() != null && !selectedTab.getCountTypeList().isEmpty()) {
            selectedValue = selectedTab.getCountTypeList().get(0);
            if (selectedTab != null) {
                headerSort.setSortValues(selectedTab.getCountTypeList(), selectedTab.getRemark(), 0);
            }
        } else {
            selectedValue = null;
            novelAdapter.setList(new ArrayList<>());
            novelAdapter.hideFooter();
            headerSort.setVisibility(View.GONE);
            stateView.showEmpty();
        }
        currentPage = 1;
        loadNovels(currentPage);

        // Reports the tab click with the tab's rank name after the load has been started.
        AdReporter.report("排行榜", selectedTab.getRankName());
    }

    private void onParamItemClick(BaseQuickAdapter adapter, View view, int position) {
        paramAdapter.setSelectIndex(position);
        // The item at position 0 is allParams, so tapping it returns to the unfiltered list.
        selectedParams = paramAdapter.getItem(position);
        currentPage = 1;
        loadNovels(currentPage);
    }

    /**
     * Raises the page before requesting it; onSortNovel and onSortNovelError lower it again on an
     * empty or failed page.
     */
    private void onLoadMore() {
        currentPage = currentPage + 1;
        loadNovels(currentPage);
    }

    private void onNovelItemClick(BaseQuickAdapter adapter, View view, int position) {
        String route;
        // bookType "2" opens the manga detail route; any other value, null included, opens the
        // novel reader.
        if (TextUtils.equals(bookType, "2")) route = "/read/manga/detail";
        else route = "/read/novel";
        // Books are listed only after a load, and a load needs selectedTab, so its rank name is
        // available here as the source title.
        ARouter.getInstance().build(route)
                .withString("novel_id", novelAdapter.getItem(position).getBookId())
                .withString("page_from", "排行榜")
                .withString("title_from", selectedTab.getRankName())
                .navigation();
    }

    /**
     * A new count type from the header restarts the list at page 1 with the same tab and category.
     */
    private void onSortValueChanged(SortValueItem sortValueItem) {
        selectedValue = sortValueItem;
        currentPage = 1;
        loadNovels(currentPage);
    }

    /**
     * Pull-to-refresh reloads page 1; if a selection is missing, loadNovels only ends the refresh.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        currentPage = 1;
        loadNovels(currentPage);
    }

    private void onStateRetry() {
        // Without a tab the loads of initData failed, so the retry starts them again.
        if (selectedTab == null) {
            getPresenter().loadSortParams(0, bookType);
            return;
        }
        currentPage = 1;
        loadNovels(currentPage);
    }

    private void loadNovels(int page) {
        // All three selections are required. If any is null, the request is skipped and only a
        // running refresh is finished.
        if (selectedTab != null && selectedParams != null && selectedValue != null) {
            // Keeps the adapter's classify id in step with the category being requested.
            novelAdapter.setClassifyId(selectedParams.getClassifyId());
            getPresenter().loadSortNovel(selectedTab.getRankCode(), selectedValue.getValue(), selectedParams.getClassifyId(), bookType, page);
        } else {
            mFreshView.finishIfRefreshing();
        }
    }

}
