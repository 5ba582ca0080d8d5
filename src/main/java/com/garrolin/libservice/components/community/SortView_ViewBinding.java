/*
 * Looks up SortView's two order texts by id and clears them on unbind. unbind may be called only
 * once.
 */
package com.garrolin.libservice.components.community;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.libservice.R;

public class SortView_ViewBinding implements Unbinder {
  private SortView target;

  /**
   * With one argument the widget is its own source, since it holds its inflated layout itself.
   */
  @UiThread
  public SortView_ViewBinding(SortView target) {
    this(target, target);
  }

  @UiThread
  public SortView_ViewBinding(SortView target, View source) {
    this.target = target;

    target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SortView target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHot = null;
    target.tvNew = null;
  }
}
