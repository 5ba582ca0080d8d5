/*
 * Binds ShelfErrorHeader.stateView to the stateView id in source and clears it on unbind. No click
 * listeners are attached, because retries arrive through the StateView listener set in initView.
 */
package com.garrolin.appuser.components.header;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appuser.R;
import com.garrolin.libservice.components.common.StateView;

public class ShelfErrorHeader_ViewBinding implements Unbinder {
    private ShelfErrorHeader target;

    @UiThread
    public ShelfErrorHeader_ViewBinding(ShelfErrorHeader target) {
        this(target, target);
    }

    @UiThread
    public ShelfErrorHeader_ViewBinding(ShelfErrorHeader target, View source) {
        this.target = target;

        // Throws if stateView is missing or is not a StateView.
        target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShelfErrorHeader target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.stateView = null;
    }
}
