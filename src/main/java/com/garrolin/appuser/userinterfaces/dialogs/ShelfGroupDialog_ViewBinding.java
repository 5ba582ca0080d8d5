/*
 * Binds the group dialog's new button, list and done button from the layout into its fields, and
 * sends taps on the two buttons to its onClick. The click handlers use ButterKnife's debouncing
 * listener, so a rapid second tap is ignored. unbind releases the fields and listeners, and a
 * repeat call throws.
 */
package com.garrolin.appuser.userinterfaces.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appuser.R;
import com.garrolin.appuser.components.MaxRecyclerView;

public class ShelfGroupDialog_ViewBinding implements Unbinder {
  private ShelfGroupDialog dialog;

  private View tvNewView;

  private View tvDoneView;

  @UiThread
  public ShelfGroupDialog_ViewBinding(ShelfGroupDialog target) {
    // Searches the dialog's own view hierarchy for the ids.
    this(target, target);
  }

  @UiThread
  public ShelfGroupDialog_ViewBinding(final ShelfGroupDialog target, View source) {
    this.dialog = target;

    View view;
    // The view is fetched untyped first, so the same reference can take the listener after the
    // cast into tvNew.
    view = Utils.findRequiredView(source, R.id.tv_new, "field 'tvNew' and method 'onClick'");
    target.tvNew = Utils.castView(view, R.id.tv_new, "field 'tvNew'", TextView.class);
    this.tvNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A missing or wrongly typed rv_list makes this throw, with rvList named in the message.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MaxRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_done, "field 'tvDone' and method 'onClick'");
    target.tvDone = Utils.castView(view, R.id.tv_done, "field 'tvDone'", TextView.class);
    this.tvDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShelfGroupDialog target = this.dialog;
    // Clearing dialog first means any later unbind call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.dialog = null;

    target.tvNew = null;
    target.rvList = null;
    target.tvDone = null;

    // The stored view references exist so the listeners can be detached here after the fields are
    // nulled.
    this.tvNewView.setOnClickListener(null);
    this.tvNewView = null;
    this.tvDoneView.setOnClickListener(null);
    this.tvDoneView = null;
  }
}
