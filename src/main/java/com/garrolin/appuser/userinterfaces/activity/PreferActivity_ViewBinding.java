/*
 * Connects PreferActivity's annotated fields to views found by id under a root view, and sends
 * taps on confirm and both tab rows to the activity's onClick. The three clickable views are also
 * stored here so that unbind can remove their listeners after the activity's fields are cleared.
 * Calling unbind again after it has already run throws an IllegalStateException.
 */
package com.garrolin.appuser.userinterfaces.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appuser.R;

public class PreferActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; that null is how a repeated unbind is detected.
     */
    private PreferActivity target;

    /**
     * Each clickable view is kept here because the activity's own fields are nulled before the
     * listeners are removed.
     */
    private View viewTvConfirm;
    private View viewLlBoy;
    private View viewLlGirl;

    @UiThread
    public PreferActivity_ViewBinding(PreferActivity target) {
        // Uses the window's decor view as the root, which requires the content view to be set
        // first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PreferActivity_ViewBinding(final PreferActivity target, View source) {
        this.target = target;

        View view;
        // The grid, and later the two labels, are looked up with a type check and get no click
        // handling.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        viewTvConfirm = view;
        // Debounced: quick repeated taps on confirm reach onClick once, in addition to the
        // activity's own throttle.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvBoy = Utils.findRequiredViewAsType(source, R.id.tv_boy, "field 'tvBoy'", TextView.class);
        target.tvGirl = Utils.findRequiredViewAsType(source, R.id.tv_girl, "field 'tvGirl'", TextView.class);
        // The boy tab is bound to the row view; the ids ll_boy and ll_girl map to RelativeLayout
        // fields.
        view = Utils.findRequiredView(source, R.id.ll_boy, "field 'rlBoy' and method 'onClick'");
        target.rlBoy = Utils.castView(view, R.id.ll_boy, "field 'rlBoy'", RelativeLayout.class);
        viewLlBoy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_girl, "field 'rlGirl' and method 'onClick'");
        target.rlGirl = Utils.castView(view, R.id.ll_girl, "field 'rlGirl'", RelativeLayout.class);
        viewLlGirl = view;
        // All three listeners call the same onClick, which branches on the view id.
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
        PreferActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later unbind call fails at the check above.
        this.target = null;

        target.rvList = null;
        target.tvConfirm = null;
        target.tvBoy = null;
        target.tvGirl = null;
        target.rlBoy = null;
        target.rlGirl = null;

        // Listeners are detached last, through the references kept in this binding.
        viewTvConfirm.setOnClickListener(null);
        viewTvConfirm = null;
        viewLlBoy.setOnClickListener(null);
        viewLlBoy = null;
        viewLlGirl.setOnClickListener(null);
        viewLlGirl = null;
    }
}
