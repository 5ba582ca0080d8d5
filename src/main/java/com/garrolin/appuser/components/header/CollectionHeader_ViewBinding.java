/*
 * Binds CollectionHeader's fields to views found by id in source. Clicks on tv_mine, tv_collect,
 * tv_view and ll_new are routed to target.onClick through debouncing listeners. Those four
 * clickable views are kept in view to view4 so unbind can remove their listeners; llTop, llBottom,
 * tvNew, tvTip and ivNew are only assigned to fields. Unbind nulls every bound field and may run
 * only once.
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

public class CollectionHeader_ViewBinding implements Unbinder {
    private CollectionHeader target;

    /**
     * view holds tv_mine, view2 holds tv_collect, view3 holds tv_view and view4 holds ll_new.
     */
    private View view;
    private View view2;
    private View view3;
    private View view4;

    @UiThread
    public CollectionHeader_ViewBinding(CollectionHeader target) {
        this(target, target);
    }

    @UiThread
    public CollectionHeader_ViewBinding(final CollectionHeader target, View source) {
        this.target = target;

        // This local shadows the field and is reused for each clickable view in turn, then copied
        // into the matching field.
        View view;
        // findRequiredView throws when the id is missing, and castView throws when the view is not
        // a TextView. The description text names the field for that error.
        target.tvMine = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_mine, "field 'tvMine' and method 'onClick'"), R.id.tv_mine, "field 'tvMine'", TextView.class);
        this.view = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.tvCollect = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onClick'"), R.id.tv_collect, "field 'tvCollect'", TextView.class);
        this.view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);

        target.tvView = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_view, "field 'tvView' and method 'onClick'"), R.id.tv_view, "field 'tvView'", TextView.class);
        this.view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);

        target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);

        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);

        target.ivNew = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'ivNew'", ImageView.class);

        // ll_new has no field on the widget, so view4 is this class's only reference to it, and
        // only its listener is attached.
        view = Utils.findRequiredView(source, R.id.ll_new, "method 'onClick'");
        view4 = view;
        // The debouncing listener suppresses rapid repeated clicks, so one tap leads to one
        // onClick.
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
        CollectionHeader target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMine = null;
        target.tvCollect = null;
        target.llTop = null;
        target.tvView = null;
        target.llBottom = null;
        target.tvNew = null;
        target.tvTip = null;
        target.ivNew = null;

        // Removing the listeners ends the anonymous listeners' references to the widget.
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
