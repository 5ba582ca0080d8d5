/*
 * Assigns YearView's badge ImageView by id from a source view, which by default is the widget
 * itself, and nulls it in unbind. A missing or mistyped view makes findRequiredViewAsType throw.
 */
package com.garrolin.libservice.components.user;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.libservice.R;

public class YearView_ViewBinding implements Unbinder {
  private YearView target;

  @UiThread
  public YearView_ViewBinding(YearView target) {
    this(target, target);
  }

  @UiThread
  public YearView_ViewBinding(YearView target, View source) {
    this.target = target;

    target.ivYear = Utils.findRequiredViewAsType(source, R.id.iv_year, "field 'ivYear'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YearView target = this.target;
    // The first unbind nulls target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivYear = null;
  }
}
