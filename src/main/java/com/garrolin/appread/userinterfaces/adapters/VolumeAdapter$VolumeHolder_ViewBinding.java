/*
 * Finds the title, state icon and divider of one volume header row and assigns them to the
 * holder's fields; unbind nulls them and can succeed only once.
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

public class VolumeAdapter$VolumeHolder_ViewBinding implements Unbinder {
  private VolumeAdapter.VolumeHolder target;

  @UiThread
  public VolumeAdapter$VolumeHolder_ViewBinding(VolumeAdapter.VolumeHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    // The divider is stored as a plain View, so only its presence is required.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    VolumeAdapter.VolumeHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivState = null;
    target.viewLine = null;
  }
}
