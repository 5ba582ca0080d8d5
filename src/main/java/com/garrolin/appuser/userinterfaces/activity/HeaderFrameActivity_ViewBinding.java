/*
 * Connects HeaderFrameActivity's annotated fields to views found by id under a root view, and
 * sends taps on the back and apply views to the activity's onClick. The binding keeps its own
 * references to the two clickable views so that unbind can detach their listeners after the
 * activity's fields are nulled. unbind may run only once; a second call throws.
 */
package com.garrolin.appuser.userinterfaces.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appuser.R;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefresh;
import com.garrolin.libservice.components.user.HeaderView;

public class HeaderFrameActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value here marks the bindings as already released.
     */
    private HeaderFrameActivity target;

    /**
     * Held separately from the activity's fields because unbind nulls those fields before removing
     * these listeners.
     */
    private View viewIvBack;
    private View viewTvApply;

    @UiThread
    public HeaderFrameActivity_ViewBinding(HeaderFrameActivity target) {
        // Defaults the search root to the window's decor view, so the activity's layout must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HeaderFrameActivity_ViewBinding(final HeaderFrameActivity target, View source) {
        this.target = target;

        View view;
        // Fails if the id is absent from the layout; the description string names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // Debounced listener, so a rapid second tap does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These views are only assigned; none gets a listener.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlBar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'rlBar'", RelativeLayout.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", HeaderView.class);
        target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
        // The apply view is both stored in tvApply and given the same onClick handler as back;
        // onClick tells them apart by id.
        view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onClick'");
        target.tvApply = Utils.castView(view, R.id.tv_apply, "field 'tvApply'", TextView.class);
        viewTvApply = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mFreshView = Utils.findRequiredViewAsType(source, R.id.mFreshView, "field 'mFreshView'", MyRefresh.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The reference is copied locally before clearing so that the fields below can still be
        // nulled through it.
        HeaderFrameActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.rlBar = null;
        target.ivHead = null;
        target.rl_top = null;
        target.rvList = null;
        target.tvApply = null;
        target.mFreshView = null;

        // Removing the listeners lets the views stop referring to the activity through the
        // anonymous listener classes.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvApply.setOnClickListener(null);
        viewTvApply = null;
    }
}
