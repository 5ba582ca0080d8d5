/*
 * Fills and clears the ivBanner field of a BannerGalleryAdapter.ViewHolder. The constructor looks
 * the image view up in the item view, and unbind drops it again along with the holder reference.
 */
package com.garrolin.apphome.ui.adapters.banners;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;

public class BannerGalleryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BannerGalleryAdapter.ViewHolder holder;

  @UiThread
  public BannerGalleryAdapter$ViewHolder_ViewBinding(BannerGalleryAdapter.ViewHolder target,
      View source) {
    this.holder = target;

    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerGalleryAdapter.ViewHolder holder = this.holder;
    // Because holder was cleared on the first call, a second unbind call finds it null and throws.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.ivBanner = null;
  }
}
