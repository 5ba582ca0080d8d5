/*
 * Attaches YoungDialog's views and its click handler, and detaches them again in unbind. The young
 * and cancel texts are stored in the dialog's fields, while the close icon is only given a
 * listener. All three debouncing listeners forward to YoungDialog.onClick, which decides by view
 * id what the tap means.
 */
package com.garrolin.libservice.components.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.libservice.R;

public class YoungDialog_ViewBinding implements Unbinder {
  private YoungDialog target;

  private View youngView;
  private View cancelView;
  private View closeView;

  @UiThread
  public YoungDialog_ViewBinding(YoungDialog target) {
    // Uses the dialog itself as the root in which the views are searched.
    this(target, target);
  }

  @UiThread
  public YoungDialog_ViewBinding(final YoungDialog dialog, View source) {
    this.target = dialog;

    View view;
    // findRequiredView fails if the id is absent, so dialog_young_day must contain all three ids.
    view = Utils.findRequiredView(source, R.id.tv_young, "field 'tvYoung' and method 'onClick'");
    dialog.tvYoung = Utils.castView(view, R.id.tv_young, "field 'tvYoung'", TextView.class);
    youngView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        dialog.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    dialog.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        dialog.onClick(p0);
      }
    });
    // iv_close has no field on the dialog, so only this binding holds it for later unbinding.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        dialog.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YoungDialog target = this.target;
    // Guards against a second unbind, which would otherwise work on views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYoung = null;
    target.tvCancel = null;

    // Each listener captures the dialog, so removing them drops those references held by the
    // views.
    youngView.setOnClickListener(null);
    youngView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
