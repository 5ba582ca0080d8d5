/*
 * Binds HubCircleActivity's annotated fields to views from its layout and routes clicks on the
 * back and add buttons to the activity's onClick. The one-argument constructor binds against the
 * window's decor view, and the two-argument one does the lookups. unbind() nulls every bound field
 * and detaches both click listeners. It may run only once per binding.
 */
package com.garrolin.apphub.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.garrolin.apphub.R;
import com.garrolin.apphub.components.CircleBarHeader;
import com.garrolin.apphub.components.headers.CircleDetailHeader;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefresh;
import com.garrolin.libservice.components.community.SortView;

public class HubCircleActivity_ViewBinding implements Unbinder {
    private HubCircleActivity target;
    /**
     * These two views are kept so unbind can detach their click listeners.
     */
    private View viewIvLeft;
    private View viewIvAdd;

    @UiThread
    public HubCircleActivity_ViewBinding(HubCircleActivity target) {
        // Binding against the decor view lets lookups reach every view in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        HubCircleActivity target = this.target;
        if (target == null) {
            // A second unbind call throws, because the target reference has already been cleared.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first means any later unbind call hits the check above.
        this.target = null;
        target.ivBg = null;
        target.ivLeft = null;
        target.viewBar = null;
        target.rlBar = null;
        target.viewDetail = null;
        target.viewSort = null;
        target.appBarLayout = null;
        target.rvList = null;
        target.mFreshView = null;
        target.ivAdd = null;
        target.blurView = null;
        // Removing the listeners drops the anonymous classes that hold the target activity.
        viewIvLeft.setOnClickListener(null);
        viewIvLeft = null;
        viewIvAdd.setOnClickListener(null);
        viewIvAdd = null;
    }

    @UiThread
    public HubCircleActivity_ViewBinding(final HubCircleActivity target, View source) {
        this.target = target;
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        int ivLeftId = R.id.iv_left;
        // The description string is used in the error raised when the view is missing from the
        // layout.
        View view = Utils.findRequiredView(source, ivLeftId, "field 'ivLeft' and method 'onClick'");
        target.ivLeft = Utils.castView(view, ivLeftId, "field 'ivLeft'", ImageView.class);
        viewIvLeft = view;
        // The debouncing listener ignores taps that come too soon after the previous one before
        // calling onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.viewBar = Utils.findRequiredViewAsType(source, R.id.viewBar, "field 'viewBar'", CircleBarHeader.class);
        target.rlBar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'rlBar'", RelativeLayout.class);
        target.viewDetail = Utils.findRequiredViewAsType(source, R.id.viewDetail, "field 'viewDetail'", CircleDetailHeader.class);
        target.viewSort = Utils.findRequiredViewAsType(source, R.id.viewSort, "field 'viewSort'", SortView.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
        target.mFreshView = Utils.findRequiredViewAsType(source, R.id.mFreshView, "field 'mFreshView'", MyRefresh.class);
        int ivAddId = R.id.iv_add;
        View addView = Utils.findRequiredView(source, ivAddId, "field 'ivAdd' and method 'onClick'");
        target.ivAdd = Utils.castView(addView, ivAddId, "field 'ivAdd'", ImageView.class);
        viewIvAdd = addView;
        addView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // blurView is declared as a plain View, so it needs no type cast.
        target.blurView = Utils.findRequiredView(source, R.id.view_blur, "field 'blurView'");
    }
}
