/*
 * Shows a paged, filterable book list in one RecyclerView: a RepoHeader holding the filter options
 * sits above the items, and a pinned bar with the current filter label appears once that header
 * scrolls away. Route arguments seed the filters, and initListener asks the presenter for two
 * parameter groups that come back through onParams. Each filter change, pull-to-refresh or
 * load-more calls loadRepo with the same eight filter fields plus currentPage. onRepo and
 * onRepoError then replace or extend the list and set the load-more state, and tapping an item
 * routes to a manga or novel detail page.
 */
package com.garrolin.apphome.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.garrolin.apphome.R;
import com.garrolin.apphome.R2;
import com.garrolin.apphome.components.headers.RepoHeader;
import com.garrolin.apphome.server.bean.RepoParamItem;
import com.garrolin.apphome.ui.adapters.RepoAdapter;
import com.garrolin.apphome.ui.contracts.RepoContracts;
import com.garrolin.apphome.ui.controller.RepoPresenter;
import com.garrolin.libbase.base.activity.BasicPresenterActivity;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefresh;
import com.garrolin.libservice.components.common.BarView;
import com.garrolin.libservice.server.bean.reading.NovelFrame;

import java.util.ArrayList;

/**
 * HomeTypesActivity's right button opens this path with book_type.
 */
