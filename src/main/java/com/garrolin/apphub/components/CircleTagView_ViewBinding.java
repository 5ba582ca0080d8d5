/*
 * Binds CircleTagView's image and label, whose ids differ from the widget's field names, and
 * clears both on unbind.
 */
package com.garrolin.apphub.components;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.CircleImageView;
import com.garrolin.apphub.R;

public class CircleTagView_ViewBinding implements Unbinder {
  private CircleTagView target;

  @UiThread
  public CircleTagView_ViewBinding(CircleTagView target) {
    // The widget is its own lookup root.
    this(target, target);
  }

  @UiThread
  public CircleTagView_ViewBinding(CircleTagView target, View source) {
    this.target = target;

    // Throws at bind time if iv_item_tag is missing or is not a CircleImageView.
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_item_tag, "field 'ivTag'", CircleImageView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_item_tag, "field 'tvTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleTagView target = this.target;
    // Rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTag = null;
    target.tvTag = null;
  }
}
