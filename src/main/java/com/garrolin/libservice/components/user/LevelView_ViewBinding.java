/*
 * Binds LevelView's tvLevel field to the TextView with id tv_level inside the given root view, and
 * clears that field again on unbind.
 */
package com.garrolin.libservice.components.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.libservice.R;

public class LevelView_ViewBinding implements Unbinder {
  private LevelView target;

  @UiThread
  public LevelView_ViewBinding(LevelView target) {
    this(target, target);
  }

  @UiThread
  public LevelView_ViewBinding(LevelView target, View source) {
    this.target = target;

    // Throws, naming tvLevel, if the id is absent or the view is not a TextView.
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LevelView target = this.target;
    if (target == null) {
      // Only the first unbind succeeds; target is nulled, so repeats throw.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvLevel = null;
  }
}
