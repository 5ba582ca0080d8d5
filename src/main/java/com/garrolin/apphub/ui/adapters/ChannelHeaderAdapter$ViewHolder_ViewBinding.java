/*
 * Links the channel poster holder's single image field to its view by id, and nulls it on a single
 * allowed unbind.
 */
package com.garrolin.apphub.ui.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphub.R;
import com.garrolin.libbase.widget.MyImageView;

public class ChannelHeaderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChannelHeaderAdapter.ViewHolder target;

  @UiThread
  public ChannelHeaderAdapter$ViewHolder_ViewBinding(ChannelHeaderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws IllegalStateException if the iv_poster id is missing or the view is not a
    // MyImageView.
    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", MyImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelHeaderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind call fails the check above.
    this.target = null;

    target.ivPoster = null;
  }
}
