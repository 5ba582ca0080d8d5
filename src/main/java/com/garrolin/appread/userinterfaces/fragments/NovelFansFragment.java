/*
 * Shows one count type of a novel's fans ranking, with paging driven by the page field. reload
 * resets page to 1, asks the presenter for page 1, and asks for the user's own rank when logged
 * in. Load-more asks for the next page. onRank treats page 1 as a fresh list, putting the first
 * three in the header and the rest in the adapter, and appends later pages.
 */
package com.garrolin.appread.userinterfaces.fragments;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.appread.components.LoadMoreViewProvider;
import com.garrolin.appread.components.header.RankHeader;
import com.garrolin.appread.server.bean.RankMine;
import com.garrolin.appread.userinterfaces.adapters.FansRankAdapter;
import com.garrolin.appread.userinterfaces.contracts.NovelFansContract;
import com.garrolin.appread.userinterfaces.controller.NovelFansPresenter;
import com.garrolin.libbase.base.fragment.BasePresenterFragment;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.components.common.StateView;
import com.garrolin.libservice.helpers.manager.AccountManager;
import com.garrolin.libservice.server.bean.hub.UserFans;

import java.util.ArrayList;

/**
 * One count type of a book's fans ranking: the first three in the header, the others in a list
 * that loads 15 more a page, and the user's own place below.
 */
@Route(path = "/read/novel/fans_fragment")
public class NovelFansFragment extends BasePresenterFragment<NovelFansPresenter> implements NovelFansContract.IView {
    private static final int PAGE_SIZE = 15;

    @BindView(R2.id.rankHeader)
    RankHeader rankHeader;
    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.stateView)
    StateView stateView;
    @BindView(R2.id.tv_mine)
    TextView tvMine;

    /**
     * 3 is used when the route arguments carry no countType, because the injector keeps the
     * field's current value.
     */
    @Autowired(name = "countType")
    int countType = 3;
    @Autowired(name = "novel_id")
    String novelId;

    private FansRankAdapter adapter;
    /**
     * 1-based number of the last page requested; onRankError steps it back when a later page
     * fails.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.read_fragment_novel_fans;
    }

    @Override
    protected void initView() {
        adapter = new FansRankAdapter(getContext());
        adapter.getLoadMoreModule().setLoadMoreView(new LoadMoreViewProvider());
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        // page is raised before the request, so onRank can tell a later page from the first.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> getPresenter().loadRank(novelId, countType, ++page));
        stateView.setOnStateListener(this::reload);
        // The first load starts only after the load-more and retry listeners are set.
        reload();
    }

    private void reload() {
        page = 1;
        getPresenter().loadRank(novelId, countType, page);
        if (AccountManager.getInstance().isLogin()) {
            getPresenter().loadRankMine(novelId, countType);
        } else {
            tvMine.setText("登录后查看我的排名");
        }
    }

    @Override
    public void onRank(ArrayList<UserFans> fans) {
        stateView.showContent();
        if (page == 1) {
            rankHeader.setList(fans);
            // With three or fewer fans the list is empty and all of them are in the header; for
            // example, 15 fans put 3 in the header and 12 in the list.
            adapter.setList(fans.size() > 3 ? new ArrayList<>(fans.subList(3, fans.size())) : new ArrayList<>());
        } else {
            adapter.addData(fans);
        }
        // A page shorter than 15 ends loading. Exactly 15 allows one more request, which may come
        // back empty and then end it.
        if (fans.size() < PAGE_SIZE) {
            adapter.getLoadMoreModule().loadMoreEnd();
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void onRankError(Throwable error) {
        if (page == 1) {
            stateView.showError(error);
        } else {
            // Undoing the increment lets the next load-more retry the same page.
            page--;
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void onRankMine(int type, RankMine rankMine) {
        tvMine.setText(rankMine.getRank() > 0
                ? "我的排名：第" + rankMine.getRank() + "名  粉丝值 " + rankMine.getFansValue()
                : "我的排名：未上榜");
    }
}
