/*
 * Binds a SortParamAdapter.ViewHolder's fields to views in its row. The constructor looks up
 * tv_text as a TextView and view_line as a plain View. unbind clears both fields and drops the
 * holder reference. unbind may run only once per binding; a second call throws
 * IllegalStateException.
 */
package com.garrolin.apphome.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;

public class SortParamAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SortParamAdapter.ViewHolder target;

  @UiThread
  public SortParamAdapter$ViewHolder_ViewBinding(SortParamAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SortParamAdapter.ViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvText = null;
    target.viewLine = null;
  }
}
