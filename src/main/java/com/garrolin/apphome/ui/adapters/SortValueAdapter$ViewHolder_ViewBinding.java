/*
 * Connects SortValueAdapter.ViewHolder.tvValue to the row's tv_value TextView when constructed,
 * failing if the layout lacks it. unbind clears that field and the stored target, and a second
 * unbind throws IllegalStateException.
 */
package com.garrolin.apphome.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;

public class SortValueAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SortValueAdapter.ViewHolder target;

  @UiThread
  public SortValueAdapter$ViewHolder_ViewBinding(SortValueAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SortValueAdapter.ViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first is what makes any later unbind call hit the check above.
    this.target = null;

    target.tvValue = null;
  }
}
