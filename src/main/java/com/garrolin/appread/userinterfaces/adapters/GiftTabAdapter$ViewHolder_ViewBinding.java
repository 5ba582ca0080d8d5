/*
 * Wires the two views of a gift tab row into GiftTabAdapter.ViewHolder and clears them again;
 * ButterKnife creates this binder when the holder's constructor calls ButterKnife.bind, and unbind
 * may run only once.
 */
package com.garrolin.appread.userinterfaces.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appread.R;

public class GiftTabAdapter$ViewHolder_ViewBinding implements Unbinder {
    private GiftTabAdapter.ViewHolder boundViewHolder;

    @UiThread
    public GiftTabAdapter$ViewHolder_ViewBinding(GiftTabAdapter.ViewHolder holder, View source) {
        this.boundViewHolder = holder;
        // findRequiredViewAsType throws IllegalStateException if the layout lacks this id or holds
        // another view type there, so a missing view fails when the row's holder is built.
        holder.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
        holder.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        GiftTabAdapter.ViewHolder holder = this.boundViewHolder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.boundViewHolder = null;
            holder.tvText = null;
            holder.viewLine = null;
        }
    }
}
