/*
 * Connects a CollectionDetailHeader to its layout. The constructor looks up each required view by
 * id, casts it to the field's type and stores it on the header. It also routes collect-button
 * clicks to the header's onClick through a debouncing listener. unbind reverses this by nulling
 * every field and detaching that listener, and it may be called only once.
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
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.components.user.HeaderView;

public class CollectionDetailHeader_ViewBinding implements Unbinder {
    private CollectionDetailHeader target;

    private View collectView;

    @UiThread
    public CollectionDetailHeader_ViewBinding(CollectionDetailHeader target) {
        // With one argument, the header itself is the root searched for child views.
        this(target, target);
    }

    @UiThread
    public CollectionDetailHeader_ViewBinding(final CollectionDetailHeader target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.viewHead = Utils.findRequiredViewAsType(source, R.id.view_head, "field 'viewHead'", HeaderView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        // A required lookup throws an exception naming the field when the id is missing from the
        // layout, so the layout and the fields must stay in step.
        View view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onClick'");
        target.tvCollect = Utils.castView(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
        // Kept so that unbind can detach the click listener later.
        collectView = view;
        // The debouncing listener ignores clicks that come too quickly after one it has just
        // handled, so a double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.rvBooks = Utils.findRequiredViewAsType(source, R.id.rv_books, "field 'rvBooks'", MyRecyclerView.class);
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
        target.viewSpace = Utils.findRequiredView(source, R.id.view_space, "field 'viewSpace'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectionDetailHeader target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.viewHead = null;
        target.tvName = null;
        target.tvCollect = null;
        target.tvDesc = null;
        target.tvCount = null;
        target.rvBooks = null;
        target.tvComment = null;
        target.viewSpace = null;

        collectView.setOnClickListener(null);
        collectView = null;
    }
}
