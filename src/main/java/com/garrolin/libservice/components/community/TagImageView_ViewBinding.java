/*
 * Looks up TagImageView's image and letter views by id and clears both on unbind. A second unbind
 * throws because target is already null.
 */
package com.garrolin.libservice.components.community;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.libservice.R;

public class TagImageView_ViewBinding implements Unbinder {
  private TagImageView target;

  /**
   * The one-argument form searches the widget's own inflated layout.
   */
  @UiThread
  public TagImageView_ViewBinding(TagImageView target) {
    this(target, target);
  }

  @UiThread
  public TagImageView_ViewBinding(TagImageView target, View source) {
    this.target = target;

    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagImageView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields marks this binding as spent.
    this.target = null;

    target.ivTag = null;
    target.tvTag = null;
  }
}
