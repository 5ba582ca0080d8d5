/*
 * Connects HistoryEmptyHeader to its layout. The constructor finds the required tv_go view in
 * source, stores it in the target's tvGo field and attaches a debouncing click listener that calls
 * target.onClick. Unbind reverses both steps, and an instance can be unbound only once.
 */
package com.garrolin.appuser.components;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appuser.R;

public class HistoryEmptyHeader_ViewBinding implements Unbinder {
    private HistoryEmptyHeader target;

    private View view;

    @UiThread
    public HistoryEmptyHeader_ViewBinding(HistoryEmptyHeader target) {
        // The widget itself is used as the root in which the ids are searched.
        this(target, target);
    }

    @UiThread
    public HistoryEmptyHeader_ViewBinding(final HistoryEmptyHeader target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if tv_go is absent, and castView throws if it is not a TextView.
        // The description strings name the field and method in that error.
        target.tvGo = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_go, "field 'tvGo' and method 'onClick'"), R.id.tv_go, "field 'tvGo'", TextView.class);
        this.view = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HistoryEmptyHeader target = this.target;
        // A second unbind fails here because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvGo = null;

        // Removing the listener drops the anonymous listener's reference to the target widget.
        view.setOnClickListener(null);
        view = null;
    }
}
