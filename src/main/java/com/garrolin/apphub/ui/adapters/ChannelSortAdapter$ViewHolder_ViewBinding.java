/*
 * Wires the sort row's TextView into ChannelSortAdapter.ViewHolder.tvSort and undoes it again.
 * ButterKnife.bind in the holder's constructor finds this class by the holder's class name plus
 * _ViewBinding.
 */
package com.garrolin.apphub.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphub.R;

public class ChannelSortAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChannelSortAdapter.ViewHolder holder;

  @UiThread
  public ChannelSortAdapter$ViewHolder_ViewBinding(ChannelSortAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;
    // The lookup throws if the layout lacks tv_sort or if that view is not a TextView.
    holder.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelSortAdapter.ViewHolder holder = this.holder;
    // A second unbind fails here, because the first one already cleared the holder reference.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;
    holder.tvSort = null;
  }
}
