/*
 * Wires the title and price TextViews of a ConsumeDetailAdapter holder to views in an inflated
 * row, and nulls both on unbind.
 */
package com.garrolin.appuser.userinterfaces.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appuser.R;

public class ConsumeDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ConsumeDetailAdapter.ViewHolder target;

  @UiThread
  public ConsumeDetailAdapter$ViewHolder_ViewBinding(ConsumeDetailAdapter.ViewHolder target,
      View source) {
    // Kept so unbind can clear the same holder later.
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsumeDetailAdapter.ViewHolder target = this.target;
    // A repeated unbind throws, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvPrice = null;
  }
}
