/*
 * Looks up rvList, stateView and rlChild by id under a root view and assigns them to a
 * CommunityCollectionFragment, then sets them back to null on unbind. The binding holds the
 * fragment until unbind, which may run only once before it throws IllegalStateException.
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

public class CommunityCollectionFragment_ViewBinding implements Unbinder {
  private CommunityCollectionFragment target;

  @UiThread
  public CommunityCollectionFragment_ViewBinding(CommunityCollectionFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or its view has another type, naming the field in
    // the message.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", MyRecyclerView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView.class);
    target.rlChild = Utils.findRequiredViewAsType(source, R.id.rl_child, "field 'rlChild'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityCollectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target null, a repeated unbind reaches the exception above.
    this.target = null;

    target.rvList = null;
    target.stateView = null;
    target.rlChild = null;
  }
}