@Route(path = "/home/repo")
public class HomeRepoActivity extends BasicPresenterActivity<RepoPresenter> implements RepoContracts.IView {

    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.mFreshView)
    MyRefresh mFreshView;
    @BindView(R2.id.tv_params)
    TextView tvParams;
    @BindView(R2.id.rl_params)
    RelativeLayout rlParams;
    @BindView(R2.id.barView)
    BarView barView;
    @BindView(R2.id.iv_search)
    ImageView ivSearch;
    private LinearLayoutManager linearLayoutManager;
    private RepoHeader repoHeader;
    private RepoAdapter repoAdapter;
    /**
     * Page last requested from the presenter. onRepo reads it to decide between replacing and
     * appending, so it must be set before each loadRepo call and stepped back when a later page
     * yields nothing or fails.
     */
    private int currentPage = 1;

    @Autowired(name = "type")
    String type;
    @Autowired(name = "type_name")
    String typeName;
    @Autowired(name = "word")
    String word;
    @Autowired(name = "state")
    String state;
    @Autowired(name = "free")
    String free;
    @Autowired(name = "rank")
    String rank;
    @Autowired(name = "isMember")
    boolean isMember;
    /**
     * Stays "1" when the route carries no book_type.
     */
    @Autowired(name = "book_type")
    String bookType = "1";
    /**
     * Not a route argument. It only gets a value from the header's filter callback through
     * applyParams, and is null until then.
     */
    String categoryId;
    private String startWord, endWord;

    /**
     * Both bound views share this handler, so it branches on the view id.
     */
    @OnClick({R2.id.tv_params, R2.id.iv_search})
    public void onClick(View view) {
        int id = view.getId();
        // Tapping the pinned label jumps back to the top, where the header with the full filters
        // is visible again, and hides the label at once instead of waiting for the scroll
        // listener.
        if(id == R.id.tv_params) {
            ((LinearLayoutManager) rvList.getLayoutManager()).scrollToPositionWithOffset(0, 0);
            rlParams.setVisibility(View.GONE);
        }else if (id == R.id.iv_search) {
            ARouter.getInstance().build("/home/search").withString("from", "书库").navigation();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_activity_label;
    }

    @Override
    protected void initCommon() {
        super.initCommon();

    }

    @Override
    protected void initData() {
        super.initData();
        // repoAdapter is built in initView, so these hookups rely on initView having run before
        // initData.
        mFreshView.setOnRefreshListener(this::refreshRepo);
        repoAdapter.setOnItemClickListener(this::openBookDetail);
        repoAdapter.getLoadMoreModule().setOnLoadMoreListener(this::loadNextPage);
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Show the pinned params bar only once the header has scrolled away
                if (linearLayoutManager.findFirstVisibleItemPosition() != 0) {
                    if(rlParams.getVisibility() == View.GONE) {
                        rlParams.setVisibility(View.VISIBLE);
                    }
                }else {
                    if(rlParams.getVisibility() == View.VISIBLE) {
                        rlParams.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The two parameter groups are requested separately; onParams receives a type string and
        // treats "1" specially.
        getPresenter().loadParams("1");
        getPresenter().loadParams("4");
    }

    @Override
    protected void initView() {
        // A member launch overrides any free route value with "2" before the header is built from
        // it.
        if (isMember) {
            free = "2";
        }
        // The header gets the starting filters and two callbacks. The first receives the full
        // filter set whenever the user changes it and is routed to applyParams. The second
        // receives a label string for the pinned bar.
        repoHeader = new RepoHeader(this, bookType, type, word, state, free, rank,
                (bookType, type, categoryId, startWord, endWord, state, free, rank) -> {
                    applyParams(bookType, type, categoryId, startWord, endWord, state, free, rank);
                }, param -> {
            setParamsLabel(param);
        });
        repoAdapter = new RepoAdapter(this);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(linearLayoutManager);
        rvList.setAdapter(repoAdapter);
        // As the adapter's header, RepoHeader sits at position 0, which the scroll listener's
        // findFirstVisibleItemPosition check depends on.
        repoAdapter.addHeaderView(repoHeader);
    }

    private void refreshRepo(RefreshLayout refreshLayout) {
        // A refresh always restarts at page 1.
        currentPage = 1;
        getPresenter().loadRepo(bookType, type, categoryId, startWord, endWord, state, free, rank, currentPage);
    }

    /**
     * Advances before the call so onRepo sees the page it is answering. onRepo or onRepoError
     * steps it back if that page is empty or fails.
     */
    private void loadNextPage(){
        currentPage++;
        getPresenter().loadRepo(bookType, type, categoryId, startWord, endWord, state, free, rank, currentPage);
    }

    private void openBookDetail(BaseQuickAdapter adapter, View view, int position) {
        // Manga items open /read/manga/detail and other items /read/novel, each with the book id
        // as a string and the current type as title_from.
        ARouter.getInstance().build(repoAdapter.getItem(position).isManga() ? "/read/manga/detail" : "/read/novel")
                .withString("novel_id", repoAdapter.getItem(position).getBookId() + "").withString("page_from", "书库")
                .withString("title_from", type).navigation();
    }

    private void setParamsLabel(String label) {
        this.tvParams.setText(label);
    }

    /**
     * Takes every filter from the header, including categoryId and the word range that only this
     * path sets, then reloads from page 1 so the new result replaces the old list.
     */
    private void applyParams(String bookType, String type, String categoryId, String startWord, String endWord, String state, String free, String rank) {
        this.bookType = bookType;
        this.type = type;
        this.categoryId = categoryId;
        this.startWord = startWord;
        this.endWord = endWord;
        this.state = state;
        this.free = free;
        this.rank = rank;

        currentPage = 1;
        getPresenter().loadRepo(bookType, type, categoryId, startWord, endWord, state, free, rank, currentPage);
    }

    @Override
    public void onRepo(ArrayList<NovelFrame> novelFrames) {
        // The refresh spinner and the header's loading state are cleared for any result, whether
        // it came from refresh, a filter change or load-more.
        mFreshView.finishRefresh();
        repoHeader.hideState();
        // Page 1 replaces the list and later pages append. 15 is the split: a 12-item page ends
        // load-more, a 15-item page completes it.
        if (currentPage == 1) {
            // An empty first page clears the list, stops load-more and lets the header show its
            // empty state.
            if (novelFrames.isEmpty()) {
                repoAdapter.setList(new ArrayList<>());
                repoAdapter.getLoadMoreModule().loadMoreEnd();
                repoHeader.showEmpty();
            } else {
                repoAdapter.setList(novelFrames);
                if (novelFrames.size() < 15) {
                    repoAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    repoAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        } else {
            if (novelFrames.isEmpty()) {
                // Stepping back keeps currentPage at the last page that had data; for example, an
                // empty page 3 leaves it at 2.
                currentPage--;
                repoAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                repoAdapter.addData(novelFrames);
                if (novelFrames.size() < 15) {
                    repoAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    repoAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        }
    }

    @Override
    public void onRepoError(Throwable e) {
        // Clears the same loading indicators as onRepo before showing the error message as a
        // toast.
        mFreshView.finishRefresh();
        ToastUtils.showLong(e.getMessage());
        repoHeader.hideState();
        // The header's error state is used only when the adapter's data list is empty. Otherwise
        // the items already shown stay.
        if (repoAdapter.getData().isEmpty()) {
            if(repoHeader != null)
                repoHeader.showError(e);
        }else if (currentPage > 1) {
            // A failed later page is asked for again by the next load-more.
            currentPage--;
            repoAdapter.getLoadMoreModule().loadMoreFail();
        }else
            repoAdapter.getLoadMoreModule().loadMoreEnd();
    }

    @Override
    public void onParams(ArrayList<RepoParamItem> data, String type) {
        if (repoHeader != null) {
            repoHeader.addParams(data, type);
        }
        // Pushes the type selection into the header once parameters arrive. A non-empty bookType
        // is passed on as it is, while an empty one becomes "1" only when the "1" group arrives.
        // For example, bookType "" with the "4" group leaves the header's type untouched.
        if(TextUtils.isEmpty(bookType)) {
            if (TextUtils.equals(type, "1")) {
                this.bookType = "1";
                repoHeader.setTypeParam(this.bookType);
            }
        }else
            repoHeader.setTypeParam(this.bookType);
    }

    @Override
    public void onParamsError(Throwable e) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the analytics page "Repo" started in onResume, so each visible stretch is counted
        // as one page view.
        MobclickAgent.onPageEnd("Repo");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("Repo");
    }
}
