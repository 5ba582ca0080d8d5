/*
 * Assigns a ChannelHeader's two recycler views and its empty-state text from the layout by id; a
 * missing view fails with an exception that names the field. unbind clears them again. No click
 * listeners are bound here, since clicks come through the adapters.
 */
package com.garrolin.apphub.components.headers;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphub.R;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;

public class ChannelHeader_ViewBinding implements Unbinder {
  private ChannelHeader target;

  @UiThread
  public ChannelHeader_ViewBinding(ChannelHeader target) {
    this(target, target);
  }

  @UiThread
  public ChannelHeader_ViewBinding(ChannelHeader target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
    target.rvSorts = Utils.findRequiredViewAsType(source, R.id.rv_sorts, "field 'rvSorts'", MyRecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second call throw.
    ChannelHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.rvSorts = null;
    target.tvEmpty = null;
  }
}
