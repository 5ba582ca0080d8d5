/*
 * Finds the six views of RankNovelFragment in the inflated layout by id and stores them in its
 * fields. Each lookup checks that the view exists and has the declared type. unbind clears the
 * fields again. The constructor is marked for the UI thread, and unbind works only once, because
 * it nulls target.
 */
package com.garrolin.apphome.ui.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;
import com.garrolin.apphome.components.headers.SortHeader;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefresh;
import com.garrolin.libservice.components.common.StateView;

public class RankNovelFragment_ViewBinding implements Unbinder {
  private RankNovelFragment target;

  @UiThread
  public RankNovelFragment_ViewBinding(RankNovelFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field when the id is missing or the
    // view has another type.
    target.rvParams = Utils.findRequiredViewAsType(source, R.id.rv_params, "field 'rvParams'", MyRecyclerView.class);
    target.rvTab = Utils.findRequiredViewAsType(source, R.id.rv_tab, "field 'rvTab'", MyRecyclerView.class);
    target.headerSort = Utils.findRequiredViewAsType(source, R.id.headerSort, "field 'headerSort'", SortHeader.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView.class);
    target.mFreshView = Utils.findRequiredViewAsType(source, R.id.mFreshView, "field 'mFreshView'", MyRefresh.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankNovelFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the fragment reference before nulling its fields means this binder no longer holds
    // the fragment.
    this.target = null;

    target.rvParams = null;
    target.rvTab = null;
    target.headerSort = null;
    target.rvList = null;
    target.stateView = null;
    target.mFreshView = null;
  }
}
