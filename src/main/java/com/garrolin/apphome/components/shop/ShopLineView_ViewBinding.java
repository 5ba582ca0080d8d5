package com.garrolin.apphome.components.shop;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;
import com.garrolin.libbase.widget.MyImageView;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;

/**
 * Binds ShopLineView's title view, list, content container and frame image by id when constructed,
 * and sets all four fields to null on unbind. A lookup fails if its view is missing or of another
 * type, so the layout must hold each id with the matching class. After unbind, the rvList check
 * makes updateFrame return early.
 */
public class ShopLineView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind finds it null and throws.
   */
  private ShopLineView target;

  @UiThread
  public ShopLineView_ViewBinding(ShopLineView target) {
    // Uses the row view itself as the root searched for ids.
    this(target, target);
  }

  @UiThread
  public ShopLineView_ViewBinding(ShopLineView target, View source) {
    this.target = target;

    target.viewTitle = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'viewTitle'", ShopTitleView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.ivFrame = Utils.findRequiredViewAsType(source, R.id.iv_frame, "field 'ivFrame'", MyImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopLineView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTitle = null;
    target.rvList = null;
    target.llContent = null;
    target.ivFrame = null;
  }
}
