package com.garrolin.apphome.components.shop;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;

/**
 * Binds ShopMangaView's title view, list and content container by id when constructed, and sets
 * those fields to null on unbind. A lookup fails if its view is missing or of another type. After
 * unbind, updateFrame sees a null rvList and returns early.
 */
public class ShopMangaView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target makes a second unbind throw.
   */
  private ShopMangaView target;

  @UiThread
  public ShopMangaView_ViewBinding(ShopMangaView target) {
    // Uses the grid view itself as the root searched for ids.
    this(target, target);
  }

  @UiThread
  public ShopMangaView_ViewBinding(ShopMangaView target, View source) {
    this.target = target;

    target.viewTitle = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'viewTitle'", ShopTitleView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopMangaView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTitle = null;
    target.rvList = null;
    target.llContent = null;
  }
}
