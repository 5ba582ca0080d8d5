/*
 * Binds UserAccountActivity's tab indicator and view pager from its layout, with no click
 * handling; unbind() clears both fields once and throws on a second call.
 */
package com.garrolin.appuser.userinterfaces.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appuser.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class UserAccountActivity_ViewBinding implements Unbinder {
  private UserAccountActivity target;

  @UiThread
  public UserAccountActivity_ViewBinding(UserAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabView = null;
    target.viewPager = null;
  }

  /**
   * Both lookups throw if an id is missing or the view there has another class, so the layout must
   * hold a MagicIndicator and a ViewPager at these ids.
   */
  @UiThread
  public UserAccountActivity_ViewBinding(UserAccountActivity target, View source) {
    this.target = target;

    target.tabView = Utils.findRequiredViewAsType(source, R.id.tabView, "field 'tabView'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }
}
