/*
 * Looks up the list, state view and refresh view in an activity's layout and stores them in its
 * fields, then clears those fields again on unbind. Construction searches the given root view (by
 * default the window's decor view) for each id and casts the result to the field's type. Unbind
 * clears the stored target and the three fields, so each binding can be undone only once.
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

public class MessageActionsActivity_ViewBinding implements Unbinder {
    private MessageActionsActivity target;

    @UiThread
    public MessageActionsActivity_ViewBinding(MessageActionsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageActionsActivity_ViewBinding(MessageActionsActivity target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
        target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView.class);
        target.mFreshView = Utils.findRequiredViewAsType(source, R.id.mFreshView, "field 'mFreshView'", MyRefresh.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageActionsActivity target = this.target;
        // A second unbind finds the target already cleared and throws instead of silently doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvList = null;
        target.stateView = null;
        target.mFreshView = null;
    }
}
