/*
 * Finds the text view of a RepoParamChildAdapter row and puts it in the holder's tvItem field, and
 * nulls that field on unbind. The lookup is required, so a layout without a TextView with id
 * tv_item makes the constructor throw. Only one unbind is allowed per binding, since target is
 * nulled.
 */
package com.garrolin.apphome.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;

public class RepoParamChildAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a repeated unbind throws.
     */
    private RepoParamChildAdapter.ViewHolder target;

    @UiThread
    public RepoParamChildAdapter$ViewHolder_ViewBinding(RepoParamChildAdapter.ViewHolder target,
                                                        View source) {
        this.target = target;

        target.tvItem = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tvItem'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RepoParamChildAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before tvItem so the binding is spent even if the holder lives on.
        this.target = null;

        target.tvItem = null;
    }
}
