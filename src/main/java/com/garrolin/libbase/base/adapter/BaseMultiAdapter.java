package com.garrolin.libbase.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IntRange;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Function: 多类型RecyclerView适配器基础类
 * <p>
 * Each row's type comes from getItemType(position); the subclass builds the holder for each type
 * in onCreateDefViewHolder (usually with inflateView) and fills it in convert, switching on
 * holder.getItemViewType().
 */
public abstract class BaseMultiAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {
    protected Context context;

    public BaseMultiAdapter(@NonNull Context context) {
        // No single layout: every type's holder is made by onCreateDefViewHolder.
        super(0);
        this.context = context;
    }

    /** Builds the holder for one view type. */
    @NonNull
    @Override
    protected abstract VH onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType);

    @Override
    protected int getDefItemViewType(int position) {
        return getItemType(position);
    }

    /**
     * The view type of the data item at position (an index into getData(): header rows are not
     * counted). 0 for every item unless overridden.
     */
    protected int getItemType(int position) {
        return 0;
    }

    /** Inflates a row layout for parent without attaching it (the RecyclerView attaches rows). */
    public View inflateView(@LayoutRes int layoutResId, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(layoutResId, parent, false);
    }

    /**
     * Removes the given items from the data and tells the list that removeTs.size() rows starting
     * at data index position (plus the header rows) are gone. Every item equal to one in removeTs
     * goes.
     *
     * @param position 起始位置
     * @param removeTs 删除的数据
     */
    public void removeItems(@IntRange(from = 0) int position, List<? extends T> removeTs) {
        if (removeTs == null || removeTs.isEmpty()) {
            return;
        }
        getData().removeAll(removeTs);
        notifyItemRangeRemoved(position + getHeaderLayoutCount(), removeTs.size());
        compatibilityDataSizeChanged(0);
    }
}
