/*
 * Binds SmallVip's ivVip field to the ImageView with id iv_vip under the given root, and nulls
 * that field on unbind.
 */
package com.garrolin.libservice.components.user;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.libservice.R;

public class SmallVip_ViewBinding implements Unbinder {
  private SmallVip target;

  @UiThread
  public SmallVip_ViewBinding(SmallVip target) {
    this(target, target);
  }

  @UiThread
  public SmallVip_ViewBinding(SmallVip target, View source) {
    this.target = target;

    // Throws, naming ivVip, if no matching ImageView exists under source.
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmallVip target = this.target;
    if (target == null) {
      // Unbinding is one-shot; target was nulled by the earlier call.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivVip = null;
  }
}
