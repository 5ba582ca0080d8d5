/*
 * Binds HomeRepoActivity's views from its layout and wires the params label and search icon to the
 * activity's onClick. The constructor fills each bound field and keeps the two clickable views so
 * unbind can detach their listeners. unbind then nulls every field and may be called only once.
 */
package com.garrolin.apphome.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefresh;
import com.garrolin.libservice.components.common.BarView;

public class HomeRepoActivity_ViewBinding implements Unbinder {
  private HomeRepoActivity target;

  private View tvParamsView;

  private View ivSearchView;

  @UiThread
  public HomeRepoActivity_ViewBinding(HomeRepoActivity target) {
    // Without an explicit root, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeRepoActivity_ViewBinding(final HomeRepoActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout or the view is not the given type, so a layout
    // change shows up here instead of as a later null.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
    target.mFreshView = Utils.findRequiredViewAsType(source, R.id.mFreshView, "field 'mFreshView'", MyRefresh.class);
    view = Utils.findRequiredView(source, R.id.tv_params, "field 'tvParams' and method 'onClick'");
    target.tvParams = Utils.castView(view, R.id.tv_params, "field 'tvParams'", TextView.class);
    tvParamsView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a double tap does not act twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlParams = Utils.findRequiredViewAsType(source, R.id.rl_params, "field 'rlParams'", RelativeLayout.class);
    target.barView = Utils.findRequiredViewAsType(source, R.id.barView, "field 'barView'", BarView.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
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
    HomeRepoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.mFreshView = null;
    target.tvParams = null;
    target.rlParams = null;
    target.barView = null;
    target.ivSearch = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    tvParamsView.setOnClickListener(null);
    tvParamsView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
