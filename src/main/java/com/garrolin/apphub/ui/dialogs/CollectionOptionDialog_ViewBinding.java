/*
 * Sets up CollectionOptionDialog's views. Share, report, delete and the rl_content container are
 * each found, stored in the dialog, and given a listener that forwards taps to the dialog's
 * onClick, which tells them apart by id. Each of the four views is also stored here so unbind can
 * strip the listeners after clearing the dialog's fields. Binding fails in the constructor if any
 * of the four ids is missing or has the wrong type, and unbind may run only once.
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

public class CollectionOptionDialog_ViewBinding implements Unbinder {
    private CollectionOptionDialog target;

    private View viewTvShare;
    private View viewTvReport;
    private View viewTvDelete;
    /**
     * The container is clickable too; that is how a tap outside the options reaches onClick and
     * dismisses the dialog.
     */
    private View viewRlContent;

    @UiThread
    public CollectionOptionDialog_ViewBinding(CollectionOptionDialog target) {
        // Binds against the dialog itself as the source of views.
        this(target, target);
    }

    @UiThread
    public CollectionOptionDialog_ViewBinding(final CollectionOptionDialog target, View source) {
        this.target = target;

        View view;
        // Every lookup below follows the same pattern: find the view or throw with the quoted
        // description, cast it to the declared type, remember it, and attach a debounced listener.
        view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
        target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
        viewTvShare = view;
        // The debouncing listener drops repeat taps until the current one is handled, so a double
        // tap cannot share twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_report, "field 'tvReport' and method 'onClick'");
        target.tvReport = Utils.castView(view, R.id.tv_report, "field 'tvReport'", TextView.class);
        viewTvReport = view;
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
        view = Utils.findRequiredView(source, R.id.rl_content, "field 'rlContent' and method 'onClick'");
        // Cast to RelativeLayout because the dialog field is declared with that type.
        target.rlContent = Utils.castView(view, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
        viewRlContent = view;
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
        CollectionOptionDialog target = this.target;
        // Throws on a second call, because the first call has already nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvShare = null;
        target.tvReport = null;
        target.tvDelete = null;
        target.rlContent = null;

        // Each listener is removed and the view reference dropped, so the views no longer hold
        // listeners that capture the dialog.
        viewTvShare.setOnClickListener(null);
        viewTvShare = null;
        viewTvReport.setOnClickListener(null);
        viewTvReport = null;
        viewTvDelete.setOnClickListener(null);
        viewTvDelete = null;
        viewRlContent.setOnClickListener(null);
        viewRlContent = null;
    }
}
