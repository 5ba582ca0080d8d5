/*
 * Looks up the SortValueDialog's card and list views by layout id and stores them in the dialog's
 * fields. unbind sets them back to null and may be called only once.
 */
package com.garrolin.apphome.ui.dialogs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;

public class SortValueDialog_ViewBinding implements Unbinder {
    private SortValueDialog target;

    @UiThread
    public SortValueDialog_ViewBinding(SortValueDialog target) {
        // The one-argument form searches the dialog itself for the views.
        this(target, target);
    }

    @UiThread
    public SortValueDialog_ViewBinding(SortValueDialog target, View source) {
        this.target = target;

        target.viewCard = Utils.findRequiredViewAsType(source, R.id.viewCard, "field 'viewCard'", CardView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SortValueDialog target = this.target;
        // A cleared target reference marks a binding that is already undone, so a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewCard = null;
        target.rvList = null;
    }
}
