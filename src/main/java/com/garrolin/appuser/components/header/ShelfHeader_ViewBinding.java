/*
 * Binds ShelfHeader's fields to views found by id in source. Clicks on tv_view, tv_read, tv_update
 * and ll_new are routed to target.onClick through debouncing listeners. Those four views are held
 * in view to view4 so unbind can detach them, while ivNew, tvNew, llTop and llBottom are only
 * assigned. Unbind nulls every bound field and may run only once.
 */
package com.garrolin.appuser.components.header;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appuser.R;

public class ShelfHeader_ViewBinding implements Unbinder {
    private ShelfHeader target;

    /**
     * view holds tv_view, view2 holds tv_read, view3 holds tv_update and view4 holds ll_new.
     */
    private View view;
    private View view2;
    private View view3;
    private View view4;

    @UiThread
    public ShelfHeader_ViewBinding(ShelfHeader target) {
        this(target, target);
    }

    @UiThread
    public ShelfHeader_ViewBinding(final ShelfHeader target, View source) {
        this.target = target;

        View view;
        // Throws if tv_view is missing or is not a TextView; the description names the field and
        // method that required it.
        target.tvView = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_view, "field 'tvView' and method 'onClick'"), R.id.tv_view, "field 'tvView'", TextView.class);
        this.view = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.tvRead = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_read, "field 'tvRead' and method 'onClick'"), R.id.tv_read, "field 'tvRead'", TextView.class);
        this.view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.ivNew = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'ivNew'", ImageView.class);

        target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);

        target.tvUpdate = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_update, "field 'tvUpdate' and method 'onClick'"), R.id.tv_update, "field 'tvUpdate'", TextView.class);
        this.view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);

        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);

        // ll_new is bound only for its click, with no field on the widget, so view4 is the only
        // reference kept to it.
        view = Utils.findRequiredView(source, R.id.ll_new, "method 'onClick'");
        view4 = view;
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
        ShelfHeader target = this.target;
        // A second unbind throws because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvView = null;
        target.tvRead = null;
        target.ivNew = null;
        target.tvNew = null;
        target.tvUpdate = null;
        target.llTop = null;
        target.llBottom = null;

        // Detaching the listeners releases the anonymous listeners' references to the widget.
        view.setOnClickListener(null);
        view = null;
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
        view4.setOnClickListener(null);
        view4 = null;
    }
}
