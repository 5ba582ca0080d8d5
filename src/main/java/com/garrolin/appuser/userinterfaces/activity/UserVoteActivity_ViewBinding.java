/*
 * Fills UserVoteActivity's list, state and refresh fields from its window; none of these views
 * gets a click listener, so unbind only clears the three fields, and a second unbind throws.
 */
package com.garrolin.appuser.userinterfaces.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appuser.R;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefresh;
import com.garrolin.libservice.components.common.StateView;

public class UserVoteActivity_ViewBinding implements Unbinder {
  private UserVoteActivity target;

  @UiThread
  public UserVoteActivity_ViewBinding(UserVoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserVoteActivity_ViewBinding(UserVoteActivity target, View source) {
    this.target = target;

    // Each lookup throws at bind time, naming the field, if the id is missing or the view has
    // another type.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView.class);
    target.mFreshView = Utils.findRequiredViewAsType(source, R.id.mFreshView, "field 'mFreshView'", MyRefresh.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserVoteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.stateView = null;
    target.mFreshView = null;
  }
}
