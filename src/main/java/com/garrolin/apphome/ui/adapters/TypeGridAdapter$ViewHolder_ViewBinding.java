/*
 * Binds TypeGridAdapter.ViewHolder's ivParam to the iv_param WeightImageView and tvParam to the
 * tv_param TextView in the given row. Each lookup is required and type-checked, so a layout
 * missing either id fails at construction. unbind clears both fields and the stored target, so a
 * second unbind call throws IllegalStateException.
 */
package com.garrolin.apphome.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;
import com.garrolin.libservice.components.common.WeightImageView;

public class TypeGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TypeGridAdapter.ViewHolder target;

  @UiThread
  public TypeGridAdapter$ViewHolder_ViewBinding(TypeGridAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivParam = Utils.findRequiredViewAsType(source, R.id.iv_param, "field 'ivParam'", WeightImageView.class);
    target.tvParam = Utils.findRequiredViewAsType(source, R.id.tv_param, "field 'tvParam'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeGridAdapter.ViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivParam = null;
    target.tvParam = null;
  }
}
