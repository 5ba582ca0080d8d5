/*
 * Connects a ShopGalleryView to its layout. The constructor looks up each view by id, stores it in
 * the target's fields and attaches the click handler for the more row; unbind undoes both. A
 * lookup fails if its view is missing or is of another type, so the layout ids and these fields
 * must stay in step.
 */
package com.garrolin.apphome.components.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;
import com.youth.banner.Banner;

public class ShopGalleryView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the bindings as already released.
   */
  private ShopGalleryView target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View viewLlMore;

  @UiThread
  public ShopGalleryView_ViewBinding(ShopGalleryView target) {
    // Uses the gallery view itself as the root searched for ids.
    this(target, target);
  }

  @UiThread
  public ShopGalleryView_ViewBinding(final ShopGalleryView target, View source) {
    this.target = target;

    View view;
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_gallery_more, "field 'ivMore'", ImageView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.tvNovel = Utils.findRequiredViewAsType(source, R.id.tv_novel, "field 'tvNovel'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.rlGallery = Utils.findRequiredViewAsType(source, R.id.rl_gallery, "field 'rlGallery'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_more, "method 'onClick'");
    viewLlMore = view;
    // The debouncing listener drops a click that comes right after another one, then forwards it
    // to onClick, which checks the id again.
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
    ShopGalleryView target = this.target;
    // A second unbind throws here instead of running on with null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the tvAuthor check in updateFrame makes it return early.
    target.ivBg = null;
    target.rlBg = null;
    target.tvTitle = null;
    target.tvMore = null;
    target.ivMore = null;
    target.mBanner = null;
    target.tvNovel = null;
    target.tvAuthor = null;
    target.rlGallery = null;

    // Removing the listener drops the anonymous listener and, with it, its hold on the target.
    viewLlMore.setOnClickListener(null);
    viewLlMore = null;
  }
}
