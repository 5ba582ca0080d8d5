/*
 * Finds SearchRecFragment's list and state view in the inflated layout by id, checking that each
 * exists and has the declared type. unbind nulls both fields. A second unbind call throws
 * IllegalStateException because target is already cleared.
 */
package com.garrolin.apphome.ui.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.components.common.StateView;

public class SearchRecFragment_ViewBinding implements Unbinder {
  private SearchRecFragment target;

  @UiThread
  public SearchRecFragment_ViewBinding(SearchRecFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchRecFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.stateView = null;
  }
}
