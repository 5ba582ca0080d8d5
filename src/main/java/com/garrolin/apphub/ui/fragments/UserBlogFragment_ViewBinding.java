/*
 * Assigns UserBlogFragment's list, state view and content layout fields from views found by id in
 * the root view, and nulls all three on unbind.
 */
package com.garrolin.apphub.ui.fragments;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphub.R;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.components.common.StateView;

public class UserBlogFragment_ViewBinding implements Unbinder {
  private UserBlogFragment target;

  @UiThread
  public UserBlogFragment_ViewBinding(UserBlogFragment target, View source) {
    this.target = target;

    // The rvList field is bound to the view with id rv_list; each lookup is required, so a missing
    // view makes construction fail.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserBlogFragment target = this.target;
    // A null target means the bindings were already cleared, so a repeat unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.stateView = null;
    target.rlContent = null;
  }
}
