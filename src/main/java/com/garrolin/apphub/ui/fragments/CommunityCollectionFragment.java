/*
 * Lists book lists page by page through CommunityCollectionPresenter for the sort picked in the
 * header: a sort change, retry or matching refresh event goes through reload, which returns to
 * page 1, while load-more increments page first. Row buttons and the option popup send collect,
 * share, delete and report requests with the row's position, and the success callbacks update or
 * remove that row by position.
 */
package com.garrolin.apphub.ui.fragments;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.apphub.R;
import com.garrolin.apphub.R2;
import com.garrolin.apphub.components.headers.CollectionRepoHeader;
import com.garrolin.apphub.ui.adapters.CollectionAdapter;
import com.garrolin.apphub.ui.contracts.CommunityCollectionContract;
import com.garrolin.apphub.ui.controller.CommunityCollectionPresenter;
import com.garrolin.apphub.ui.dialogs.CollectionOptionDialog;
import com.garrolin.libbase.base.fragment.BasePresenterFragment;
import com.garrolin.libbase.utils.event.MyEvent;
import com.garrolin.libbase.utils.event.MyEventCode;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.components.common.StateView;
import com.garrolin.libservice.server.bean.hub.CollectionList;
import com.garrolin.libservice.ui.dialog.CommonDialog;
import com.garrolin.libservice.ui.dialog.DialogHelper;
import com.garrolin.libservice.ui.dialog.ReportDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

import java.util.ArrayList;

/**
 * The community's 书单 tab: book lists by sort (hot 1, most collected 2, latest 3), collect, share,
 * report, delete one's own. tabIndex decides which tab-targeted reload events (25, 53) apply here.
 */
@Route(path = "/community/fragment/community_collection")
public class CommunityCollectionFragment extends BasePresenterFragment<CommunityCollectionPresenter> implements CommunityCollectionContract.IView {
    @BindView(R2.id.rvList)
    MyRecyclerView rvList;
    @BindView(R2.id.stateView)
    StateView stateView;
    @BindView(R2.id.rl_child)
    RelativeLayout rlChild;

    @Autowired(name = "index")
    int tabIndex;

    private CollectionAdapter adapter;
    /**
     * Last page requested; onResult and onError roll it back after an empty or failed load-more.
     */
    private int page = 1;
    /**
     * Current sort code; it is kept across reloads and load-more until the header reports another
     * one.
     */
    private int sort = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.community_fragment_collection;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void initView() {
        adapter = new CollectionAdapter(getActivity());
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setAdapter(adapter);
        // The sort header is found in the fragment's own view tree, not added to the adapter; a
        // sort choice goes to onSortType.
        CollectionRepoHeader header = getView().findViewById(R.id.viewSort);
        header.setOnSortListener(this::onSortType);
        // Taps on these three row views go to onItemChildClick instead of opening the list's
        // detail.
        adapter.addChildClickViewIds(R.id.tv_star, R.id.tv_share, R.id.tv_comment);
    }

