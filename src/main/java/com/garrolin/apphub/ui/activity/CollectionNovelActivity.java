/*
 * Shows novel frames in a refreshable list with a header and lets the user narrow it by typing a
 * search term. On a tap it posts the chosen frame as an ATTACH_BOOK_COLLECTION event and closes.
 * initView builds the adapter and header, initData wires the callbacks, and initListener requests
 * the first shelf page; replies arrive through onResult and onError. The inherited mode field is
 * the page number, and together with searching and searchKeyword it decides whether paging
 * continues a search or the shelf.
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
import com.garrolin.apphub.ui.adapters.CollectionBookAdapter;
import com.garrolin.apphub.ui.contracts.BlogBookContract;
import com.garrolin.apphub.ui.controller.BlogBookPresenter;
import com.garrolin.libbase.base.activity.BasicPresenterActivity;
import com.garrolin.libbase.utils.event.MyEvent;
import com.garrolin.libbase.utils.event.MyEventCode;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefresh;
import com.garrolin.libservice.components.common.StateView;
import com.garrolin.libservice.server.bean.reading.NovelFrame;

import java.util.ArrayList;

@Route(path = "/community/collection/book")
public class CollectionNovelActivity extends BasicPresenterActivity<BlogBookPresenter> implements BlogBookContract.IView {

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
    @BindView(R2.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R2.id.iv_search)
    ImageView ivSearch;
    @BindView(R2.id.tv_cancel)
    TextView tvCancel;

    private BlogBookHeader blogHeader;

    private CollectionBookAdapter bookAdapter;

    /**
     * searchKeyword and searching must both be set for loadMore to page the search; otherwise it
     * pages the shelf.
     */
    private String searchKeyword;
    private boolean searching;

    /**
     * Sets searching before the request so any later loadMore keeps paging this search instead of
     * the shelf.
     */
    private void startSearch(int mode, String keyword) {
        searching = true;
        getPresenter().search(mode, keyword);
    }

    /**
     * Hands the tapped frame to any ATTACH_BOOK_COLLECTION listener, then closes this screen.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        NovelFrame collection = bookAdapter.getItem(position);
        EventPoster.post(new MyEvent<>(MyEventCode.ATTACH_BOOK_COLLECTION, collection));
        finish();
    }

    /**
     * Reacts only to the keyboard search action and ignores blank input. It always returns false,
     * so the editor's default handling still runs. mode is reset to 1 so the search starts at page
     * one.
     */
    private boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (TextUtils.isEmpty(etSearch.getEditableText().toString().trim()))
                return false;
            searchKeyword = etSearch.getEditableText().toString().trim();
            startSearch(mode = 1, searchKeyword);
            KeyboardUtils.hideSoftInput(this);
        }

        return false;
    }

    /**
     * Advances the page before asking for it. onResult and onError step mode back when that page
     * is empty or fails, so mode 3 becomes 4 and returns to 3 on an empty reply.
     */
    private void loadMore() {
        mode++;
        if (searching && !TextUtils.isEmpty(searchKeyword)) {
            getPresenter().search(mode, searchKeyword);
        } else {
            getPresenter().loadShell(mode);
        }
    }

    /**
     * Pull-to-refresh leaves search mode and reloads shelf page 1.
     */
    private void resetSearch(RefreshLayout refreshLayout) {
        etSearch.setText("");
        searchKeyword = "";
        mode = 1;
        getPresenter().loadShell(mode);
        searching = false;
    }

    @Override
    protected void initListener() {
        super.initListener();
        getPresenter().loadShell(mode);
    }

    /**
     * Uses bookAdapter and etSearch, so initView must have created the adapter and the views must
     * be bound before this runs.
     */
    @Override
    protected void initData() {
        super.initData();
        bookAdapter.setOnItemClickListener(this::onItemClick);
        etSearch.setOnEditorActionListener(this::onEditorAction);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Every edit restarts the search at page 1 with the trimmed text, so each keystroke
            // sends a request. Clearing the text hides the close icon and returns to shelf page 1.
            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString().trim())) {
                    ivClose.setVisibility(View.VISIBLE);
                    searchKeyword = etSearch.getEditableText().toString().trim();
                    startSearch(mode = 1, searchKeyword);
                    searching = true;
                } else {
                    ivClose.setVisibility(View.GONE);
                    searchKeyword = "";
                    mode = 1;
                    getPresenter().loadShell(mode);
                    searching = false;
                }
            }
        });
        bookAdapter.getLoadMoreModule().setOnLoadMoreListener(this::loadMore);
        mFreshView.setOnRefreshListener(this::resetSearch);
    }

    @Override
    protected void initView() {

        // One header instance is kept so onResult can remove it for search results and add the
        // same view back for shelf results.
        blogHeader = new BlogBookHeader(this);

        bookAdapter = new CollectionBookAdapter(this);

        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvList.setAdapter(bookAdapter);

        bookAdapter.addHeaderView(blogHeader);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.community_activity_collection_book;
    }

    /**
     * Cancel closes the screen; the close icon clears the search and reloads shelf page 1, as a
     * refresh does.
     */
    @OnClick({R2.id.tv_cancel, R2.id.iv_close})
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            finish();
        } else if (v.getId() == R.id.iv_close) {
            etSearch.setText("");
            searchKeyword = "";
            mode = 1;
            getPresenter().loadShell(mode);
            searching = false;
        }
    }

    @Override
    public void onError() {
        mFreshView.finishRefresh();
        if (mode != 1) {
            mode--;
            bookAdapter.hideFooter();
        }
    }

    @Override
    public void onResult(ArrayList<NovelFrame> list, boolean isSearch, String key) {
        mFreshView.finishRefresh();
        stateView.hide();
        // The header count checks keep the header from being removed or added twice, so it shows
        // only with shelf results.
        if (isSearch && bookAdapter.getHeaderLayoutCount() > 0) {
            bookAdapter.removeHeaderView(blogHeader);
        }
        if (!isSearch && bookAdapter.getHeaderLayoutCount() == 0) {
            bookAdapter.addHeaderView(blogHeader);
        }
        mFreshView.finishRefresh();

        // Page 1 replaces the list; an empty reply clears it and shows an empty message chosen by
        // isSearch.
        if (mode == 1) {
            if (list.isEmpty()) {
                bookAdapter.setList(new ArrayList<>());
                bookAdapter.setFooterVisible(true);
                String message = isSearch ? "未搜到相关内容，换个词试试吧" : "书架竟然是空空的~";
                stateView.showEmptyMessage(message);
            } else {
                bookAdapter.setList(list);
                // Fewer than 15 items is taken as the last page and hides the load-more footer, as
                // with 9 items. 15 or more resets the footer so another page can load.
                if (list.size() < 15) {
                    bookAdapter.hideFooter();
                } else {
                    bookAdapter.resetState();
                }
            }
        } else {
            // Later pages are appended. An empty one hides the footer and steps mode back so that
            // page can be requested again.
            if (list.isEmpty()) {
                mode--;
                bookAdapter.hideFooter();
            } else {
                bookAdapter.addData(list);
                if (list.size() < 15) {
                    bookAdapter.hideFooter();
                } else {
                    bookAdapter.resetState();
                }
            }
        }
    }
}
