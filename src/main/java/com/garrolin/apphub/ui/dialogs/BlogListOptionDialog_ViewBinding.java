/*
 * Connects BlogListOptionDialog to its views. The constructor looks up the report, delete and item
 * views, stores them in the dialog's fields, and routes taps on report and delete to the dialog's
 * onClick. It keeps its own references to the two clickable views so that unbind can detach their
 * listeners after the dialog's fields are cleared. unbind may run only once per binding.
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

public class BlogListOptionDialog_ViewBinding implements Unbinder {
    private BlogListOptionDialog target;

    private View viewTvReport;
    private View viewTvDelete;

    @UiThread
    public BlogListOptionDialog_ViewBinding(BlogListOptionDialog target) {
        // Uses the dialog itself as the view root, so lookups search the dialog's own content.
        this(target, target);
    }

    @UiThread
    public BlogListOptionDialog_ViewBinding(final BlogListOptionDialog target, View source) {
        this.target = target;

        View view;
        // Throws if tv_report is absent from the layout; the quoted text names the field and
        // method in that error message.
        view = Utils.findRequiredView(source, R.id.tv_report, "field 'tvReport' and method 'onClick'");
        target.tvReport = Utils.castView(view, R.id.tv_report, "field 'tvReport'", TextView.class);
        viewTvReport = view;
        // ButterKnife's debouncing listener ignores a second tap until the first has been handled,
        // so a quick double tap cannot fire delete or report twice.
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
        target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BlogListOptionDialog target = this.target;
        // A second call fails fast instead of nulling views that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvReport = null;
        target.tvDelete = null;
        target.rlItem = null;

        // Listeners are removed so the views no longer hold the anonymous listeners, which capture
        // the dialog.
        viewTvReport.setOnClickListener(null);
        viewTvReport = null;
        viewTvDelete.setOnClickListener(null);
        viewTvDelete = null;
    }
}
