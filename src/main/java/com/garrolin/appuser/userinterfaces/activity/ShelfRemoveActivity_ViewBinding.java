/*
 * Looks up the views of a ShelfRemoveActivity screen, stores them in the activity's fields and
 * wires clicks on eight of them to its single onClick(View), which must tell them apart by view
 * id. The two-argument constructor does all the lookups from a given root view. The one-argument
 * form searches the window's decor view, so the activity's layout must already be set. unbind()
 * undoes this: it forgets the target, nulls the activity's fields and strips each stored click
 * view of its listener, and it may run only once.
 */
package com.garrolin.appuser.userinterfaces.activity;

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

import com.garrolin.appuser.R;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefresh;

public class ShelfRemoveActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is null after unbind(), which is how a second unbind() is
   * detected.
   */
  private ShelfRemoveActivity target;

  /**
   * Each ...ClickView field keeps the exact view that got a listener, so unbind() can remove that
   * listener without another id lookup; views without listeners (tvSelected, rvList, mFreshView,
   * llEmpty, tvDismiss, tvTop, ivTop) have no such field.
   */
  private View tvAllClickView;

  private View tvDoneClickView;

  private View tvViewClickView;

  private View tvRemoveClickView;

  private View rlDismissClickView;

  private View tvAddClickView;

  private View tvDeleteClickView;

  private View llTopClickView;

  @UiThread
  public ShelfRemoveActivity_ViewBinding(ShelfRemoveActivity target) {
    // Uses the decor view as the search root, so every id below must be in the window's current
    // content, or the lookup for it throws.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    ShelfRemoveActivity target = this.target;
    // A second call finds target null and throws, so unbinding is one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so even if a later step throws, the binding already counts as
    // released.
    this.target = null;

    // All fifteen view fields are nulled, including those that never had a listener, so the
    // activity holds no views after unbinding.
    target.tvAll = null;
    target.tvSelected = null;
    target.tvDone = null;
    target.rvList = null;
    target.mFreshView = null;
    target.tvView = null;
    target.llEmpty = null;
    target.tvRemove = null;
    target.tvDismiss = null;
    target.rlDismiss = null;
    target.tvAdd = null;
    target.tvDelete = null;
    target.tvTop = null;
    target.ivTop = null;
    target.llTop = null;

    // Each listener is an anonymous class that captures target, so leaving it on the view would
    // keep the activity reachable from the view tree.
    tvAllClickView.setOnClickListener(null);
    tvAllClickView = null;
    tvDoneClickView.setOnClickListener(null);
    tvDoneClickView = null;
    tvViewClickView.setOnClickListener(null);
    tvViewClickView = null;
    tvRemoveClickView.setOnClickListener(null);
    tvRemoveClickView = null;
    rlDismissClickView.setOnClickListener(null);
    rlDismissClickView = null;
    tvAddClickView.setOnClickListener(null);
    tvAddClickView = null;
    tvDeleteClickView.setOnClickListener(null);
    tvDeleteClickView = null;
    llTopClickView.setOnClickListener(null);
    llTopClickView = null;
  }

  @UiThread
  public ShelfRemoveActivity_ViewBinding(final ShelfRemoveActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if R.id.tv_all is absent, and the message names the field and method
    // from this description.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClick'");
    // castView checks the class; a view of another type under this id throws instead of being
    // assigned.
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllClickView = view;
    // Clicks pass through a debouncing listener that drops rapid repeat taps before they reach
    // target.onClick.
    view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override
              public void doClick(View p0) {
                target.onClick(p0);
              }
            });
    // Views without a click handler are found and cast in one call and need no ...ClickView field.
    target.tvSelected = Utils.findRequiredViewAsType(source, R.id.tv_selected, "field 'tvSelected'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_done, "field 'tvDone' and method 'onClick'");
    target.tvDone = Utils.castView(view, R.id.tv_done, "field 'tvDone'", TextView.class);
    tvDoneClickView = view;
    view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override
              public void doClick(View p0) {
                target.onClick(p0);
              }
            });
    // rvList and mFreshView use the project's own recycler and refresh widgets, so the layout must
    // declare exactly those classes at these ids.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
    target.mFreshView = Utils.findRequiredViewAsType(source, R.id.mFreshView, "field 'mFreshView'", MyRefresh.class);
    view = Utils.findRequiredView(source, R.id.tv_view, "field 'tvView' and method 'onClick'");
    target.tvView = Utils.castView(view, R.id.tv_view, "field 'tvView'", TextView.class);
    tvViewClickView = view;
    view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override
              public void doClick(View p0) {
                target.onClick(p0);
              }
            });
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_remove, "field 'tvRemove' and method 'onClick'");
    target.tvRemove = Utils.castView(view, R.id.tv_remove, "field 'tvRemove'", TextView.class);
    tvRemoveClickView = view;
    view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override
              public void doClick(View p0) {
                target.onClick(p0);
              }
            });
    target.tvDismiss = Utils.findRequiredViewAsType(source, R.id.tv_dismiss, "field 'tvDismiss'", TextView.class);
    // rlDismiss is the clickable container while tvDismiss above has no listener, so a tap here
    // reaches onClick with the RelativeLayout, whose id is R.id.rl_dismiss.
    view = Utils.findRequiredView(source, R.id.rl_dismiss, "field 'rlDismiss' and method 'onClick'");
    target.rlDismiss = Utils.castView(view, R.id.rl_dismiss, "field 'rlDismiss'", RelativeLayout.class);
    rlDismissClickView = view;
    view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override
              public void doClick(View p0) {
                target.onClick(p0);
              }
            });
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddClickView = view;
    view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override
              public void doClick(View p0) {
                target.onClick(p0);
              }
            });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteClickView = view;
    view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override
              public void doClick(View p0) {
                target.onClick(p0);
              }
            });
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    // As with rlDismiss, llTop carries the click, while tvTop and ivTop are bound without
    // listeners.
    view = Utils.findRequiredView(source, R.id.ll_top, "field 'llTop' and method 'onClick'");
    target.llTop = Utils.castView(view, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    llTopClickView = view;
    view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override
              public void doClick(View p0) {
                target.onClick(p0);
              }
            });
  }
}
