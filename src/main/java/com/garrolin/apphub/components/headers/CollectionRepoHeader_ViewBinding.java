/*
 * Wires a CollectionRepoHeader to its layout. Each of the three sort tabs is looked up, cast to
 * TextView, stored in its own field and given a debouncing click listener that calls the header's
 * onClick with the tapped view. The same three views are then collected into the header's views
 * list in the fixed order hot, collect, latest, which setCurrent's indexes rely on. unbind clears
 * the fields and the list, removes all three listeners, and throws if called again.
 */
package com.garrolin.apphub.components.headers;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.apphub.R;

public class CollectionRepoHeader_ViewBinding implements Unbinder {
    private CollectionRepoHeader target;

    private View hotView;
    private View collectView;
    private View latestView;

    @UiThread
    public CollectionRepoHeader_ViewBinding(CollectionRepoHeader target) {
        this(target, target);
    }

    @UiThread
    public CollectionRepoHeader_ViewBinding(final CollectionRepoHeader target, View source) {
        this.target = target;

        // One local variable is reused for each tab. Each value is also saved in its own field so
        // unbind can detach that tab's listener.
        View view = Utils.findRequiredView(source, R.id.tv_hot, "field 'tvHot' and method 'onClick'");
        target.tvHot = Utils.castView(view, R.id.tv_hot, "field 'tvHot'", TextView.class);
        hotView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The tapped view is passed on so that onClick can tell the tabs apart by id.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onClick'");
        target.tvCollect = Utils.castView(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
        collectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_latest, "field 'tvLatest' and method 'onClick'");
        target.tvLatest = Utils.castView(view, R.id.tv_latest, "field 'tvLatest'", TextView.class);
        latestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // listFilteringNull builds the list and skips nulls. Required lookups throw rather than
        // return null, so the list holds all three tabs.
        target.views = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'views'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'views'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_latest, "field 'views'", TextView.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectionRepoHeader target = this.target;
        // A second call throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHot = null;
        target.tvCollect = null;
        target.tvLatest = null;
        target.views = null;

        hotView.setOnClickListener(null);
        hotView = null;
        collectView.setOnClickListener(null);
        collectView = null;
        latestView.setOnClickListener(null);
        latestView = null;
    }
}
