/*
 * Binds SmallYear's ivYear field to the ImageView with id iv_year in the given root, and nulls the
 * field on unbind.
 */
package com.garrolin.libservice.components.user;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.libservice.R;

public class SmallYear_ViewBinding implements Unbinder {
  private SmallYear target;

  @UiThread
  public SmallYear_ViewBinding(SmallYear target) {
    this(target, target);
  }

  @UiThread
  public SmallYear_ViewBinding(SmallYear target, View source) {
    this.target = target;

    // Throws, naming ivYear, if the id is absent or the view is not an ImageView.
    target.ivYear = Utils.findRequiredViewAsType(source, R.id.iv_year, "field 'ivYear'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmallYear target = this.target;
    if (target == null) {
      // A repeated unbind throws, since the first call cleared target.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivYear = null;
  }
}
