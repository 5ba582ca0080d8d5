/*
 * Fills a VolumeHolder's fields from its item view by resource id, checking each view's type, and
 * nulls them in unbind.
 */
package com.garrolin.appread.userinterfaces.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.garrolin.appread.R;

public class VolumeHolder_ViewBinding implements Unbinder {
  private VolumeHolder target;

  /**
   * A missing id or a view of the wrong class throws IllegalStateException here, before the holder
   * is used.
   */
  @UiThread
  public VolumeHolder_ViewBinding(VolumeHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.rlVolume = Utils.findRequiredViewAsType(source, R.id.rl_volume, "field 'rlVolume'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VolumeHolder target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvState = null;
    target.ivSelect = null;
    target.rlVolume = null;
  }
}
