/*
 * Wires a RepoHeader to its layout. The constructor finds six MyRecyclerView lists, a StateView
 * and two text views by id, stores them in the header's fields, and sends clicks on the two text
 * views to the header's onClick. unbind undoes this by clearing every field and detaching both
 * listeners, and it can run only once per binding.
 */
package com.garrolin.apphome.components.headers;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.components.common.StateView;

public class RepoHeader_ViewBinding implements Unbinder {
  private RepoHeader target;

  private View onView;

  private View onView2;

  @UiThread
  public RepoHeader_ViewBinding(RepoHeader target) {
    // Searches the header itself for the views, so every id must exist inside the header's own
    // layout.
    this(target, target);
  }

  @UiThread
  public RepoHeader_ViewBinding(final RepoHeader target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the id is missing from source or the view has another
    // class, so a broken layout shows up here rather than as a later null.
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", MyRecyclerView.class);
    target.rvChild = Utils.findRequiredViewAsType(source, R.id.rv_child, "field 'rvChild'", MyRecyclerView.class);
    target.rvWord = Utils.findRequiredViewAsType(source, R.id.rv_word, "field 'rvWord'", MyRecyclerView.class);
    target.rvState = Utils.findRequiredViewAsType(source, R.id.rv_status, "field 'rvState'", MyRecyclerView.class);
    target.rvFree = Utils.findRequiredViewAsType(source, R.id.rv_free, "field 'rvFree'", MyRecyclerView.class);
    target.rvRank = Utils.findRequiredViewAsType(source, R.id.rv_rank, "field 'rvRank'", MyRecyclerView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView.class);
    view = Utils.findRequiredView(source, R.id.tv_novel, "field 'tvNovel' and method 'onClick'");
    target.tvNovel = Utils.castView(view, R.id.tv_novel, "field 'tvNovel'", TextView.class);
    // The view is kept so unbind can remove its listener. The debouncing listener drops a rapid
    // repeat tap that arrives before clicks are re-enabled.
    onView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_girl, "field 'tvGirl' and method 'onClick'");
    target.tvGirl = Utils.castView(view, R.id.tv_girl, "field 'tvGirl'", TextView.class);
    onView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RepoHeader target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first means a second unbind hits the exception above instead of clearing the
    // fields again.
    this.target = null;

    target.rvType = null;
    target.rvChild = null;
    target.rvWord = null;
    target.rvState = null;
    target.rvFree = null;
    target.rvRank = null;
    target.stateView = null;
    target.tvNovel = null;
    target.tvGirl = null;

    onView.setOnClickListener(null);
    onView = null;
    onView2.setOnClickListener(null);
    onView2 = null;
  }
}
