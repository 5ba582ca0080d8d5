/*
 * Binds BarFollowButton's tvFollow from the widget's own view tree and clears it again on unbind.
 */
package com.garrolin.apphub.components;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphub.R;

public class BarFollowButton_ViewBinding implements Unbinder {
  private BarFollowButton target;

  @UiThread
  public BarFollowButton_ViewBinding(BarFollowButton target) {
    // The widget itself is the root searched for its child views.
    this(target, target);
  }

  @UiThread
  public BarFollowButton_ViewBinding(BarFollowButton target, View source) {
    this.target = target;

    // Throws if tv_follow is missing or is not a TextView.
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BarFollowButton target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFollow = null;
  }
}
