/*
 * Connects AddShelfAdDialog to its views by looking up each id in a source view and storing the
 * result in the matching dialog field. The cancel and add views also get debounced click listeners
 * that forward to the dialog's onClick. unbind reverses all of this and may run only once.
 */
package com.garrolin.appread.userinterfaces.dialogs;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appread.R;

public class AddShelfAdDialog_ViewBinding implements Unbinder {
  private AddShelfAdDialog target;

  /**
   * Kept so unbind can detach the listener even after the dialog's own fields are cleared.
   */
  private View cancelView;

  private View addView;

  @UiThread
  public AddShelfAdDialog_ViewBinding(AddShelfAdDialog target) {
    // The dialog itself serves as the root view that the ids are searched in.
    this(target, target);
  }

  @UiThread
  public AddShelfAdDialog_ViewBinding(final AddShelfAdDialog target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws at once, naming the field in the message.
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    // The debouncing listener drops repeat taps that come before the first one has been handled,
    // so a double tap fires the callback once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddShelfAdDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContent = null;
    target.tvCancel = null;
    target.tvAdd = null;
    target.tvTip = null;

    // Removing the listeners stops the views from holding a reference to the dialog.
    cancelView.setOnClickListener(null);
    cancelView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
