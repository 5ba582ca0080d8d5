/*
 * A pull-to-refresh list that joins a BasicRefreshLayout, a RecyclerView and a BaseAdapter, and
 * shows an ErrorView as the adapter header when loading fails. onPreInit inflates the layout and
 * binds mRecyclerView. setAdapter attaches the adapter, connects load-more to dispatchLoadMore
 * when enabled, and replays the current state. A pull goes from onRefresh to dispatchRefresh,
 * which marks loading if idle, hides the header and notifies the OnRefreshListener. State changes
 * reach onStateChanged, which clears the header on success and installs the error view on failure.
 * loadMoreEnabled is kept even without an adapter, so setAdapter can apply it later.
 */
package com.garrolin.libbase.widget.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.garrolin.libbase.R;
import com.garrolin.libbase.R2;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libbase.widget.refresh.BasicRefreshLayout;

public class RefreshRecyclerView extends BasicRefreshLayout {

    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Starts true, so an adapter set before any setEnableLoadMore call has load-more connected.
     */
    private boolean loadMoreEnabled = true;
    private OnRefreshListener refreshListener;
    private BaseAdapter<?, ?> adapter;
    private ErrorView errorView;

    public RefreshRecyclerView(Context context) {
        super(context);
    }

    public RefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 加载更多item
     */
    private void dispatchLoadMore() {
        if (refreshListener != null) {
            refreshListener.onLoadMore();
        }
    }

    /**
     * 刷新
     */
    private void dispatchRefresh() {
        // Only an idle layout moves to loading; any other current state is left as it is.
        if (isIdle()) {
            updateState(STATE_LOADING);
        }
        if (adapter != null) {
            adapter.setHeaderVisible(false);
        }
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    private View getFailView() {
        // Created on first failure and reused, so text set through showErrorView stays on the same
        // instance.
        if (errorView == null) {
            errorView = new ErrorView(getContext());
        }
        return errorView;
    }

    @Override
    public void onFinishRefreshed(boolean isSuccessful) {
        if (adapter != null) {
            boolean isLoaded = adapter.isLoaded();
            adapter.setHeaderVisible(loadMoreEnabled);
            if (isLoaded) {
                adapter.setFooterVisible(adapter.isFooterVisible());
            }
        }
    }

    @Override
    protected void onStateChanged(int status) {
        switch (status) {
            case STATE_SUCCESS:
                if (adapter != null) {
                    adapter.clearHeader();
                }
                break;
            case STATE_FAILURE:
                if (adapter != null) {
                    // On failure the error view becomes the adapter header, which
                    // setHeaderWithEmptyEnable lets show even when the list is empty.
                    adapter.setHeaderView(getFailView());
                }
                break;
        }
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        if (adapter != null) {
            if (enabled) {
                // Swaps the load-more listener on the current adapter. The flag below is stored in
                // both cases, for adapters set later.
                adapter.getLoadMoreModule().setOnLoadMoreListener(this::dispatchLoadMore);
            } else {
                adapter.getLoadMoreModule().setOnLoadMoreListener(null);
            }
            adapter.setHeaderVisible(enabled);
        }
        this.loadMoreEnabled = enabled;
        return this;
    }

    public void setErrorMessage(String error) {
        // Icon -1 skips setTextDrawable, so any icon already shown stays.
        showErrorWithIconPadding(error, -1, 0);
    }

    /**
     * @param tips 提醒
     * @param icon icon
     */
    public void showErrorWithIcon(String tips, @DrawableRes int icon) {
        // Uses a fixed 20 dp gap between the icon and the text.
        showErrorWithIconPadding(tips, icon, SizeUtils.dp2px(20));
    }

    /**
     * @param tips    提醒
     * @param icon    icon
     * @param padding padding
     */
    public void showErrorWithIconPadding(String tips, @DrawableRes int icon, int padding) {
        showErrorView(tips, icon, padding, null, null);
    }

    /**
     * @param tips    提醒
     * @param icon    icon
     * @param padding padding
     * @param btnText 按钮文字
     * @param listener listener
     */
    public void showErrorView(String tips, @DrawableRes int icon, int padding, String btnText, View.OnClickListener listener) {
        // errorView exists only after a failure state has been shown with an adapter set; before
        // that these calls do nothing.
        if (errorView == null) {
            return;
        }
        errorView.setText(tips);
        if (icon != -1) {
            errorView.setTextDrawable(icon, padding);
        }
        errorView.setActionButton(btnText, listener);
    }


    @Override
    protected void onPreInit() {
        // Binds mRecyclerView, which setAdapter and the RecyclerView pass-through methods below
        // rely on.
        inflate(getContext(), R.layout.widget_refresh_recyclerview, this);
        ButterKnife.bind(this);
    }

    public void setAdapter(@NonNull BaseAdapter<?, ?> adapter) {
        // Detaches the previous adapter's listener so it no longer calls dispatchLoadMore.
        if (this.adapter != null) {
            this.adapter.getLoadMoreModule().setOnLoadMoreListener(null);
        }
        if (loadMoreEnabled) {
            adapter.getLoadMoreModule().setOnLoadMoreListener(this::dispatchLoadMore);
        }
        adapter.setHeaderWithEmptyEnable(true);
        adapter.attachToRecyclerView(mRecyclerView);
        this.adapter = adapter;
        // Replays the current status so a new adapter gets the error header if loading has already
        // failed.
        onStateChanged(getStatus());
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decor) {
        mRecyclerView.addItemDecoration(decor);
    }

    public void addOnScrollListener(RecyclerView.OnScrollListener listener) {
        mRecyclerView.addOnScrollListener(listener);
    }

    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        dispatchRefresh();
    }

    public void setItemAnimator(RecyclerView.ItemAnimator animator) {
        mRecyclerView.setItemAnimator(animator);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layout) {
        mRecyclerView.setLayoutManager(layout);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    /**
     * STATE_SUCCESS and STATE_FAILURE are the states onStateChanged reacts to; they clear the
     * error header or show it.
     */
    public void setState(int status) {
        updateState(status);
    }

    public interface OnRefreshListener {
        void onRefresh();

        void onLoadMore();
    }
}
