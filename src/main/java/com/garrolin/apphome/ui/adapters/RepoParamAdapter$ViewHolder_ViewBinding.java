/*
 * Finds the single text view of a RepoParamAdapter row and stores it in the holder's tvItem field;
 * unbind nulls it. The lookup is required, so the row layout must have a TextView with id tv_item.
 * A second unbind throws because target is already null.
 */
package com.garrolin.apphome.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;

public class RepoParamAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run.
     */
    private RepoParamAdapter.ViewHolder target;

    @UiThread
    public RepoParamAdapter$ViewHolder_ViewBinding(RepoParamAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvItem = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tvItem'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RepoParamAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled first so the binding is marked spent before the field is cleared.
        this.target = null;

        target.tvItem = null;
    }
}
