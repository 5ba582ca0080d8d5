/*
 * Binds CommonBottomDialog's title, confirm and cancel views by id and routes taps on confirm and
 * cancel to the dialog's onClick through debouncing listeners. The two clickable views are kept in
 * fields so that unbind can remove their listeners; unbind may run only once.
 */
package com.garrolin.libservice.components.common;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.libservice.R;

public class CommonBottomDialog_ViewBinding implements Unbinder {
  private CommonBottomDialog target;

  private View view;

  private View view2;

  @UiThread
  public CommonBottomDialog_ViewBinding(CommonBottomDialog target) {
    // The dialog serves both as the target and as the view source.
    this(target, target);
  }

  @UiThread
  public CommonBottomDialog_ViewBinding(final CommonBottomDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    int tv_confirm = R.id.tv_confirm;
    View view = Utils.findRequiredView(source, tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, tv_confirm, "field 'tvConfirm'", TextView.class);
    this.view = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap cannot run
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    int tv_cancel = R.id.tv_cancel;
    View view1 = Utils.findRequiredView(source, tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view1, tv_cancel, "field 'tvCancel'", TextView.class);
    this.view2 = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonBottomDialog target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvConfirm = null;
    target.tvCancel = null;

    // The listeners are removed before the references are dropped, so the views no longer hold the
    // dialog through the anonymous listeners.
    view.setOnClickListener(null);
    view = null;
    view2.setOnClickListener(null);
    view2 = null;
  }
}
