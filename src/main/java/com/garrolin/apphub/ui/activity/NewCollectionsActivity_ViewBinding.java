/*
 * Binds a NewCollectionsActivity's swipe list, bar view and publish button, and forwards debounced
 * publish taps to the activity's onClick. The layout must already be in place when this runs,
 * because each lookup fails on a missing id. unbind then nulls the three fields and detaches the
 * publish listener, and it throws if called again.
 */
package com.garrolin.apphub.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.apphub.R;
import com.garrolin.libservice.components.common.BarView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class NewCollectionsActivity_ViewBinding implements Unbinder {
    private NewCollectionsActivity target;

    /**
     * Held so unbind can still reach the publish view after target.tvPublish has been set to null.
     */
    private View tvPublishView;

    @UiThread
    public NewCollectionsActivity_ViewBinding(NewCollectionsActivity target) {
        // Searches from the decor view, so the lookups cover the whole window content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewCollectionsActivity_ViewBinding(final NewCollectionsActivity target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", SwipeRecyclerView.class);
        target.barView = Utils.findRequiredViewAsType(source, R.id.barView, "field 'barView'", BarView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onClick'");
        target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
        tvPublishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewCollectionsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.barView = null;
        target.tvPublish = null;

        tvPublishView.setOnClickListener(null);
        tvPublishView = null;
    }
}
