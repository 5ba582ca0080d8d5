/*
 * Finds the four views NovelFansFragment uses in its layout and stores them in its fields; unbind
 * sets them back to null and may run only once.
 */
package com.garrolin.appread.userinterfaces.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appread.R;
import com.garrolin.appread.components.header.RankHeader;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.components.common.StateView;

/**
 * Binds the header, the list, the state view and the own-place line of NovelFansFragment.
 */
public class NovelFansFragment_ViewBinding implements Unbinder {
  private NovelFansFragment target;

  @UiThread
  public NovelFansFragment_ViewBinding(NovelFansFragment target, View source) {
    this.target = target;

    // Each lookup also checks the view's class, so a layout that swaps one of these views for
    // another type fails here, at binding time.
    target.rankHeader = Utils.findRequiredViewAsType(source, R.id.rankHeader, "field 'rankHeader'", RankHeader.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView.class);
    target.tvMine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'tvMine'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NovelFansFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rankHeader = null;
    target.rvList = null;
    target.stateView = null;
    target.tvMine = null;
  }
}
