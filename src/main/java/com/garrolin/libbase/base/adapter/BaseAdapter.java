/*
 * Base RecyclerView adapter built on BaseQuickAdapter with the load-more module. convert passes
 * each item to convertItem with the holder cast to VH. Removal and insertion helpers edit the
 * backing list directly. They convert data indices to adapter positions by adding
 * getHeaderLayoutCount(), then call compatibilityDataSizeChanged(0). The loaded and footerVisible
 * flags record the last setFooterVisible or setHeaderVisible call, and isLoaded and
 * isFooterVisible report them.
 */
package com.garrolin.libbase.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Function: RecyclerView适配器基础类
 */
public abstract class BaseAdapter<E, VH extends BaseViewHolder> extends BaseQuickAdapter<E, BaseViewHolder> implements LoadMoreModule {
    protected String tag = getClass().getSimpleName();
    protected Context context;
    /**
     * Set to true by setFooterVisible and to false by setHeaderVisible.
     */
    private boolean loaded;
    private boolean footerVisible;
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    public BaseAdapter(@NonNull Context context, int layoutResId) {
        this(context, layoutResId, null);
        notifyDataSetChanged();
    }

    public BaseAdapter(@NonNull Context context, int layoutResId, @Nullable List<E> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, E e) {
        // The cast is unchecked. Both createBaseViewHolder overrides here produce plain
        // BaseViewHolder instances, so VH must be a type those instances can be cast to.
        convertItem((VH) baseViewHolder, e);
    }

    protected abstract void convertItem(VH baseViewHolder, E e);


  @NotNull
    @Override
    protected BaseViewHolder createBaseViewHolder(@NotNull View view) {
        return new BaseViewHolder(view);
    }

    public void clearData(){
        // Passes a fresh empty list to setList instead of clearing the current one in place.
        setList(new ArrayList<>());
    }

    @NotNull
    @Override
    protected BaseViewHolder createBaseViewHolder(@NotNull ViewGroup viewGroup, int layoutResId) {
        // Inflates with the adapter's own context and attachToRoot false, leaving the RecyclerView
        // to attach the row.
        return super.createBaseViewHolder(LayoutInflater.from(context).inflate(layoutResId, viewGroup,false));
    }

    public View inflateView(int layoutResId, ViewGroup viewGroup) {
        return LayoutInflater.from(context).inflate(layoutResId, viewGroup,false);
    }


    private void adjustFooterOnLayout(View header, View footer) {
        setViewHeight(header, getRecyclerViewOrNull().getHeight() - footer.getHeight());
        footer.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        globalLayoutListener = null;
    }

    /**
     * Gives header the height of getRecyclerViewOrNull() minus footer. For example, 1000px minus a 200px footer
     * leaves 800px. If getHeaderLayoutCount() is 0, header fills its parent instead.
     */
    private void refreshFooter() {
        if (getHeaderLayout() == null || getHeaderLayout().getChildCount() <= 0) {
            return;
        }

        final View header = getHeaderLayout();
        if (getHeaderLayoutCount() > 0) {
            if (globalLayoutListener != null) {
                //已经添加了
                return;
            }
            final View footer = getFooterLayout();
            int footerHeight = footer.getHeight();
            if (footerHeight == 0) {
                // 尚未完成布局时，等布局完成后再计算高度
                globalLayoutListener = () -> adjustFooterOnLayout(header, footer);
                footer.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
            } else {
                setViewHeight(header, getRecyclerViewOrNull().getHeight() - footerHeight);
            }
        } else {
            setViewHeight(header, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    private void setViewHeight(View view, int height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }

    public boolean isDataEmpty() {
        return getData().isEmpty();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isFooterVisible() {
        return footerVisible;
    }

    public void resetState() {
        // Returns the load-more module to its idle state so the next scroll to the end can trigger
        // loading again.
        getLoadMoreModule().loadMoreComplete();
    }

    /**
     * 设置footer是否可见
     *
     * @param visible 是否可见
     */
    public void setFooterVisible(boolean visible) {
        // The argument is inverted: visible false passes true, which hides the load-more end view.
        // Either call also marks the adapter as loaded.
        getLoadMoreModule().loadMoreEnd(!visible);
        footerVisible = visible;
        loaded = true;
    }

    public void hideFooter() {
        setFooterVisible(false);
    }

    public void clearHeader() {
        if (getHeaderLayout() == null || getHeaderLayout().getChildCount() <= 0) {
            return;
        }
        getHeaderLayout().removeAllViews();
    }

    /**
     * 设置header是否可见
     *
     * @param visible 是否可见
     */
    public void setHeaderVisible(boolean visible) {
        // Enables or disables load-more rather than changing header views, and clears the loaded
        // flag.
        getLoadMoreModule().setEnableLoadMore(visible);
        loaded = false;
    }

    /**
     * 删除一项，即删除对应数据中的项，并刷新界面
     *
     * @param position 位置
     */
    public void removeItem(@IntRange(from = 0) int position) {
        removeData(position);
        // The adapter position is the data index plus getHeaderLayoutCount().
        notifyItemRemoved(position + getHeaderLayoutCount());
        compatibilityDataSizeChanged(0);
    }

    /**
     * 相应删除对应的item
     *
     * @param position 起始位置
     * @param removeTs 删除的数据
     */
    public void removeItems(@IntRange(from = 0) int position, List<? extends E> removeTs) {
        // Only the size of removeTs is used. Items are removed by range, not by equality. For
        // example, position 2 with three items clears data indices 2, 3 and 4. A range that passes
        // the end of the list throws IndexOutOfBoundsException.
        getData().subList(position, position + removeTs.size()).clear();
        // The start position is shifted by the header count, so the removal lines up with the rows
        // shown.
        notifyItemRangeRemoved(position + getHeaderLayoutCount(), removeTs.size());
        compatibilityDataSizeChanged(0);
    }

    /**
     * 删除对应position的数据
     *
     * @param index 位置
     */
    public void removeData(int index) {
        if (index >= 0 && index < (getData().size())) {
            getData().remove(index);
        }
    }

    /**
     * 删除队列
     *
     * @param removeTs 删除的数据
     */
    public void removeDataList(List<? extends E> removeTs) {
        if (removeTs != null && removeTs.size() > 0) {
            // removeAll drops every equal element, so duplicates in the data all go.
            getData().removeAll(removeTs);
        }
    }


    /**
     * 列表添加项并刷新
     *
     * @param addTs    新增数据
     * @param position 开始位置
     */
    public void insertItems(List<? extends E> addTs, int position) {
        // New items are appended to the end of the data.
        getData().addAll(addTs);
        // The inserted range starts at the old size plus the header count. For example, with 5
        // items, 2 added and 1 header, insertion is reported at position 6 with count 2.
        notifyItemRangeInserted(getData().size() - addTs.size() + getHeaderLayoutCount(), addTs.size());
        compatibilityDataSizeChanged(0);
    }


    public void attachToRecyclerView(RecyclerView recyclerView) {
        // A null RecyclerView is ignored.
        if (recyclerView != null) {
            recyclerView.setAdapter(this);
        }

    }

}
