/*
 * Finds the six views of one novel row inside the row's item view and stores them in the
 * MoreAdapter.ViewHolder fields that convertItem writes to. unbind sets the same fields back to
 * null. Every lookup is required, so the row layout must contain all six ids with matching view
 * types, or construction throws.
 */
package com.garrolin.apphome.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;

public class MoreAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a later unbind sees null and throws IllegalStateException instead of
     * clearing twice.
     */
    private MoreAdapter.ViewHolder target;

    @UiThread
    public MoreAdapter$ViewHolder_ViewBinding(MoreAdapter.ViewHolder target, View source) {
        this.target = target;

        // The string argument names the field in the exception message when this id is absent or
        // is not an ImageView.
        target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
        target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MoreAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so the binding counts as spent even though the holder object
        // stays alive.
        this.target = null;

        target.ivPoster = null;
        target.tvTitle = null;
        target.tvDesc = null;
        target.tvInfo = null;
        target.tvAuthor = null;
        target.tvTag = null;
    }
}
