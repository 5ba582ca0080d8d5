/*
 * Shows one region's recommendation list in a pull-to-refresh RecyclerView with load-more paging.
 * It asks the presenter for a page via loadMore(regionId, currentPage) and receives the result in
 * onList or onListError. currentPage is the state every path shares: refresh and the empty-state
 * retry reset it to 1, load-more increments it, and an empty or failed later page steps it back so
 * the next request asks for that page again. Page one replaces the list, later pages append to it,
 * and a page shorter than 15 items shows the footer.
 */
package com.garrolin.apphome.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.garrolin.apphome.R;
import com.garrolin.apphome.R2;
import com.garrolin.apphome.components.footers.LibraryMoreFooter;
import com.garrolin.apphome.server.bean.NovelRecommend;
import com.garrolin.apphome.ui.adapters.MoreAdapter;
import com.garrolin.apphome.ui.contracts.MoreContracts;
import com.garrolin.apphome.ui.controller.MorePresenter;
import com.garrolin.libbase.base.activity.BasicPresenterActivity;
import com.garrolin.libbase.widget.deco.VerticalDeco;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefresh;
import com.garrolin.libservice.components.common.BarView;
import com.garrolin.libservice.components.common.StateView;

import com.garrolin.libservice.helpers.manager.AdReporter;

import java.util.ArrayList;

/**
 * Paged list of recommendations for one region, with pull-to-refresh and load-more. Pages are
 * counted from 1.
 */
@Route(path = "/home/more")
public class HomeMoreActivity extends BasicPresenterActivity<MorePresenter> implements MoreContracts.IView {

    @Autowired(name = "regionId")
    int regionId;
    @Autowired(name = "title")
    String title;
    @Autowired(name = "page")
    String page;

    @BindView(R2.id.barView)
    BarView barView;
    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.stateView)
    StateView stateView;
    @BindView(R2.id.mFreshView)
    MyRefresh mFreshView;

    private LibraryMoreFooter footer;
    private MoreAdapter adapter;
    /**
     * The page last requested. It starts at 1, so the first loadMore fetches the first page.
     */
    private int currentPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.home_activity_more;
    }

    @Override
    protected void initListener() {
        super.initListener();
        barView.setTitle(title);
        // Starts the first page load while currentPage is still 1.
        getPresenter().loadMore(regionId, currentPage);
    }

    @Override
    protected void initData() {
        super.initData();
        // adapter is created in initView, so initView must have run before these calls or they
        // fail on null.
        adapter.setOnItemClickListener((quickAdapter, view, position) -> openItem(quickAdapter, view, position));
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadNextPage());
        mFreshView.setOnRefreshListener(refreshLayout -> refreshList(refreshLayout));
        stateView.setOnStateListener(() -> reloadFirstPage());
    }

    private void openItem(BaseQuickAdapter<?, ?> quickAdapter, View view, int position) {
        // Picks the manga detail route when the item reports isManga, and the novel route
        // otherwise. The resource id is sent as a string, and the screen's title is passed as
        // title_from.
        ARouter.getInstance().build(adapter.getItem(position).isManga() ? "/read/manga/detail" : "/read/novel")
                .withString("novel_id", String.valueOf(adapter.getItem(position).getResourceId()))
                .withString("page_from", "书城二级")
                .withString("title_from", title)
                .navigation();
    }

    private void refreshList(RefreshLayout refreshLayout) {
        currentPage = 1;
        getPresenter().loadMore(regionId, currentPage);
    }

    private void loadNextPage() {
        // Example: after page 2 has been shown, this requests page 3. If page 3 comes back empty
        // or fails, onList or onListError sets currentPage back to 2.
        currentPage = currentPage + 1;
        getPresenter().loadMore(regionId, currentPage);
    }

    private void reloadFirstPage() {
        currentPage = 1;
        getPresenter().loadMore(regionId, currentPage);
    }

    @Override
    protected void initView() {
        adapter = new MoreAdapter(this);
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(adapter);
        rvList.addItemDecoration(new VerticalDeco(10, 0));
        footer = new LibraryMoreFooter(this);
    }

    @Override
    protected void initCommon() {
        super.initCommon();
        // Reports the page and title route extras after the common setup has run.
        AdReporter.reportPage(page, title);
    }

    @Override
    public void onList(ArrayList<NovelRecommend> novels) {
        // Any result clears the full-screen state and ends the refresh spinner. All footers are
        // removed first, so the footer is never added twice.
        stateView.hide();
        mFreshView.finishRefresh();
        adapter.removeAllFooterView();
        // currentPage is 1 after the first load, a refresh or a retry, so the whole list is
        // replaced; later pages are appended instead.
        if (currentPage == 1) {
            if (novels.isEmpty()) {
                // An empty first page clears the list and shows the empty state, whose retry
                // reloads page one.
                adapter.setList(new ArrayList<>());
                adapter.hideFooter();
                stateView.showEmpty();
            } else {
                adapter.setList(novels);
                // fewer than a full page means there is nothing more to load
                if (novels.size() < 15) {
                    adapter.setFooterVisible(true);
                    adapter.addFooterView(footer);
                } else {
                    // A full page of 15 or more items calls resetState instead of adding the
                    // footer.
                    adapter.resetState();
                }
            }
        } else {
            if (novels.isEmpty()) {
                // Example: a request for page 4 returns nothing, so currentPage drops back to 3
                // and the next load-more asks for page 4 again.
                currentPage = currentPage - 1;
                adapter.hideFooter();
            } else {
                adapter.addData(novels);
                if (novels.size() < 15) {
                    adapter.setFooterVisible(true);
                    adapter.addFooterView(footer);
                } else {
                    adapter.resetState();
                }
            }
        }
    }

    @Override
    public void onListError(Throwable throwable) {
        mFreshView.finishRefresh();
        // Stepping back leaves currentPage on the last page that loaded, so a later load-more
        // retries the failed page. Page 1 is never lowered below 1.
        if (currentPage > 1) {
            currentPage = currentPage - 1;
        }
        // With nothing listed, the error fills the screen through stateView, whose retry reloads
        // page one. With rows already shown, they stay and the footer is shown instead.
        if (adapter.getData().isEmpty()) {
            stateView.showError(throwable);
        } else {
            adapter.addFooterView(footer);
            adapter.setFooterVisible(true);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with onPageStart in onResume, so the analytics library times each visible span of
        // this screen under the same page name.
        MobclickAgent.onPageEnd("LibraryMore");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("LibraryMore");
    }

}
