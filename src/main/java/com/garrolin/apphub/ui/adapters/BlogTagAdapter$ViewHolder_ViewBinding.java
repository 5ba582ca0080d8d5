/*
 * Connects the tag row holder's image, name and description fields to their views by id, and nulls
 * all three on a single allowed unbind.
 */
package com.garrolin.apphub.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphub.R;
import com.garrolin.libservice.components.community.TagImageView;

public class BlogTagAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BlogTagAdapter.ViewHolder target;

  @UiThread
  public BlogTagAdapter$ViewHolder_ViewBinding(BlogTagAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class makes ButterKnife throw IllegalStateException, which
    // names the field.
    target.viewTag = Utils.findRequiredViewAsType(source, R.id.viewTag, "field 'viewTag'", TagImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlogTagAdapter.ViewHolder target = this.target;
    // unbind can run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTag = null;
    target.tvName = null;
    target.tvDesc = null;
  }
}
