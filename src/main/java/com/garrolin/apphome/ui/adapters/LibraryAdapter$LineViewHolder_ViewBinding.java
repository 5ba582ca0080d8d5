/*
 * Binds the four views of a LineViewHolder, a poster and three text views, from its inflated row,
 * and releases them on unbind. Every lookup must succeed or construction fails, so the row layout
 * has to hold each id used here with a matching view type.
 */
package com.garrolin.apphome.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;
import com.garrolin.libbase.widget.MyImageView;

public class LibraryAdapter$LineViewHolder_ViewBinding implements Unbinder {
  private LibraryAdapter.LineViewHolder target;

  @UiThread
  public LibraryAdapter$LineViewHolder_ViewBinding(LibraryAdapter.LineViewHolder target,
      View source) {
    this.target = target;

    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", MyImageView.class);
    target.tvBook = Utils.findRequiredViewAsType(source, R.id.tv_book, "field 'tvBook'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    // tv_tag must be a TextView, because convert in LibraryAdapter changes its visibility,
    // background and text on each bind.
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryAdapter.LineViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPoster = null;
    target.tvBook = null;
    target.tvDesc = null;
    target.tvTag = null;
  }
}
