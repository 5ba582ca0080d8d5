/*
 * Shows a paged list of works for one tag, with a sort header above the list. The tag id, name and
 * book type come from router arguments. initView builds the adapter and header, and initListener
 * attaches to them, so it needs initView to have run first. Every load goes through loadTagNovels
 * with the shared page counter: it is raised before a next-page request and lowered again when
 * that page fails or comes back empty. onNovelResult reads page to choose between replacing and
 * appending.
 */
package com.garrolin.apphub.ui.fragments;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrolin.apphub.R;
import com.garrolin.apphub.R2;
import com.garrolin.apphub.components.headers.TagNovelHeader;
import com.garrolin.apphub.ui.adapters.WorksAdapter;
import com.garrolin.apphub.ui.contracts.TagNovelContract;
import com.garrolin.apphub.ui.controller.TagNovelPresenter;
import com.garrolin.libbase.base.fragment.BasePresenterFragment;
import com.garrolin.libbase.utils.event.MyEvent;
import com.garrolin.libbase.utils.event.MyEventCode;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.components.common.StateView;
import com.garrolin.libservice.server.bean.reading.NovelFrame;

import java.util.ArrayList;

@Route(path = "/community/tag/novel")
public class TagNovelFragment extends BasePresenterFragment<TagNovelPresenter> implements TagNovelContract.IView {
    @Autowired(name = "tagId")
    String tagId;
    @Autowired(name = "tagName")
    String tagName;
    @Autowired(name = "book_type")
    String bookType;
    @BindView(R2.id.rvList)
    MyRecyclerView rvList;
    @BindView(R2.id.stateView)
    StateView stateView;
    /**
     * One-based number of the last page requested.
     */
    private int page = 1;
    private WorksAdapter adapter;
    private TagNovelHeader header;

    @Override
    protected int getLayoutId() {
        return R.layout.community_fragment_tag_novel;
    }

    @Override
    protected void initData() {
        super.initData();
        getPresenter().loadTagNovels(tagId, page, bookType);
    }

    @Override
    protected void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::loadNextPage);
        header.setOnTagNovelSortListener(this::onSortChanged);
    }

    @Override
    protected void initView() {
        adapter = new WorksAdapter(getActivity());
        rvList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(adapter);
        header = new TagNovelHeader(getActivity(), bookType);
        adapter.addHeaderView(header);
    }

    @Override
    protected void onEvent(MyEvent event) {
        switch (event.getCode()) {
            case MyEventCode.TAG_BOOK_REFRESH:
                page = 1;
                getPresenter().loadTagNovels(tagId, page, bookType);
                break;
        }
    }

    @Override
    public void onNovelResult(ArrayList<NovelFrame> novelFrames) {
        stateView.hide();
        // Page 1 replaces the list. A batch of fewer than 15 items counts as the last page and
        // hides the footer, while a full batch resets load-more so scrolling can ask for more: 15,
        // 15, then 4 items loads pages 1 to 3 and stops.
        if (page == 1) {
            if (novelFrames.isEmpty()) {
                // An empty first page clears the list and shows the empty state.
                adapter.setList(new ArrayList<>());
                adapter.setFooterVisible(true);
                stateView.showEmpty();
            } else {
                adapter.setList(novelFrames);
                if (novelFrames.size() < 15) {
                    adapter.hideFooter();
                } else {
                    adapter.resetState();
                }
            }
        } else {
            if (novelFrames.isEmpty()) {
                // An empty later page means the previous page was the last, so page steps back:
                // page 3 returned empty leaves page at 2.
                page--;
                adapter.hideFooter();
            } else {
                adapter.addData(novelFrames);
                if (novelFrames.size() < 15) {
                    adapter.hideFooter();
                } else {
                    adapter.resetState();
                }
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // A failure on the first page shows the error screen. A failure on a later page steps page
        // back and hides the footer.
        if (page == 1) {
            stateView.showError(e);
        } else {
            page--;
            adapter.hideFooter();
        }
    }

    private void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        NovelFrame item = this.adapter.getItem(position);
        if (item != null) {
            // Manga items open the manga detail route and others the novel route; both pass the
            // book id as a string, a fixed origin label and the tag name.
            ARouter.getInstance().build(item.isManga() ? "/read/manga/detail" : "/read/novel")
                    .withString("novel_id", String.valueOf(this.adapter.getItem(position).getBookId()))
                    .withString("page_from", "标签页")
                    .withString("title_from", tagName)
                    .navigation();
        }
    }

    private void onSortChanged(String sort) {
        // The chosen sort replaces bookType, so later next-page loads and refresh events use it,
        // and the list restarts from page 1.
        this.bookType = sort;
        page = 1;
        getPresenter().loadTagNovels(tagId, page, bookType);

    }

    private void loadNextPage() {
        // page is raised before the request; onNovelResult or onError lowers it again if this page
        // yields nothing.
        page++;
        getPresenter().loadTagNovels(tagId, page, bookType);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }
}
