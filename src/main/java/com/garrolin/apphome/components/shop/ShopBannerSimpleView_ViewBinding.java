package com.garrolin.apphome.components.shop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;
import com.youth.banner.Banner;

public class ShopBannerSimpleView_ViewBinding implements Unbinder {
  private ShopBannerSimpleView target;

  @UiThread
  public ShopBannerSimpleView_ViewBinding(ShopBannerSimpleView target) {
    // Binds against the view itself as the root.
    this(target, target);
  }

  @UiThread
  public ShopBannerSimpleView_ViewBinding(ShopBannerSimpleView target, View source) {
    this.target = target;

    // A missing banner view throws at bind time, not at first use.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopBannerSimpleView target = this.target;
    // A second unbind is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
  }
}
