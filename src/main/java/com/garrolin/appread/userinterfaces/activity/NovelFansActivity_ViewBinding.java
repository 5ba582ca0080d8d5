/*
 * Finds the fans screen's views under a root view and stores them in the activity's fields. It
 * gives each of the three tabs its own debounced listener, and each listener passes the tapped tab
 * to onTabClick as a TextView. Construction binds everything at once and throws
 * IllegalStateException if an id is missing or holds another view type. unbind reverses this only
 * once: it clears the fields, then detaches the listeners through the tab views this binder kept.
 */
package com.garrolin.appread.userinterfaces.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appread.R;
import com.garrolin.libservice.components.common.BarView;

/**
 * Binds the title bar, the pager and the three tabs (each to onTabClick) of NovelFansActivity.
 */
public class NovelFansActivity_ViewBinding implements Unbinder {
  private NovelFansActivity target;

  /**
   * Kept so that unbind can still detach this listener after it has nulled the activity's own
   * tvWeek field.
   */
  private View weekView;

  private View monthView;

  private View totalView;

  @UiThread
  public NovelFansActivity_ViewBinding(NovelFansActivity target) {
    // The decor view is the search root, so the activity's content must already be set, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NovelFansActivity_ViewBinding(final NovelFansActivity target, View source) {
    this.target = target;

    View view;
    target.barView = Utils.findRequiredViewAsType(source, R.id.barView, "field 'barView'", BarView.class);
    target.vpFans = Utils.findRequiredViewAsType(source, R.id.vp_fans, "field 'vpFans'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_week, "field 'tvWeek' and method 'onTabClick'");
    target.tvWeek = Utils.castView(view, R.id.tv_week, "field 'tvWeek'", TextView.class);
    weekView = view;
    // After one click gets through, the debouncing listener drops further clicks until the main
    // thread runs its queued reset, so a fast double tap calls onTabClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(Utils.castParam(p0, "doClick", 0, "onTabClick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'tvMonth' and method 'onTabClick'");
    target.tvMonth = Utils.castView(view, R.id.tv_month, "field 'tvMonth'", TextView.class);
    monthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(Utils.castParam(p0, "doClick", 0, "onTabClick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_total, "field 'tvTotal' and method 'onTabClick'");
    target.tvTotal = Utils.castView(view, R.id.tv_total, "field 'tvTotal'", TextView.class);
    totalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(Utils.castParam(p0, "doClick", 0, "onTabClick", 0, TextView.class));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NovelFansActivity target = this.target;
    // target doubles as the bound flag: after the first call it is null, so a second call throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barView = null;
    target.vpFans = null;
    target.tvWeek = null;
    target.tvMonth = null;
    target.tvTotal = null;

    // Detaching matters because each anonymous listener captures the activity, and the view would
    // otherwise keep that listener.
    weekView.setOnClickListener(null);
    weekView = null;
    monthView.setOnClickListener(null);
    monthView = null;
    totalView.setOnClickListener(null);
    totalView = null;
  }
}
