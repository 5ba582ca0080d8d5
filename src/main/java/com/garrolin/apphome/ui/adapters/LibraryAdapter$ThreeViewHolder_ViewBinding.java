/*
 * Sets a ThreeViewHolder's one poster field from its row and nulls it on unbind; a second unbind
 * throws because target is already null.
 */
package com.garrolin.apphome.ui.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;
import com.garrolin.libbase.widget.MyImageView;

public class LibraryAdapter$ThreeViewHolder_ViewBinding implements Unbinder {
  private LibraryAdapter.ThreeViewHolder target;

  @UiThread
  public LibraryAdapter$ThreeViewHolder_ViewBinding(LibraryAdapter.ThreeViewHolder target,
      View source) {
    this.target = target;

    // Construction fails with IllegalStateException if iv_poster is absent or is not a
    // MyImageView.
    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", MyImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryAdapter.ThreeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPoster = null;
  }
}
