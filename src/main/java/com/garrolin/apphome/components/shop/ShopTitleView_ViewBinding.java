/*
 * Connects ShopTitleView's eight view fields to the child views with matching ids, and routes taps
 * on the more row to the widget's onClick. The more row is kept in its own field so unbind can
 * detach its listener. unbind then nulls every field, and a second call throws
 * IllegalStateException.
 */
package com.garrolin.apphome.components.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;

public class ShopTitleView_ViewBinding implements Unbinder {
  private ShopTitleView target;

  /**
   * The more row, held only so unbind can remove its click listener.
   */
  private View moreView;

  @UiThread
  public ShopTitleView_ViewBinding(ShopTitleView target) {
    // With one argument, the widget itself is the root searched.
    this(target, target);
  }

  @UiThread
  public ShopTitleView_ViewBinding(final ShopTitleView target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing or the view has another type.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llDiscount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'llDiscount'", LinearLayout.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMin = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'tvMin'", TextView.class);
    target.tvSec = Utils.findRequiredViewAsType(source, R.id.tv_sec, "field 'tvSec'", TextView.class);
    // The error label names the method, because this view is looked up only to receive clicks.
    View view = Utils.findRequiredView(source, R.id.ll_more, "method 'onClick'");
    moreView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one is
    // handled, so a quick double tap opens the route once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopTitleView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvMore = null;
    target.ivMore = null;
    target.tvTitle = null;
    target.llDiscount = null;
    target.tvHour = null;
    target.tvMin = null;
    target.tvSec = null;

    // Removing the listener stops the anonymous class, which holds target, from keeping the widget
    // reachable after unbind.
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
