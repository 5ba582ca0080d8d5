/*
 * Fills a GridViewHolder's poster field from its row view at construction and clears it on unbind,
 * which throws if the bindings were already cleared.
 */
package com.garrolin.apphome.ui.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;
import com.garrolin.libbase.widget.MyImageView;

public class LibraryAdapter$GridViewHolder_ViewBinding implements Unbinder {
  private LibraryAdapter.GridViewHolder target;

  @UiThread
  public LibraryAdapter$GridViewHolder_ViewBinding(LibraryAdapter.GridViewHolder target,
      View source) {
    this.target = target;

    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", MyImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryAdapter.GridViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call fail the check above, so the fields are
    // never cleared twice.
    this.target = null;

    target.ivPoster = null;
  }
}
