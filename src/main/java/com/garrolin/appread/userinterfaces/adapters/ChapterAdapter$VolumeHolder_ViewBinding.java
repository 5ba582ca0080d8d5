/*
 * Attaches ChapterAdapter.VolumeHolder's title and state views to a volume row by id, failing if
 * either is missing or of the wrong type. It detaches them in unbind, which may be called only
 * once.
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

public class ChapterAdapter$VolumeHolder_ViewBinding implements Unbinder {
  private ChapterAdapter.VolumeHolder target;

  @UiThread
  public ChapterAdapter$VolumeHolder_ViewBinding(ChapterAdapter.VolumeHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChapterAdapter.VolumeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target nulled, a repeated unbind throws IllegalStateException at the check above.
    this.target = null;

    target.tvTitle = null;
    target.ivState = null;
  }
}
