/*
 * Supplies the footer for a paged list: createLoadMoreView inflates the read_view_load_more
 * layout, and the four getters pick that layout's loading, load-complete, load-end and load-fail
 * children out of the holder, so the base class can switch between them by state.
 */
package com.garrolin.appread.components;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appread.R;

import com.garrolin.libbase.widget.recycler.AbstractLoadMoreView;

import org.jetbrains.annotations.NotNull;

public class LoadMoreViewProvider extends AbstractLoadMoreView {

    @Override
    public @NotNull View getLoadCompleteView(@NotNull BaseViewHolder holder) {
        return holder.findView(R.id.load_more_load_complete_view);
    }

    @Override
    public @NotNull View getLoadEndView(@NotNull BaseViewHolder holder) {
        return holder.findView(R.id.load_more_load_end_view);
    }

    @Override
    public @NotNull View getLoadFailView(@NotNull BaseViewHolder holder) {
        return holder.findView(R.id.load_more_load_fail_view);
    }

    @Override
    public @NotNull View getLoadingView(@NotNull BaseViewHolder holder) {
        return holder.findView(R.id.load_more_loading_view);
    }

    @Override
    public @NotNull View createLoadMoreView(@NotNull ViewGroup parent) {
        // attachToRoot is false, so the view is not added to the list here; the parent is passed
        // so the layout params resolve.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.read_view_load_more, parent, false);
    }
}
