/*
 * Looks up the dialog's new button, list and done button by id and stores them in its fields. Taps
 * on the two buttons are routed to the dialog's onClick. DebouncingOnClickListener drops a repeat
 * tap that arrives while an earlier one is still pending. unbind reverses all of this and may run
 * only once.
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

public class ShelfCollectionDialog_ViewBinding implements Unbinder {
  private ShelfCollectionDialog dialog;

  private View tvNewView;

  private View tvDoneView;

  @UiThread
  public ShelfCollectionDialog_ViewBinding(ShelfCollectionDialog target) {
    // The dialog serves both as the target and as the view root searched for ids.
    this(target, target);
  }

  @UiThread
  public ShelfCollectionDialog_ViewBinding(final ShelfCollectionDialog target, View source) {
    this.dialog = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_new, "field 'tvNew' and method 'onClick'");
    target.tvNew = Utils.castView(view, R.id.tv_new, "field 'tvNew'", TextView.class);
    this.tvNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list only gets a typed lookup, because it has no click handler.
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
    ShelfCollectionDialog target = this.dialog;
    // Because the target is cleared at once, a second unbind fails here instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.dialog = null;

    target.tvNew = null;
    target.rvList = null;
    target.tvDone = null;

    // Removing the listeners drops the views' references back to the dialog.
    this.tvNewView.setOnClickListener(null);
    this.tvNewView = null;
    this.tvDoneView.setOnClickListener(null);
    this.tvDoneView = null;
  }
}
