/*
 * Looks up the icon and label views of a SortGridAdapter.ViewHolder by resource id and stores them
 * in its fields, then nulls them on unbind. ButterKnife.bind in the holder reaches this class by
 * its name.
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

public class SortGridAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SortGridAdapter.ViewHolder target;

    @UiThread
    public SortGridAdapter$ViewHolder_ViewBinding(SortGridAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivParam = Utils.findRequiredViewAsType(source, R.id.iv_param, "field 'ivParam'", ImageView.class);
        target.tvParam = Utils.findRequiredViewAsType(source, R.id.tv_param, "field 'tvParam'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SortGridAdapter.ViewHolder target = this.target;
        // Throws on a second unbind, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivParam = null;
        target.tvParam = null;
    }
}
