/*
 * Binds HubFansActivity's list, refresh layout, bar and state views from its layout, with no click
 * handlers. The one-argument constructor uses the window's decor view as the lookup root. unbind()
 * clears the target and each bound field, and a second call throws.
 */
package com.garrolin.apphub.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphub.R;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefresh;
import com.garrolin.libservice.components.common.BarView;
import com.garrolin.libservice.components.common.StateView;

public class HubFansActivity_ViewBinding implements Unbinder {
    private HubFansActivity target;

    @UiThread
    public HubFansActivity_ViewBinding(HubFansActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        HubFansActivity target = this.target;
        if (target == null) {
            // A second unbind call throws, because the target reference has already been cleared.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.rvList = null;
        target.mFreshView = null;
        target.barView = null;
        target.viewState = null;
    }

    @UiThread
    public HubFansActivity_ViewBinding(HubFansActivity target, View source) {
        this.target = target;
        // Each lookup fails with the quoted field name if the id is missing or the view has a
        // different type.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
        target.mFreshView = Utils.findRequiredViewAsType(source, R.id.mFreshView, "field 'mFreshView'", MyRefresh.class);
        target.barView = Utils.findRequiredViewAsType(source, R.id.barView, "field 'barView'", BarView.class);
        target.viewState = Utils.findRequiredViewAsType(source, R.id.view_state, "field 'viewState'", StateView.class);
    }
}
