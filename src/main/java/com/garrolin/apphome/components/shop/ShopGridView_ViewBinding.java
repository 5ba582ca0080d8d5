/*
 * Binds ShopGridView's list and content container by id when constructed, and sets both fields to
 * null on unbind. A lookup fails if its view is missing or of another type. Once unbind has run,
 * the target's rvList check makes updateFrame return early, and a second unbind throws.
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

public class ShopGridView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as released.
   */
  private ShopGridView target;

  @UiThread
  public ShopGridView_ViewBinding(ShopGridView target) {
    // Uses the grid view itself as the root searched for ids.
    this(target, target);
  }

  @UiThread
  public ShopGridView_ViewBinding(ShopGridView target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopGridView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.llContent = null;
  }
}
