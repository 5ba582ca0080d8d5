/*
 * Binds the poster image and the title and author texts of a recommended book row to
 * NovelRecAdapter.ViewHolder, and unbinds them by setting each field to null.
 */
package com.garrolin.appread.userinterfaces.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appread.R;

public class NovelRecAdapter$ViewHolder_ViewBinding implements Unbinder {
    private NovelRecAdapter.ViewHolder boundViewHolder;

    @UiThread
    public NovelRecAdapter$ViewHolder_ViewBinding(NovelRecAdapter.ViewHolder holder, View source) {
        this.boundViewHolder = holder;
        // A row layout without any of these three ids, or with another view type under one of
        // them, throws IllegalStateException when the holder is built.
        holder.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", ImageView.class);
        holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        holder.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NovelRecAdapter.ViewHolder holder = this.boundViewHolder;
        // A second unbind throws, since the first one already cleared the holder reference.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.boundViewHolder = null;
            holder.ivPoster = null;
            holder.tvTitle = null;
            holder.tvAuthor = null;
        }
    }
}
