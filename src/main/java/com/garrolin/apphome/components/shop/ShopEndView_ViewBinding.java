/*
 * Binds ShopEndView's container, text and two divider lines from its layout into the widget's
 * fields, and clears them again on unbind.
 */
package com.garrolin.apphome.components.shop;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;

public class ShopEndView_ViewBinding implements Unbinder {
  private ShopEndView target;

  @UiThread
  public ShopEndView_ViewBinding(ShopEndView target) {
    this(target, target);
  }

  @UiThread
  public ShopEndView_ViewBinding(ShopEndView target, View source) {
    this.target = target;

    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    // The lines are bound as plain View, so any view type is accepted for them, while the two
    // lookups above also check the type.
    target.lineLeft = Utils.findRequiredView(source, R.id.line_left, "field 'lineLeft'");
    target.lineRight = Utils.findRequiredView(source, R.id.line_right, "field 'lineRight'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopEndView target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, setNight can no longer be called on the widget.
    target.rlContent = null;
    target.tv_empty = null;
    target.lineLeft = null;
    target.lineRight = null;
  }
}
