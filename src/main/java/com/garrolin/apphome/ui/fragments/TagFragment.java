/*
 * Lists the tags of one book type a page at a time. The four type tabs map by position onto
 * BOOK_TYPES; selectType keeps bookType and the tab highlights in step, and loadTags records the
 * requested page in currentPage before asking the presenter. Results come back through onTags,
 * which replaces or appends rows and decides whether load-more stays on, or through onTagsError,
 * which rolls currentPage back when a later page fails. Pull-to-refresh, a StateView retry and a
 * tab switch all restart from page 1, and a tapped tag opens its detail page.
 */
package com.garrolin.apphome.ui.fragments;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.garrolin.apphome.ui.adapters.TagAdapter;
import com.garrolin.apphome.ui.contracts.TagContracts;
import com.garrolin.apphome.ui.controller.TagPresenter;
import com.garrolin.libbase.base.fragment.BasePresenterFragment;
import com.garrolin.libbase.utils.event.EventPoster;
import com.garrolin.libbase.utils.event.MyEvent;
import com.garrolin.libbase.utils.event.MyEventCode;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefresh;
import com.garrolin.libservice.components.common.StateView;
import com.garrolin.libservice.server.bean.reading.TagItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged tag list of one book type (tabs novel/girl/manga/listen, bookType "1"/"4"/"2"/"3"). A
 * tab switch posts event 103 with the new bookType for the type browser.
 */
@Route(path = "/home/fragment/tag")
public class TagFragment extends BasePresenterFragment<TagPresenter> implements TagContracts.IView {
    static final String[] BOOK_TYPES = {"1", "4", "2", "3"};

    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.stateView)
    StateView stateView;
    @BindView(R2.id.mFreshView)
    MyRefresh mFreshView;
    @BindViews({R2.id.tv_novel, R2.id.tv_girl, R2.id.tv_manga, R2.id.tv_listen})
    List<TextView> mTypes;
    @Autowired(name = "bookType")
    String bookType;

    private TagAdapter tagAdapter;
    /**
     * The last page requested, not the last page received; onTagsError steps it back when a later
     * page fails.
     */
    private int currentPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment_tag;
    }

    @Override
    protected void initView() {
        tagAdapter = new TagAdapter(getActivity());
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setAdapter(tagAdapter);
        // A missing or empty route argument falls back to "1"; selectType also writes bookType, so
        // loadTags has a number to parse.
        selectType(TextUtils.isEmpty(bookType) ? "1" : bookType);
    }

    @Override
    protected void initData() {
        super.initData();
        loadTags(1);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Load-more asks for the page after currentPage; for example, with page 2 shown, the next
        // request is page 3.
        tagAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadTags(currentPage + 1));
        tagAdapter.setOnItemClickListener(this::onTagClick);
        mFreshView.setOnRefreshListener(this::onRefresh);
        stateView.setOnStateListener(() -> loadTags(1));
    }

    @OnClick({R2.id.tv_novel, R2.id.tv_girl, R2.id.tv_manga, R2.id.tv_listen})
    void onClick(View v) {
        int index = mTypes.indexOf(v);
        // indexOf gives -1 for a view outside the list. Tapping the tab that is already selected
        // does nothing: no event and no reload.
        if (index < 0 || TextUtils.equals(BOOK_TYPES[index], bookType)) return;
        selectType(BOOK_TYPES[index]);
        // This is posted after selectType, so the event carries the new bookType.
        EventPoster.post(new MyEvent<>(MyEventCode.SYNC_TYPE_SORT, bookType));
        loadTags(1);
    }

    private void selectType(String type) {
        bookType = type;
        for (int i = 0; i < mTypes.size(); i++) {
            mTypes.get(i).setSelected(TextUtils.equals(BOOK_TYPES[i], type));
        }
    }

    private void loadTags(int page) {
        currentPage = page;
        // bookType must be numeric; any other value makes parseInt throw NumberFormatException.
        getPresenter().loadTags(Integer.parseInt(bookType), page);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadTags(1);
    }

    private void onTagClick(BaseQuickAdapter adapter, View view, int position) {
        TagItem item = tagAdapter.getItem(position);
        ARouter.getInstance().build("/community/tag/detail")
                .withString("book_type", bookType)
                .withString("tagId", item.getTagId())
                .withString("tagName", item.getTagName())
                .navigation();
    }

    @Override
    public void onTags(ArrayList<TagItem> list, int page) {
        mFreshView.finishIfRefreshing();
        stateView.hide();
        // A page of 20 keeps load-more on; a shorter one is the last.
        if (page == 1) {
            // Page 1 replaces the rows, so a refresh or tab switch drops the previous type's tags.
            tagAdapter.setList(list);
            if (list.isEmpty()) stateView.showEmpty();
        } else {
            tagAdapter.addData(list);
        }
        if (list.size() < 20) {
            tagAdapter.hideFooter();
        } else {
            tagAdapter.resetState();
        }
    }

    @Override
    public void onTagsError(Throwable error) {
        mFreshView.finishIfRefreshing();
        if (currentPage == 1) {
            tagAdapter.setList(new ArrayList<>());
            stateView.showError(error);
        } else {
            // For example, if page 3 fails, currentPage returns to 2, so the next load-more asks
            // for page 3 again; the rows already shown stay.
            currentPage--;
            tagAdapter.hideFooter();
        }
    }
}
