/*
 * Shows the categories of one book type in a four-column grid. The tabs reuse
 * TagFragment.BOOK_TYPES by position; selectType keeps bookType and the highlights in step. Every
 * load asks the presenter for the whole category list of bookType, with no paging. Results come
 * back through onParams or onParamError, which end any pull-to-refresh and set the grid and the
 * StateView. A tapped category opens the book library route with its id, its name and the current
 * bookType.
 */
package com.garrolin.apphome.ui.fragments;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.garrolin.apphome.R;
import com.garrolin.apphome.R2;
import com.garrolin.apphome.ui.adapters.TypeGridAdapter;
import com.garrolin.apphome.ui.contracts.TypeContracts;
import com.garrolin.apphome.ui.controller.TypePresenter;
import com.garrolin.libbase.base.fragment.BasePresenterFragment;
import com.garrolin.libbase.utils.event.EventPoster;
import com.garrolin.libbase.utils.event.MyEvent;
import com.garrolin.libbase.utils.event.MyEventCode;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefresh;
import com.garrolin.libservice.components.common.StateView;
import com.garrolin.libservice.server.bean.main.SortParams;

import java.util.ArrayList;
import java.util.List;

/**
 * Category grid of one book type (tabs novel/girl/manga/listen, as TagFragment). A category
 * opens the book library filtered by it.
 */
@Route(path = "/home/fragment/type")
public class TypeFragment extends BasePresenterFragment<TypePresenter> implements TypeContracts.IView {
    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.stateView)
    StateView stateView;
    @BindView(R2.id.mFreshView)
    MyRefresh mFreshView;
    @BindView(R2.id.tv_manga)
    TextView tvManga;
    @BindViews({R2.id.tv_novel, R2.id.tv_girl, R2.id.tv_manga, R2.id.tv_listen})
    List<TextView> mTypes;
    @Autowired(name = "bookType")
    String bookType;

    private TypeGridAdapter gridAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment_type;
    }

    @Override
    protected void initView() {
        gridAdapter = new TypeGridAdapter(getActivity());
        rvList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvList.setAdapter(gridAdapter);
        // An empty or missing route argument falls back to type "1", the first tab.
        selectType(TextUtils.isEmpty(bookType) ? "1" : bookType);
    }

    @Override
    protected void initData() {
        super.initData();
        // bookType is passed as the string itself; TagFragment parses it to an int instead.
        getPresenter().loadParams(bookType);
    }

    @Override
    protected void initListener() {
        super.initListener();
        gridAdapter.setOnItemClickListener(this::onTypeClick);
        mFreshView.setOnRefreshListener(this::onRefresh);
        stateView.setOnStateListener(() -> getPresenter().loadParams(bookType));
    }

    @OnClick({R2.id.tv_novel, R2.id.tv_girl, R2.id.tv_manga, R2.id.tv_listen})
    void onClick(View v) {
        int index = mTypes.indexOf(v);
        // A view not in mTypes gives -1. The tab that is already selected is ignored, so there is
        // no event and no reload.
        if (index < 0 || TextUtils.equals(TagFragment.BOOK_TYPES[index], bookType)) return;
        selectType(TagFragment.BOOK_TYPES[index]);
        // This is sent after selectType updates bookType, so it carries the newly chosen type.
        EventPoster.post(new MyEvent<>(MyEventCode.SYNC_TYPE_SORT, bookType));
        getPresenter().loadParams(bookType);
    }

    private void selectType(String type) {
        bookType = type;
        for (int i = 0; i < mTypes.size(); i++) {
            mTypes.get(i).setSelected(TextUtils.equals(TagFragment.BOOK_TYPES[i], type));
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        getPresenter().loadParams(bookType);
    }

    private void onTypeClick(BaseQuickAdapter adapter, View view, int position) {
        SortParams item = gridAdapter.getItem(position);
        ARouter.getInstance().build("/home/repo")
                .withString("type", item.getClassifyId())
                .withString("type_name", item.getClassifyName())
                .withString("book_type", bookType)
                .navigation();
    }

    @Override
    public void onParams(ArrayList<SortParams> list) {
        mFreshView.finishIfRefreshing();
        stateView.hide();
        // setList replaces the whole grid on every successful load, whether it came from a
        // refresh, a retry or a tab switch.
        gridAdapter.setList(list);
        if (list.isEmpty()) stateView.showEmpty();
    }

    @Override
    public void onParamError(Throwable e) {
        mFreshView.finishIfRefreshing();
        // This clears the grid even when a refresh fails, so the error view replaces the old
        // categories; its retry reloads the same bookType.
        gridAdapter.setList(new ArrayList<>());
        stateView.showError(e);
    }
}
