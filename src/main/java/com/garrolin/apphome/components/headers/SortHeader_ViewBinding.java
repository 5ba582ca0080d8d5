/*
 * Connects SortHeader to its layout. It finds tv_value and tv_tip under the source view, stores
 * them in the widget's fields and routes clicks on tv_value to SortHeader.onClick. unbind releases
 * all of these again.
 */
package com.garrolin.apphome.components.headers;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;

public class SortHeader_ViewBinding implements Unbinder {
  private SortHeader target;

  private View view;

  @UiThread
  public SortHeader_ViewBinding(SortHeader target) {
    // Uses the widget itself as the root for finding child views.
    this(target, target);
  }

  @UiThread
  public SortHeader_ViewBinding(final SortHeader target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the view is absent, so a layout without tv_value fails at
    // bind time.
    view = Utils.findRequiredView(source, R.id.tv_value, "field 'tvValue' and method 'onClick'");
    target.tvValue = Utils.castView(view, R.id.tv_value, "field 'tvValue'", TextView.class);
    this.view = view;
    // The debouncing listener filters rapid repeated taps before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SortHeader target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvValue = null;
    target.tvTip = null;

    // Detaching the listener stops the view from calling back into the released widget.
    view.setOnClickListener(null);
    view = null;
  }
}
