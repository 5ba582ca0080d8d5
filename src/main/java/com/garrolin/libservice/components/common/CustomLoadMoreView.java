/*
 * Gives the list adapters their load-more footer. It inflates BRVAH's bundled footer layout once.
 * The adapter's load-more module then asks for the loading, complete, end and fail views by id and
 * shows the one that matches its current state.
 */
package com.garrolin.libservice.components.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.libbase.widget.recycler.AbstractLoadMoreView;

import org.jetbrains.annotations.NotNull;

/**
 * The app-wide load-more footer. It uses BRVAH's own footer layout (loading, fail, complete and
 * end views).
 */
public class CustomLoadMoreView extends AbstractLoadMoreView {

    @NotNull
    @Override
    public View createLoadMoreView(@NotNull ViewGroup parent) {
        // The parent is passed only so the layout params resolve. attachToRoot is false because
        // the adapter adds the footer itself.
        return LayoutInflater.from(parent.getContext()).inflate(com.chad.library.R.layout.brvah_quick_view_load_more, parent, false);
    }

    @NotNull
    @Override
    public View getLoadingView(@NotNull BaseViewHolder holder) {
        return holder.getView(com.chad.library.R.id.load_more_loading_view);
    }

    @NotNull
    @Override
    public View getLoadCompleteView(@NotNull BaseViewHolder holder) {
        return holder.getView(com.chad.library.R.id.load_more_load_complete_view);
    }

    @NotNull
    @Override
    public View getLoadEndView(@NotNull BaseViewHolder holder) {
        return holder.getView(com.chad.library.R.id.load_more_load_end_view);
    }

    @NotNull
    @Override
    public View getLoadFailView(@NotNull BaseViewHolder holder) {
        return holder.getView(com.chad.library.R.id.load_more_load_fail_view);
    }
}
