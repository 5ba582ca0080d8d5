/*
 * Wires CollectionCommentsDialog to its layout. Cancel and done are bound to fields and given
 * listeners that call the dialog's onClick. The title text and the LimitEditText are bound as
 * plain fields without listeners. References to the cancel and done views are kept on this object
 * so unbind can remove their listeners after clearing all four dialog fields. A second unbind
 * throws.
 */
package com.garrolin.apphub.ui.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.apphub.R;
import com.garrolin.libbase.widget.LimitEditText;

public class CollectionCommentsDialog_ViewBinding implements Unbinder {
    private CollectionCommentsDialog target;

    private View viewTvCancel;
    private View viewTvDone;

    @UiThread
    public CollectionCommentsDialog_ViewBinding(CollectionCommentsDialog target) {
        // With no separate root, views are looked up inside the dialog itself.
        this(target, target);
    }

    @UiThread
    public CollectionCommentsDialog_ViewBinding(final CollectionCommentsDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing, so a layout without tv_cancel fails here
        // rather than on the first tap.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        viewTvCancel = view;
        // The debouncing listener keeps a fast double tap on cancel or done from calling onClick
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_done, "field 'tvDone' and method 'onClick'");
        target.tvDone = Utils.castView(view, R.id.tv_done, "field 'tvDone'", TextView.class);
        viewTvDone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // et_title must be a LimitEditText; any other view type fails the cast, with this
        // description in the error.
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", LimitEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectionCommentsDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so the guard above catches any later call.
        this.target = null;

        target.tvCancel = null;
        target.tvDone = null;
        target.tvTitle = null;
        target.etTitle = null;

        // Detaching here drops the listener objects that refer back to the dialog.
        viewTvCancel.setOnClickListener(null);
        viewTvCancel = null;
        viewTvDone.setOnClickListener(null);
        viewTvDone = null;
    }
}
