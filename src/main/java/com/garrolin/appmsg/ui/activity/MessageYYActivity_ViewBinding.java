/*
 * Assigns MessageYYActivity's list, state view and refresh view from its layout, and nulls them
 * when unbound. The views are searched under the given root, and construction fails if any one is
 * missing or of another type. After one unbind, the binding throws on any further call.
 */
package com.garrolin.appmsg.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appmsg.R;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefresh;
import com.garrolin.libservice.components.common.StateView;

public class MessageYYActivity_ViewBinding implements Unbinder {
    private MessageYYActivity target;

    @UiThread
    public MessageYYActivity_ViewBinding(MessageYYActivity target) {
        // Defaults the search root to the decor view, which holds the activity's whole inflated
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageYYActivity_ViewBinding(MessageYYActivity target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
        target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView.class);
        target.mFreshView = Utils.findRequiredViewAsType(source, R.id.mFreshView, "field 'mFreshView'", MyRefresh.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageYYActivity target = this.target;
        if (target == null) {
            // A null target means unbind already ran, so a repeat call is reported rather than
            // ignored.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvList = null;
        target.stateView = null;
        target.mFreshView = null;
    }
}
