/*
 * Connects CollectionsDetailActivity to its layout in the same way: each view is found by id and
 * stored in a field of the activity. The add, edit, comment, share and like views get debounced
 * listeners that all call the activity's single onClick with the tapped view, so that method must
 * tell them apart by the view it receives. unbind clears the fields and detaches all five
 * listeners, and works only once.
 */
package com.garrolin.apphub.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.apphub.R;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefresh;
import com.garrolin.libservice.components.common.BarView;

public class CollectionsDetailActivity_ViewBinding implements Unbinder {

    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private CollectionsDetailActivity target;
    /**
     * References to the five clickable views, kept so unbind can remove their listeners.
     */
    private View addView;
    private View editView;
    private View commentView;
    private View shareView;
    private View likeView;

    @UiThread
    public CollectionsDetailActivity_ViewBinding(CollectionsDetailActivity target) {
        // Uses the decor view, so this must run after the content view is set; a missing id makes
        // findRequiredView fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CollectionsDetailActivity_ViewBinding(final CollectionsDetailActivity target, View source) {
        this.target = target;

        View view;
        // barView, rvList and mFreshView get no listener and are only found and cast.
        target.barView = Utils.findRequiredViewAsType(source, R.id.barView, "field 'barView'", BarView.class);
        // The label naming ivAdd and onClick appears only in the failure message.
        view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
        target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
        addView = view;
        // A click arriving before the previous click's re-enable has run is ignored.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'onClick'");
        target.ivEdit = Utils.castView(view, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
        editView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onClick'");
        target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
        commentView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
        target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
        shareView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = Utils.findRequiredView(source, R.id.tv_like, "field 'tvLike' and method 'onClick'");
        target.tvLike = Utils.castView(view, R.id.tv_like, "field 'tvLike'", TextView.class);
        likeView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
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
        // Swaps target to null before anything else, so a second call throws rather than touching
        // the fields again.
        CollectionsDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Fields are cleared so the activity no longer holds these views after unbinding.
        target.barView = null;
        target.ivAdd = null;
        target.ivEdit = null;
        target.rvList = null;
        target.tvComment = null;
        target.tvShare = null;
        target.tvLike = null;
        target.mFreshView = null;

        // Each listener is removed because it captures the activity through target.
        addView.setOnClickListener(null);
        addView = null;
        editView.setOnClickListener(null);
        editView = null;
        commentView.setOnClickListener(null);
        commentView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        likeView.setOnClickListener(null);
        likeView = null;
    }
}
