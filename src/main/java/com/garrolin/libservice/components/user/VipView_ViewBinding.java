/*
 * Assigns VipView's image, level label and background layout by id from a source view, and clears
 * them in unbind. The one-argument constructor uses the widget itself as the source. A missing id
 * or wrong view type makes findRequiredViewAsType throw.
 */
package com.garrolin.libservice.components.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.libservice.R;

public class VipView_ViewBinding implements Unbinder {
  private VipView target;

  @UiThread
  public VipView_ViewBinding(VipView target) {
    this(target, target);
  }

  @UiThread
  public VipView_ViewBinding(VipView target, View source) {
    this.target = target;

    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    // rlBg is assigned last, and VipView.setVip relies on that order when its null check on rlBg
    // stands for "binding done".
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipView target = this.target;
    // A repeat unbind throws, because target was already nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVip = null;
    target.tvLevel = null;
    target.rlBg = null;
  }
}
