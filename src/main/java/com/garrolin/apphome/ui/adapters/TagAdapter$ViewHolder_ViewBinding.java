/*
 * Binds a TagAdapter.ViewHolder's three views from its row: tag_image as a TagImageView, and
 * tv_name and tv_count as TextViews. Each is a required lookup checked against its type. unbind
 * nulls all three fields and the target, and throws if the binding was already cleared.
 */
package com.garrolin.apphome.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;
import com.garrolin.libservice.components.community.TagImageView;

public class TagAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TagAdapter.ViewHolder target;

  @UiThread
  public TagAdapter$ViewHolder_ViewBinding(TagAdapter.ViewHolder target, View source) {
    this.target = target;

    target.viewTag = Utils.findRequiredViewAsType(source, R.id.tag_image, "field 'viewTag'", TagImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagAdapter.ViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target before the fields means a repeated unbind fails at the check above rather
    // than touching a released holder.
    this.target = null;

    target.viewTag = null;
    target.tvName = null;
    target.tvCount = null;
  }
}
