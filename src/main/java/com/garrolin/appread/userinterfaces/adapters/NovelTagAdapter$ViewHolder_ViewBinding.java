/*
 * Attaches the single tag label of a tag row to NovelTagAdapter.ViewHolder and detaches it on
 * unbind, which may be called only once.
 */
package com.garrolin.appread.userinterfaces.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appread.R;

public class NovelTagAdapter$ViewHolder_ViewBinding implements Unbinder {
    private NovelTagAdapter.ViewHolder boundViewHolder;

    @UiThread
    public NovelTagAdapter$ViewHolder_ViewBinding(NovelTagAdapter.ViewHolder holder, View source) {
        this.boundViewHolder = holder;
        // Throws IllegalStateException when the holder is built if the row layout has no TextView
        // with id tv_tag.
        holder.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NovelTagAdapter.ViewHolder holder = this.boundViewHolder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing the holder reference lets the null check above catch repeat calls.
            this.boundViewHolder = null;
            holder.tvTag = null;
        }
    }
}
