/*
 * Looks up the list, state and refresh views of a MsgBagActivity by id and stores them in its
 * fields; unbind clears them again.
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

public class MsgBagActivity_ViewBinding implements Unbinder {
    private MsgBagActivity target;

    @UiThread
    public MsgBagActivity_ViewBinding(MsgBagActivity target) {
        // The one-argument form searches the window's decor view, so the content view must already
        // be set. Each required lookup throws when its id is missing.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MsgBagActivity_ViewBinding(MsgBagActivity target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
        target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView.class);
        target.mFreshView = Utils.findRequiredViewAsType(source, R.id.mFreshView, "field 'mFreshView'", MyRefresh.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MsgBagActivity target = this.target;
        if (target == null) {
            // A second unbind throws. The target reference is dropped before the fields, so a
            // later call fails at once.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvList = null;
        target.stateView = null;
        target.mFreshView = null;
    }
}
