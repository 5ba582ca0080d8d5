/*
 * Binds SmallLevel's ivLevel field to the ImageView with id iv_level under the given root,
 * releasing it again on unbind.
 */
package com.garrolin.libservice.components.user;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.libservice.R;

public class SmallLevel_ViewBinding implements Unbinder {
  private SmallLevel target;

  @UiThread
  public SmallLevel_ViewBinding(SmallLevel target) {
    this(target, target);
  }

  @UiThread
  public SmallLevel_ViewBinding(SmallLevel target, View source) {
    this.target = target;

    // Throws, naming ivLevel, when the id is missing or the view is not an ImageView.
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmallLevel target = this.target;
    if (target == null) {
      // Guards against unbinding twice: target is already null after the first call.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivLevel = null;
  }
}
