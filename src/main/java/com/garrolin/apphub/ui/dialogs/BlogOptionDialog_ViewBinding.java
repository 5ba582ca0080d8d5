/*
 * Binds BlogOptionDialog's report, delete and item views into the dialog's fields and sends report
 * and delete taps to its onClick; unbind undoes all of that. The two clickable views are also kept
 * here, because unbind nulls the dialog's fields before it strips the listeners and would
 * otherwise have lost them.
 */
package com.garrolin.apphub.ui.dialogs;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.apphub.R;

public class BlogOptionDialog_ViewBinding implements Unbinder {
    private BlogOptionDialog target;

    private View viewTvReport;
    private View viewTvDelete;

    @UiThread
    public BlogOptionDialog_ViewBinding(BlogOptionDialog target) {
        // The dialog serves as both the target and the lookup root.
        this(target, target);
    }

    @UiThread
    public BlogOptionDialog_ViewBinding(final BlogOptionDialog target, View source) {
        this.target = target;

        View view;
        // A missing or wrongly typed view makes these lookups throw at bind time, with the quoted
        // description in the message.
        view = Utils.findRequiredView(source, R.id.tv_report, "field 'tvReport' and method 'onClick'");
        target.tvReport = Utils.castView(view, R.id.tv_report, "field 'tvReport'", TextView.class);
        viewTvReport = view;
        // Debounced, so rapid repeated taps reach onClick only once while the first is processed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        viewTvDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // rl_item is only needed for its margin and background, so no click listener is attached.
        target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BlogOptionDialog target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvReport = null;
        target.tvDelete = null;
        target.rlItem = null;

        viewTvReport.setOnClickListener(null);
        viewTvReport = null;
        viewTvDelete.setOnClickListener(null);
        viewTvDelete = null;
    }
}
