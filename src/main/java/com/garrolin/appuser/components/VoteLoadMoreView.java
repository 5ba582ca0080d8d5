/*
 * Supplies the load-more footer for a list adapter. createLoadMoreView inflates
 * user_vote_load_more, and each state getter returns the loading, complete, end or fail child of
 * that layout, found through the view holder. The base class chooses which state view to show;
 * this class only maps each state to an id that the layout is expected to contain.
 */
package com.garrolin.appuser.components;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appuser.R;

import com.garrolin.libbase.widget.recycler.AbstractLoadMoreView;

import org.jetbrains.annotations.NotNull;

public class VoteLoadMoreView extends AbstractLoadMoreView {

    @NotNull
    @Override
    public View getLoadCompleteView(@NotNull BaseViewHolder viewHolder) {
        return  viewHolder.findView(R.id.load_more_load_complete_view);
    }

    @NotNull
    @Override
    public View getLoadEndView(@NotNull BaseViewHolder viewHolder) {
        return  viewHolder.findView(R.id.load_more_load_end_view);
    }

    @NotNull
    @Override
    public View getLoadFailView(@NotNull BaseViewHolder viewHolder) {
        return  viewHolder.findView(R.id.load_more_load_fail_view);
    }

    @NotNull
    @Override
    public View getLoadingView(@NotNull BaseViewHolder viewHolder) {
        return viewHolder.findView(R.id.load_more_loading_view);
    }

    @NotNull
    @Override
    public View createLoadMoreView(@NotNull ViewGroup parent) {
        // attachToRoot is false, so the parent only supplies layout params and the adapter
        // attaches the view itself.
        return  LayoutInflater.from(parent.getContext()).inflate(R.layout.user_vote_load_more, parent, false);
    }
}
