/*
 * Binds the tvType view of a SearchFilterAdapter.ViewHolder by resource id and nulls it on unbind.
 * ButterKnife.bind in the holder constructor reaches this class by name.
 */
package com.garrolin.apphome.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;

public class SearchFilterAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SearchFilterAdapter.ViewHolder target;

    @UiThread
    public SearchFilterAdapter$ViewHolder_ViewBinding(SearchFilterAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchFilterAdapter.ViewHolder target = this.target;
        // unbind works only once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvType = null;
    }
}
