/*
 * Wires the four views of a book row (poster, manga badge, name and description) into a
 * BlogBookAdapter.ViewHolder and nulls them again on unbind. A second unbind throws because target
 * is cleared first.
 */
package com.garrolin.apphub.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphub.R;

public class BlogBookAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BlogBookAdapter.ViewHolder target;

  @UiThread
  public BlogBookAdapter$ViewHolder_ViewBinding(BlogBookAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has a different class,
    // naming the field in the message.
    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", ImageView.class);
    target.ivManga = Utils.findRequiredViewAsType(source, R.id.iv_manga, "field 'ivManga'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlogBookAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Emptied before the fields, so any later call fails the null check above.
    this.target = null;

    target.ivPoster = null;
    target.ivManga = null;
    target.tvName = null;
    target.tvDesc = null;
  }
}
