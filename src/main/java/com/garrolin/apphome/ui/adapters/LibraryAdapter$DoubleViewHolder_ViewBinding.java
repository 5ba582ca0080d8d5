/*
 * Looks up the one poster view a DoubleViewHolder needs in its row and stores it on the holder;
 * unbind later drops that reference and may run only once.
 */
package com.garrolin.apphome.ui.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;
import com.garrolin.libbase.widget.MyImageView;

public class LibraryAdapter$DoubleViewHolder_ViewBinding implements Unbinder {
  private LibraryAdapter.DoubleViewHolder target;

  @UiThread
  public LibraryAdapter$DoubleViewHolder_ViewBinding(LibraryAdapter.DoubleViewHolder target,
      View source) {
    this.target = target;

    // Fails with IllegalStateException when source has no iv_poster or that view is not a
    // MyImageView; the quoted text names the field in the message.
    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", MyImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryAdapter.DoubleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPoster = null;
  }
}
