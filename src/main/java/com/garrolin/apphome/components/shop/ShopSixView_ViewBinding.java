/*
 * Connects a ShopSixView to its layout by finding the grid, title and content container by id and
 * storing them in the view's fields. unbind clears those fields again. The one-argument
 * constructor searches for the views inside the target itself.
 */
package com.garrolin.apphome.components.shop;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;

public class ShopSixView_ViewBinding implements Unbinder {
  private ShopSixView target;

  @UiThread
  public ShopSixView_ViewBinding(ShopSixView target) {
    this(target, target);
  }

  @UiThread
  public ShopSixView_ViewBinding(ShopSixView target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
    target.viewTitle = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'viewTitle'", ShopTitleView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopSixView target = this.target;
    // target is cleared before the fields, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.viewTitle = null;
    target.llContent = null;
  }
}
