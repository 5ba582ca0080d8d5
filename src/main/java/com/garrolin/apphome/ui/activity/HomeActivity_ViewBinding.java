/*
 * Binds the views of a HomeActivity layout to the activity's fields and sends clicks on the
 * iv_wife image and the four tab containers to the activity's onClick, using ButterKnife's lookup
 * helpers. Every lookup is required and fails when its id is absent, so the constructor must run
 * after the activity's content view is set. The five clicked views are kept in fields of this
 * binder so unbind can detach their listeners. unbind also nulls every bound field and can only be
 * called once.
 */
package com.garrolin.apphome.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value marks the binding as released and makes a second unbind throw.
   */
  private HomeActivity target;

  /**
   * Held only so unbind can remove this view's click listener. The four view fields below do the
   * same for the tab containers.
   */
  private View viewIvWife;

  private View viewLlShelf;

  private View viewLlLibrary;

  private View viewLlSort;

  private View viewLlMine;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    target.ivShelf = Utils.findRequiredViewAsType(source, R.id.iv_shelf, "field 'ivShelf'", ImageView.class);
    target.ivLibrary = Utils.findRequiredViewAsType(source, R.id.iv_library, "field 'ivLibrary'", ImageView.class);
    target.ivMine = Utils.findRequiredViewAsType(source, R.id.iv_mine, "field 'ivMine'", ImageView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.ivDot = Utils.findRequiredViewAsType(source, R.id.iv_dot, "field 'ivDot'", ImageView.class);
    // This view is both a bound field and a click source. It is found once without a type, then
    // cast for the field, so it is not looked up twice.
    view = Utils.findRequiredView(source, R.id.iv_wife, "field 'ivWife' and method 'onClick'");
    target.ivWife = Utils.castView(view, R.id.iv_wife, "field 'ivWife'", ImageView.class);
    viewIvWife = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // released on the main thread, so a double tap calls onClick once. Each handler passes the
    // clicked view, so onClick can tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewWife = Utils.findRequiredView(source, R.id.view_wife, "field 'viewWife'");
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    target.viewLine = Utils.findRequiredView(source, R.id.line_tab, "field 'viewLine'");
    // The tab containers are not stored on the activity. Only their listeners matter, and their
    // views are kept here so unbind can reach them.
    view = Utils.findRequiredView(source, R.id.ll_shelf, "method 'onClick'");
    viewLlShelf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_library, "method 'onClick'");
    viewLlLibrary = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sort, "method 'onClick'");
    viewLlSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine, "method 'onClick'");
    viewLlMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both lists run shelf, library, sort, mine, so index i in mTabText and index i in mTabViews
    // refer to the same tab. The iv_shelf, iv_library and iv_mine lookups return the same
    // ImageView objects already assigned to ivShelf, ivLibrary and ivMine.
    target.mTabText = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.tv_shelf, "field 'mTabText'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_library, "field 'mTabText'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'mTabText'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'mTabText'", TextView.class));
    target.mTabViews = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.iv_shelf, "field 'mTabViews'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_library, "field 'mTabViews'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_sort, "field 'mTabViews'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_mine, "field 'mTabViews'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // Reading target into a local and nulling the field first means a second call throws here
    // instead of working on cleared fields.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivShelf = null;
    target.ivLibrary = null;
    target.ivMine = null;
    target.rlRoot = null;
    target.ivDot = null;
    target.ivWife = null;
    target.viewWife = null;
    target.llTab = null;
    target.viewLine = null;
    target.mTabText = null;
    target.mTabViews = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the activity.
    viewIvWife.setOnClickListener(null);
    viewIvWife = null;
    viewLlShelf.setOnClickListener(null);
    viewLlShelf = null;
    viewLlLibrary.setOnClickListener(null);
    viewLlLibrary = null;
    viewLlSort.setOnClickListener(null);
    viewLlSort = null;
    viewLlMine.setOnClickListener(null);
    viewLlMine = null;
  }
}
