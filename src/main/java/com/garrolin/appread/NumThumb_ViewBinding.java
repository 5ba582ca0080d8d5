/*
 * Looks up the thumb's content layout and size text by id, stores them in its fields, and clears
 * them on unbind.
 */
package com.garrolin.appread;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the thumb's background and its number.
 */
public class NumThumb_ViewBinding implements Unbinder {
  private NumThumb target;

  @UiThread
  public NumThumb_ViewBinding(NumThumb target) {
    // NumThumb is a View, so it serves as its own search root. Each required lookup throws if its
    // id is missing.
    this(target, target);
  }

  @UiThread
  public NumThumb_ViewBinding(NumThumb target, View source) {
    this.target = target;

    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NumThumb target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlContent = null;
    target.tvSize = null;
  }
}
