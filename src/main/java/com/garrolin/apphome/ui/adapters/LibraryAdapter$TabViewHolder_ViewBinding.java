/*
 * Binds a TabViewHolder's icon and label views from its row and clears them on unbind. Unlike the
 * poster bindings, the icon is looked up as a plain ImageView, so iv_tab need not be a
 * MyImageView.
 */
package com.garrolin.apphome.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;

public class LibraryAdapter$TabViewHolder_ViewBinding implements Unbinder {
  private LibraryAdapter.TabViewHolder target;

  @UiThread
  public LibraryAdapter$TabViewHolder_ViewBinding(LibraryAdapter.TabViewHolder target,
      View source) {
    this.target = target;

    target.ivTab = Utils.findRequiredViewAsType(source, R.id.iv_tab, "field 'ivTab'", ImageView.class);
    // Throws IllegalStateException when tv_tab is missing or is not a TextView.
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryAdapter.TabViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTab = null;
    target.tvTab = null;
  }
}
