/*
 * Binds a SortTabAdapter.ViewHolder to its row views: iv_bg as an ImageView and tv_type as a
 * TextView, each looked up as a required view of the given type. unbind nulls both fields and the
 * target reference. It throws IllegalStateException if called a second time.
 */
package com.garrolin.apphome.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;

public class SortTabAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SortTabAdapter.ViewHolder target;

  @UiThread
  public SortTabAdapter$ViewHolder_ViewBinding(SortTabAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SortTabAdapter.ViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivBg = null;
    target.tvType = null;
  }
}
