/*
 * Binds a SixViewHolder to its row's iv_poster, tv_book, tv_desc and tv_tag views, and clears them
 * on unbind. LibraryAdapter reads all four fields in convert, so they must be set before any bind.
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

public class LibraryAdapter$SixViewHolder_ViewBinding implements Unbinder {
  private LibraryAdapter.SixViewHolder target;

  @UiThread
  public LibraryAdapter$SixViewHolder_ViewBinding(LibraryAdapter.SixViewHolder target,
      View source) {
    this.target = target;

    // Throws IllegalStateException if the row lacks the id or the view is not the stated class.
    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", MyImageView.class);
    target.tvBook = Utils.findRequiredViewAsType(source, R.id.tv_book, "field 'tvBook'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryAdapter.SixViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Resetting the guard before clearing the fields makes any repeated unbind call throw.
    this.target = null;

    target.ivPoster = null;
    target.tvBook = null;
    target.tvDesc = null;
    target.tvTag = null;
  }
}
