/*
 * Connects BarView's five child-view fields to their views by id and clears them again on unbind.
 * Each lookup is required, so a layout that lacks any of these ids fails at bind time instead of
 * leaving a null field.
 */
package com.garrolin.libservice.components.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.libservice.R;

public class BarView_ViewBinding implements Unbinder {
  private BarView target;

  @UiThread
  public BarView_ViewBinding(BarView target) {
    // The bar serves both as the target and as the root searched for the views.
    this(target, target);
  }

  @UiThread
  public BarView_ViewBinding(BarView target, View source) {
    this.target = target;

    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mVLine = Utils.findRequiredView(source, R.id.line, "field 'mVLine'");
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BarView target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLeft = null;
    target.mIvRight = null;
    target.mTvTitle = null;
    target.mVLine = null;
    target.tvRight = null;
  }
}
