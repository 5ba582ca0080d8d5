/*
 * Binds ScrollDraws's image and text fields from a source view tree by id, and nulls them again on
 * unbind. The one-argument constructor searches the target itself.
 */
package com.garrolin.appread.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appread.R;

public class ScrollDraws_ViewBinding implements Unbinder {
  private ScrollDraws target;

  @UiThread
  public ScrollDraws_ViewBinding(ScrollDraws target) {
    this(target, target);
  }

  @UiThread
  public ScrollDraws_ViewBinding(ScrollDraws target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type.
    target.ivDraw = Utils.findRequiredViewAsType(source, R.id.iv_draw, "field 'ivDraw'", ImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScrollDraws target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind fails at the check above.
    this.target = null;

    target.ivDraw = null;
    target.tvDesc = null;
  }
}
