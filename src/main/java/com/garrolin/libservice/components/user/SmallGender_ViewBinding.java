/*
 * Binds SmallGender's ivGender field to the ImageView with id iv_gender in the given root, and
 * nulls the field on unbind.
 */
package com.garrolin.libservice.components.user;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.libservice.R;

public class SmallGender_ViewBinding implements Unbinder {
  private SmallGender target;

  @UiThread
  public SmallGender_ViewBinding(SmallGender target) {
    // The single-argument form searches the widget's own children.
    this(target, target);
  }

  @UiThread
  public SmallGender_ViewBinding(SmallGender target, View source) {
    this.target = target;

    target.ivGender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'ivGender'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmallGender target = this.target;
    if (target == null) {
      // Thrown on a repeated unbind, because the first call nulls target.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivGender = null;
  }
}
