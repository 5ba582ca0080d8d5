/*
 * Finds the seven child views of a CollectionAddAdapter book row and stores them in its
 * ViewHolder: delete and move icons, poster, manga badge, title, author text and recommendation
 * text. unbind nulls them again and may run only once per binding.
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

public class CollectionAddAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CollectionAddAdapter.ViewHolder holder;

  @UiThread
  public CollectionAddAdapter$ViewHolder_ViewBinding(CollectionAddAdapter.ViewHolder holder,
      View source) {
    // Each lookup throws if its id is missing from the layout or the view has another type, so the
    // row fails to build at once.
    this.holder = holder;
    holder.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    holder.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", ImageView.class);
    holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    holder.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    // The move icon has to resolve here, because the holder's constructor attaches its drag touch
    // listener right after binding.
    holder.ivMove = Utils.findRequiredViewAsType(source, R.id.iv_move, "field 'ivMove'", ImageView.class);
    holder.tvRec = Utils.findRequiredViewAsType(source, R.id.tv_rec, "field 'tvRec'", TextView.class);
    holder.ivManga = Utils.findRequiredViewAsType(source, R.id.iv_manga, "field 'ivManga'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionAddAdapter.ViewHolder holder = this.holder;
    // A second unbind fails here, because the first one cleared this.holder.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference first makes any later call hit the guard above.
    this.holder = null;
    holder.ivDelete = null;
    holder.ivPoster = null;
    holder.tvTitle = null;
    holder.tvDesc = null;
    holder.ivMove = null;
    holder.tvRec = null;
    holder.ivManga = null;
  }
}
