/*
 * Wires the three row views of an AddCollectionAdapter holder to views found in an inflated row,
 * and clears them again on unbind. The constructor must run before unbind. Each required lookup
 * fails if the row layout lacks that view.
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

public class AddCollectionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddCollectionAdapter.ViewHolder target;

  @UiThread
  public AddCollectionAdapter$ViewHolder_ViewBinding(AddCollectionAdapter.ViewHolder target,
      View source) {
    // Kept so unbind can reach the same holder later.
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCollectionAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCount = null;
    target.ivSelect = null;
  }
}
