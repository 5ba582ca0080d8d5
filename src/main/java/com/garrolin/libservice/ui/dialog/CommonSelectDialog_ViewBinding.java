/*
 * Looks up CommonSelectDialog's three option views and sends each tap to the one onClick, which
 * must tell them apart by the view passed in. Unbind clears the fields and the listeners, and it
 * throws if repeated.
 */
package com.garrolin.libservice.ui.dialog;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garrolin.libservice.R;

public class CommonSelectDialog_ViewBinding implements Unbinder {
  private CommonSelectDialog target;

  private View tvOptionView;
  private View tvOtherView;
  private View tvCancelView;

  @UiThread
  public CommonSelectDialog_ViewBinding(final CommonSelectDialog target, View source) {
    this.target = target;

    View view;
    // Every view in this dialog is clickable, so each one is fetched with the plain lookup, cast,
    // then kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_option, "field 'tvOption' and method 'onClick'");
    target.tvOption = Utils.castView(view, R.id.tv_option, "field 'tvOption'", TextView.class);
    tvOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A missing id or a view that is not a TextView throws, and the description names the field.
    view = Utils.findRequiredView(source, R.id.tv_other, "field 'tvOther' and method 'onClick'");
    target.tvOther = Utils.castView(view, R.id.tv_other, "field 'tvOther'", TextView.class);
    tvOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cancel view's taps go to the same onClick as the two options.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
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
    // The target is cleared first, so this binding cannot be reused afterwards.
    CommonSelectDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOption = null;
    target.tvOther = null;
    target.tvCancel = null;

    // Each listener holds the dialog; all three are removed in the same order they were set.
    tvOptionView.setOnClickListener(null);
    tvOptionView = null;
    tvOtherView.setOnClickListener(null);
    tvOtherView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