    @Override
    protected void initData() {
        getPresenter().loadCollections(page, sort);
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener((a, view, position) -> openDetail(adapter.getItem(position), false));
        adapter.setOnItemChildClickListener((a, view, position) -> onItemChildClick(view, position));
        adapter.setOptionClickListener(this::showOptionDialog);
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> getPresenter().loadCollections(++page, sort));
        stateView.setOnStateListener(this::reload);
    }

    @Override
    protected void onEvent(MyEvent event) {
        if (event.getCode() == MyEventCode.COMMUNITY_REFRESH || event.getCode() == MyEventCode.REFRESH_HOME_COMMUNITY) {
            // The event must carry an Integer equal to tabIndex: with tabIndex 1, data 1 reloads
            // this tab, while data 0 or no data is ignored.
            if (event.getData() instanceof Integer && (int) event.getData() == tabIndex) {
                rvList.scrollToPosition(0);
                reload();
            }
        }
    }

    private void onSortType(int sort) {
        // The sort is stored before reload so page 1 and every later load-more use it.
        this.sort = sort;
        reload();
    }

    private void reload() {
        page = 1;
        getPresenter().loadCollections(page, sort);
    }

    private void openDetail(CollectionList item, boolean scroll) {
        // The comment button passes scroll true and a row tap passes false.
        ARouter.getInstance().build("/community/collection/detail").withInt("collection_id", item.getListId()).withBoolean("scroll", scroll).navigation();
    }

    private void onItemChildClick(View view, int position) {
        CollectionList item = adapter.getItem(position);
        if (view.getId() == R.id.tv_star) {
            // The star sends the request opposite to the item's current state; the row only
            // changes once onCollect or onCancelCollect reports back.
            if (item.isCollect()) getPresenter().uncollect(item.getListId(), position);
            else getPresenter().collect(item.getListId(), position);
        } else if (view.getId() == R.id.tv_share) {
            getPresenter().shareCollection(item.getListId(), position);
        } else if (view.getId() == R.id.tv_comment) {
            openDetail(item, true);
        }
    }

    /**
     * id is the list id used by delete, report and share, and position is the row the callbacks
     * update; isMaster is passed on to CollectionOptionDialog.
     */
    private void showOptionDialog(boolean isMaster, int top, int position, int id) {
        new XPopup.Builder(getActivity()).hasShadowBg(false).popupAnimation(PopupAnimation.NoAnimation)
                .asCustom(new CollectionOptionDialog(getActivity(), isMaster, new CollectionOptionDialog.OnOptionClickListener() {
                    @Override
                    public void onDelete() {
                        // Deletion needs confirmation: only the confirm button sends
                        // deleteCollection, and cancel does nothing.
                        DialogHelper.showCommonDialog(getActivity(), "确认删除书单？删除后无法恢复", "", "点错了", "删除", new CommonDialog.OnCommonListener() {
                            @Override
                            public void onConfirm() {
                                getPresenter().deleteCollection(id, position);
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                    }

                    @Override
                    public void onReport() {
                        // The reason chosen in ReportDialog is sent with the list id and the fixed
                        // arguments 3 and 1.
                        DialogHelper.show(getActivity(), new ReportDialog(getActivity(), type -> getPresenter().reportCollection(id, 3, 1, type)));
                    }

                    @Override
                    public void onShare() {
                        getPresenter().shareCollection(id, position);
                    }
                })).show();
    }

    @Override
    public void onResult(ArrayList<CollectionList> list) {
        stateView.hide();
        // Page 1 replaces the list; a later empty page rolls page back so the next load-more asks
        // for the same number again.
        if (page == 1) {
            adapter.setList(list);
            if (list.isEmpty()) stateView.showEmpty();
        } else if (list.isEmpty()) {
            page--;
        } else {
            adapter.addData(list);
        }
        // Fewer than 20 items is taken as the last page: 19 end load-more, 20 keep it armed.
        if (list.size() < 20) adapter.getLoadMoreModule().loadMoreEnd();
        else adapter.getLoadMoreModule().loadMoreComplete();
    }

    @Override
    public void onError(String message) {
        ToastUtils.showShort(message);
        // With nothing shown the error state covers the screen and page is left as it is.
        if (adapter.getData().isEmpty()) stateView.showError(new Exception(message));
        else {
            // page is rolled back only while a load-more is running, so an error arriving at
            // another time leaves it alone; loadMoreFail then lets load-more be retried.
            if (page > 1 && adapter.getLoadMoreModule().isLoading()) page--;
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void onCollect(int position, String id) {
        CollectionList item = adapter.getItem(position);
        item.addCollection();
        // Payload 0 asks for a partial rebind of that row, and the header count turns the data
        // index into an adapter position.
        adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount(), 0);
    }

    @Override
    public void onCancelCollect(int position, String id) {
        CollectionList item = adapter.getItem(position);
        item.cancelCollection();
        adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount(), 0);
    }

    @Override
    public void onShareSucc(int position) {
        adapter.getItem(position).addShare();
        adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount(), 0);
    }

    @Override
    public void onDelete(int position) {
        // removeAt takes the data index and notifies the removal itself.
        adapter.removeAt(position);
    }

    @Override
    public void onReportSucc() {
        ToastUtils.showShort("举报成功,系统将会核实处理");
    }

    @Override
    public void onReportError(Throwable throwable) {
        // The throwable is not shown; a fixed failure message is.
        ToastUtils.showShort("举报失败，请稍后再试");
    }
}
