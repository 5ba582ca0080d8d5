package com.garrolin.libbase.base.adapter;

import android.content.Context;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Function: 支持局部刷新的RecyclerView适配器基础类
 * <p>
 * One layout for every row. Both kinds of bind end in convertItem: payloads is null for a full
 * bind, and the list given to notifyItemChanged(position, payload) for a partial one, so a
 * subclass can refresh just the parts that changed.
 */
public abstract class BasePayloadAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {
    protected Context mContext;

    public BasePayloadAdapter(@NonNull Context context, @LayoutRes int layoutResId) {
        super(layoutResId);
        this.mContext = context;
    }

    @Override
    protected void convert(@NonNull VH holder, T item) {
        convertItem(holder, item, null);
    }

    @Override
    protected void convert(@NonNull VH holder, T item, @NonNull List<?> payloads) {
        convertItem(holder, item, payloads);
    }

    /**
     * Fills one row.
     *
     * @param payloads null for a full bind, otherwise the non-empty payloads of a partial one
     */
    protected abstract void convertItem(VH holder, T item, @Nullable List<?> payloads);
}
