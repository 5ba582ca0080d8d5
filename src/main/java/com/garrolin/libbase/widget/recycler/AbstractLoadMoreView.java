package com.garrolin.libbase.widget.recycler;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

/**
 * A load-more footer under the app's names: subclasses inflate the footer in createLoadMoreView
 * and return its state views, BRVAH's getRootView and getLoadComplete lead to them.
 */
public abstract class AbstractLoadMoreView extends BaseLoadMoreView {

    @NotNull
    public abstract View createLoadMoreView(@NotNull ViewGroup parent);

    @NotNull
    public abstract View getLoadCompleteView(@NotNull BaseViewHolder holder);

    @NotNull
    @Override
    public View getRootView(@NotNull ViewGroup parent) {
        return createLoadMoreView(parent);
    }

    @NotNull
    @Override
    public View getLoadComplete(@NotNull BaseViewHolder holder) {
        return getLoadCompleteView(holder);
    }
}
