/*
 * Lets the user choose a book from a paged shelf listing or from a paged keyword search, then
 * reports the choice as an ATTACH_BOOK event and closes. Typing, the keyboard search action, the
 * clear icon, pull-to-refresh and load-more all call the presenter's loadShell or search. Each
 * call uses mode as the page number, and searching plus keyword record which source is active. The
 * presenter answers through onResult or onError, which replace the list for page 1 and append for
 * later pages. initData relies on the adapter created in initView, so initView has to have run
 * first.
 */
package com.garrolin.apphub.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrolin.libbase.utils.event.EventPoster;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.garrolin.apphub.R;
import com.garrolin.apphub.R2;
import com.garrolin.apphub.components.headers.BlogBookHeader;
import com.garrolin.apphub.ui.adapters.BlogBookAdapter;
import com.garrolin.apphub.ui.contracts.BlogBookContract;
import com.garrolin.apphub.ui.controller.BlogBookPresenter;
import com.garrolin.libbase.base.activity.BasicPresenterActivity;
import com.garrolin.libbase.utils.event.MyEvent;
import com.garrolin.libbase.utils.event.MyEventCode;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefresh;
import com.garrolin.libservice.components.common.StateView;
import com.garrolin.libservice.server.bean.reading.NovelFrame;
import com.garrolin.libservice.server.bean.reading.TagItem;

import java.util.ArrayList;

/**
 * Lets the user pick a book from the shelf or from a search and posts it as a tag.
 */
@Route(path = "/community/blog/book")
public class PostNovelActivity extends BasicPresenterActivity<BlogBookPresenter> implements BlogBookContract.IView {
    @BindView(R2.id.tv_cancel)
    TextView tvCancel;
    @BindView(R2.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R2.id.tv_shell)
    TextView tvShell;
    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.mFreshView)
    MyRefresh mFreshView;
    @BindView(R2.id.et_search)
    EditText etSearch;
    @BindView(R2.id.iv_close)
    ImageView ivClose;
    @BindView(R2.id.stateView)
    StateView stateView;
    @BindView(R2.id.iv_search)
    ImageView ivSearch;
    private BlogBookHeader header;
    private BlogBookAdapter adapter;

    private String keyword;//搜索关键字
    private boolean searching;//搜索中

    /**
     * Marks the search as active before asking for the page, so a later load-more keeps paging the
     * search rather than the shelf.
     */
    private void startSearch(int page, String keyword) {
        searching = true;
        getPresenter().search(page, keyword);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped row's book becomes a TagItem built from its id as a string, its name and "1".
        // The screen closes right after posting, so one book is attached per visit.
        NovelFrame book = this.adapter.getItem(position);
        EventPoster.post(new MyEvent<TagItem>(MyEventCode.ATTACH_BOOK, new TagItem(String.valueOf(book.getBookId()), book.getBookName(), "1")));
        finish();
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is handled, and blank or space-only input is ignored.
        // Returning false leaves the event unconsumed.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (TextUtils.isEmpty(etSearch.getEditableText().toString().trim())) {
                return false;
            }
            keyword = etSearch.getEditableText().toString().trim();
            mode = 1;
            startSearch(mode, keyword);
            KeyboardUtils.hideSoftInput(PostNovelActivity.this);
        }
        return false;
    }

    private void onLoadMore() {
        // Advances the page before choosing a source. The search continues only while searching is
        // set and a keyword remains; otherwise the shelf is paged. For example, after page 2 of a
        // search, this asks for page 3 of that search.
        mode++;
        if (searching && !TextUtils.isEmpty(keyword))
            getPresenter().search(mode, keyword);
        else
            getPresenter().loadShell(mode);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // setText("") also triggers the text watcher's empty branch, which resets the same state
        // and reloads the shelf.
        etSearch.setText("");
        keyword = "";
        mode = 1;
        getPresenter().loadShell(mode);
        searching = false;
    }

    @Override
    protected void initListener() {
        super.initListener();
        getPresenter().loadShell(mode);
    }

    @Override
    protected void initData() {
        super.initData();
        adapter.setOnItemClickListener((adapter1, view, position) -> onItemClick(adapter1, view, position));
        etSearch.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field, or leaving only spaces, returns to the shelf from page 1. Any
                // other text restarts the search at page 1 on every edit.
                if (TextUtils.isEmpty(s.toString().trim()) || s.toString().length() <= 0) {
                    ivClose.setVisibility(View.GONE);
                    keyword = "";
                    mode = 1;
                    getPresenter().loadShell(mode);
                    searching = false;
                } else {
                    ivClose.setVisibility(View.VISIBLE);
                    keyword = etSearch.getEditableText().toString().trim();
                    mode = 1;
                    startSearch(mode, keyword);
                    searching = true;
                }
            }
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> onLoadMore());
        mFreshView.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
    }

    @Override
    protected void initView() {
        // The header is added here. onResult removes it when has is true and restores it when has
        // is false.
        header = new BlogBookHeader(this);
        adapter = new BlogBookAdapter(this);
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvList.setAdapter(adapter);
        adapter.addHeaderView(header);
    }

    @OnClick({R2.id.tv_cancel, R2.id.iv_close})
    public void onClick(View view) {
        int id = view.getId();
        // Both ids reach this method through the binding. Cancel closes without posting, and close
        // clears the query and returns to shelf page 1.
        if (id == R.id.tv_cancel) {
            finish();
        } else if (id == R.id.iv_close) {
            etSearch.setText("");
            keyword = "";
            mode = 1;
            getPresenter().loadShell(mode);
            searching = false;
        }
    }

    @Override
    public void onError() {
        mFreshView.finishRefresh();
        // A failed later page hides the footer, while a failed first page only ends the refresh.
        if (mode != 1) adapter.hideFooter();
    }

    @Override
    public void onResult(ArrayList<NovelFrame> list, boolean has, String keyword) {
        mFreshView.finishRefresh();
        stateView.hide();
        // The header count checks keep the header from being removed twice or added twice across
        // results.
        if (has && adapter.getHeaderLayoutCount() > 0)
            adapter.removeHeaderView(header);
        if (!has && adapter.getHeaderLayoutCount() == 0)
            adapter.addHeaderView(header);
        adapter.setKeyword(keyword);
        mFreshView.finishRefresh();
        if (mode == 1) {
            if (list.isEmpty()) {
                adapter.setList(new ArrayList<>());
                adapter.setFooterVisible(true);
                // An empty first page clears the list and shows the state view message: the search
                // message when has is true, the shelf message otherwise.
                stateView.showEmptyMessage(has ? "未搜到相关内容，换个词试试吧" : "书架竟然是空空的~");
            } else {
                adapter.setList(list);
                // A page of fewer than 15 items is taken as the last, so the footer is hidden.
                // With 15 items the load-more state is reset so another page can be requested. For
                // example, pages of 15 and then 7 items load two pages and stop.
                if (list.size() < 15) adapter.hideFooter();
                else adapter.resetState();
            }
        } else {
            if (list.isEmpty()) {
                // An empty later page undoes the increment from onLoadMore, so mode stays at the
                // last page that held data. For example, an empty page 4 leaves mode at 3.
                mode--;
                adapter.hideFooter();
            } else {
                adapter.addData(list);
                if (list.size() < 15) adapter.hideFooter();
                else adapter.resetState();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.community_activity_blog_book;
    }
}
