/*
 * Binds a NineViewHolder to the poster and the tv_book, tv_desc and tv_tag views of its row and
 * releases them on unbind. It uses the same four ids as the Rec, Line and Six bindings; only the
 * holder type differs.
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

public class LibraryAdapter$NineViewHolder_ViewBinding implements Unbinder {
  private LibraryAdapter.NineViewHolder target;

  @UiThread
  public LibraryAdapter$NineViewHolder_ViewBinding(LibraryAdapter.NineViewHolder target,
      View source) {
    this.target = target;

    // A missing or mistyped view makes this throw IllegalStateException, so a holder is never left
    // with a null field after construction succeeds.
    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", MyImageView.class);
    target.tvBook = Utils.findRequiredViewAsType(source, R.id.tv_book, "field 'tvBook'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryAdapter.NineViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPoster = null;
    target.tvBook = null;
    target.tvDesc = null;
    target.tvTag = null;
  }
}
