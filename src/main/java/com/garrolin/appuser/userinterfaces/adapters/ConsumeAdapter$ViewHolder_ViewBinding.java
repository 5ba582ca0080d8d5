/*
 * Wires the five row views of a ConsumeAdapter holder, four TextViews and the ivMore ImageView, to
 * views found in an inflated row, and nulls them all on unbind.
 */
package com.garrolin.appuser.userinterfaces.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appuser.R;

public class ConsumeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ConsumeAdapter.ViewHolder target;

  @UiThread
  public ConsumeAdapter$ViewHolder_ViewBinding(ConsumeAdapter.ViewHolder target, View source) {
    // Stored so unbind can reach the same holder after construction.
    this.target = target;

    // Each lookup throws if the row lacks the view, and names the field in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsumeAdapter.ViewHolder target = this.target;
    // Unbind works only once. The target is cleared first, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDesc = null;
    target.tvTime = null;
    target.tvPrice = null;
    target.ivMore = null;
  }
}
