/*
 * Binds the gift row holder's image, name, bonus, price and item container fields to the row
 * layout's views. It clears them again on unbind, after which the holder cannot be unbound a
 * second time.
 */
package com.garrolin.appread.userinterfaces.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appread.R;
import com.garrolin.libbase.widget.MyImageView;

public class GiftAdapter$RewardViewHolder_ViewBinding implements Unbinder {
  private GiftAdapter.RewardViewHolder holder;

  @UiThread
  public GiftAdapter$RewardViewHolder_ViewBinding(GiftAdapter.RewardViewHolder holder,
      View source) {
    this.holder = holder;

    // MyImageView must be the view's actual class in the layout, since a type mismatch makes this
    // required lookup throw.
    holder.ivGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'ivGift'", MyImageView.class);
    holder.tvGift = Utils.findRequiredViewAsType(source, R.id.tv_gift, "field 'tvGift'", TextView.class);
    holder.tvBonus = Utils.findRequiredViewAsType(source, R.id.tv_bonus, "field 'tvBonus'", TextView.class);
    holder.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    holder.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftAdapter.RewardViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the stored holder first is what turns a repeat unbind into the exception above.
    this.holder = null;

    holder.ivGift = null;
    holder.tvGift = null;
    holder.tvBonus = null;
    holder.tvPrice = null;
    holder.llItem = null;
  }
}
