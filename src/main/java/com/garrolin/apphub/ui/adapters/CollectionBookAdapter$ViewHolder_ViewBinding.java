/*
 * Finds the four views of a CollectionBookAdapter row (poster, manga badge, name and author text)
 * and stores them in its ViewHolder. unbind nulls them again and may run only once per binding.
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

public class CollectionBookAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CollectionBookAdapter.ViewHolder holder;

  @UiThread
  public CollectionBookAdapter$ViewHolder_ViewBinding(CollectionBookAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;
    // Each lookup throws if its id is missing or its view has another type, so row creation fails
    // at once instead of leaving a field null.
    holder.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", ImageView.class);
    holder.ivManga = Utils.findRequiredViewAsType(source, R.id.iv_manga, "field 'ivManga'", ImageView.class);
    holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    holder.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionBookAdapter.ViewHolder holder = this.holder;
    // Guards against a second unbind after the holder reference has been cleared.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;
    holder.ivPoster = null;
    holder.ivManga = null;
    holder.tvName = null;
    holder.tvDesc = null;
  }
}
