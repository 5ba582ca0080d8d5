/*
 * Assigns TagBlogFragment's list and state view fields from views found by id in the root view,
 * and nulls them again on unbind.
 */
package com.garrolin.apphub.ui.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphub.R;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.components.common.StateView;

public class TagBlogFragment_ViewBinding implements Unbinder {
  private TagBlogFragment target;

  @UiThread
  public TagBlogFragment_ViewBinding(TagBlogFragment target, View source) {
    this.target = target;

    // Both ids are required, so construction fails if either view is absent from the layout.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", MyRecyclerView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagBlogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means that any later unbind call finds it null and throws.
    this.target = null;

    target.rvList = null;
    target.stateView = null;
  }
}
