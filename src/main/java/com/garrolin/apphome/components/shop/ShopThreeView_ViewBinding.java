/*
 * Connects ShopThreeView's two view fields to the child views with matching ids and clears them on
 * unbind. Calling unbind twice throws IllegalStateException.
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

public class ShopThreeView_ViewBinding implements Unbinder {
  private ShopThreeView target;

  @UiThread
  public ShopThreeView_ViewBinding(ShopThreeView target) {
    // The widget passes itself as the root to search.
    this(target, target);
  }

  @UiThread
  public ShopThreeView_ViewBinding(ShopThreeView target, View source) {
    this.target = target;

    // Throws with the field name if the id is absent or the view has a different type.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopThreeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing fields makes a repeat unbind fail fast.
    this.target = null;

    target.rvList = null;
    target.llContent = null;
  }
}
