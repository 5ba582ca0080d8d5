/*
 * Looks up the fragment's content container, scroll view and state view by layout id during
 * construction and writes them into the fragment's fields; unbind sets those fields back to null.
 * Only the two-argument constructor exists, so the caller supplies the view root to search.
 */
package com.garrolin.apphome.ui.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;
import com.garrolin.apphome.ui.widget.MyNestedScrollView;
import com.garrolin.libservice.components.common.StateView;

public class LibraryChildFragment_ViewBinding implements Unbinder {
    private LibraryChildFragment target;

    @UiThread
    public LibraryChildFragment_ViewBinding(LibraryChildFragment target, View source) {
        this.target = target;

        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.scContent = Utils.findRequiredViewAsType(source, R.id.sc_content, "field 'scContent'", MyNestedScrollView.class);
        target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LibraryChildFragment target = this.target;
        // The target field doubles as the bound flag: once it is cleared, any further unbind
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llContent = null;
        target.scContent = null;
        target.stateView = null;
    }
}
