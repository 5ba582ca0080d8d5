/*
 * Attaches AutoPurchaseAdapter.ViewHolder's three views to the views in a row layout and releases
 * them again. The constructor fills ivPoster, tvClose and tvNovel by id, and fails if a view is
 * missing or of the wrong type. unbind nulls those fields and may run only once.
 */
package com.garrolin.appread.userinterfaces.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appread.R;

public class AutoPurchaseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AutoPurchaseAdapter.ViewHolder target;

  @UiThread
  public AutoPurchaseAdapter$ViewHolder_ViewBinding(AutoPurchaseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", ImageView.class);
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
    target.tvNovel = Utils.findRequiredViewAsType(source, R.id.tv_novel, "field 'tvNovel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoPurchaseAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so the bindings are cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPoster = null;
    target.tvClose = null;
    target.tvNovel = null;
  }
}
