/*
 * Fills the four view fields of a volume header holder from its row layout and clears them again
 * on unbind, the same way as the chapter row binding.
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

public class CustomAdapter$VolumeHolder_ViewBinding implements Unbinder {
  private CustomAdapter.VolumeHolder holder;

  @UiThread
  public CustomAdapter$VolumeHolder_ViewBinding(CustomAdapter.VolumeHolder holder, View source) {
    this.holder = holder;

    // Required lookups: a missing id or a wrong view type ends binding with an exception that
    // names the field.
    holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    holder.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    holder.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    holder.rlVolume = Utils.findRequiredViewAsType(source, R.id.rl_volume, "field 'rlVolume'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The stored holder is nulled before its fields are cleared, so a second unbind throws instead
    // of running twice. The holder's view references are then dropped so the views can be
    // released.
    CustomAdapter.VolumeHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tvTitle = null;
    holder.tvState = null;
    holder.ivSelect = null;
    holder.rlVolume = null;
  }
}
