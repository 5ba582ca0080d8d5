/*
 * Shows one region's ranked books in a vertical list. initView builds the list and adapter,
 * initData asks the presenter for page 1 of region, and the presenter answers through onRec or
 * onRecError, which fill the list and set the StateView. A StateView retry repeats the same page-1
 * request. A tapped book opens the reader route with the book's id and regionName. region and
 * regionName come from the route arguments.
 */
package com.garrolin.apphome.ui.fragments;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrolin.apphome.R;
import com.garrolin.apphome.R2;
import com.garrolin.apphome.server.bean.NovelRecommend;
import com.garrolin.apphome.ui.adapters.SearchRecAdapter;
import com.garrolin.apphome.ui.contracts.SearchRecContracts;
import com.garrolin.apphome.ui.controller.SearchRecPresenter;
import com.garrolin.libbase.base.fragment.BasePresenterFragment;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.components.common.StateView;

import java.util.ArrayList;

/**
 * One recommendation tab of the search page: the ranked books of one region.
 */
@Route(path = "/home/fragment/rec")
public class SearchRecFragment extends BasePresenterFragment<SearchRecPresenter> implements SearchRecContracts.IView {
    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.stateView)
    StateView stateView;
    @Autowired(name = "region")
    int region;
    @Autowired(name = "region_name")
    String regionName;

    private SearchRecAdapter recAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment_search_rec;
    }

    @Override
    protected void initView() {
        recAdapter = new SearchRecAdapter(getActivity());
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setAdapter(recAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // Only page 1 is ever requested here; no load-more is wired for this list.
        getPresenter().loadRec(region, 1);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // recAdapter is created in initView; this must run after it, or the listener call throws
        // NullPointerException.
        recAdapter.setOnItemClickListener(this::onItemClick);
        stateView.setOnStateListener(() -> getPresenter().loadRec(region, 1));
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The resource id is sent as a string, with a fixed source label as page_from and
        // regionName as title_from.
        ARouter.getInstance().build("/read/novel")
                .withString("novel_id", String.valueOf(recAdapter.getItem(position).getResourceId()))
                .withString("page_from", "搜索")
                .withString("title_from", regionName)
                .navigation();
    }

    @Override
    public void onRec(ArrayList<NovelRecommend> items) {
        // The StateView is hidden first so an empty result can then switch it to its empty view;
        // when there are items it stays hidden.
        stateView.hide();
        recAdapter.setList(items);
        if (items.isEmpty()) stateView.showEmpty();
    }

    @Override
    public void onRecError(Throwable error) {
        // The list is emptied so stale books do not sit behind the error view, whose retry calls
        // loadRec(region, 1) again.
        recAdapter.setList(new ArrayList<>());
        stateView.showError(error);
    }
}
