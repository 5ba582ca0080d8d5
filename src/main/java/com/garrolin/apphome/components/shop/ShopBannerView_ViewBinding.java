/*
 * Finds the background image, its container and the banner in ShopBannerView's layout and stores
 * them in the widget's fields. unbind clears all three and refuses a second call.
 */
package com.garrolin.apphome.components.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;
import com.youth.banner.Banner;

public class ShopBannerView_ViewBinding implements Unbinder {
  private ShopBannerView target;

  @UiThread
  public ShopBannerView_ViewBinding(ShopBannerView target) {
    this(target, target);
  }

  @UiThread
  public ShopBannerView_ViewBinding(ShopBannerView target, View source) {
    this.target = target;

    // Each lookup throws at bind time if its view is missing or has another type, naming the field
    // in the message.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopBannerView target = this.target;
    // Clearing target first makes any repeated unbind throw at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.rlBg = null;
    target.mBanner = null;
  }
}
