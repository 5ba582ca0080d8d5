/*
 * Finds the rv_list recycler in ShopDoubleView's layout, stores it in rvList and clears it on
 * unbind. A missing or mistyped view throws at bind time, and a second unbind throws.
 */
package com.garrolin.apphome.components.shop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;

public class ShopDoubleView_ViewBinding implements Unbinder {
  private ShopDoubleView target;

  @UiThread
  public ShopDoubleView_ViewBinding(ShopDoubleView target) {
    this(target, target);
  }

  @UiThread
  public ShopDoubleView_ViewBinding(ShopDoubleView target, View source) {
    this.target = target;

    // The lookup checks both that the view exists and that it is a MyRecyclerView, and the message
    // names rvList.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDoubleView target = this.target;
    // The first unbind cleared target, so a second call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
