/*
 * Binds TagDetailActivity's view fields to views looked up in a root view and routes clicks on the
 * back and add buttons to its onClick. The one-argument constructor uses the window's decor view
 * as the root. Each lookup is required and fails with the quoted field description when the view
 * is missing or has the wrong type. unbind clears every bound field and detaches both click
 * listeners; calling it twice throws.
 */
package com.garrolin.apphub.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.garrolin.apphub.R;
import com.garrolin.apphub.components.headers.TagBarHeader;
import com.garrolin.apphub.components.headers.TagDetailHeader;
import com.garrolin.libbase.widget.refresh.MyRefresh;
import com.garrolin.libservice.components.community.SortView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TagDetailActivity_ViewBinding implements Unbinder {
  private TagDetailActivity target;

  /**
   * Kept so unbind can remove the add button's listener after the activity's field is cleared.
   */
  private View viewIvAdd;

  /**
   * Kept so unbind can remove the back button's listener after the activity's field is cleared.
   */
  private View viewIvLeft;

  @UiThread
  public TagDetailActivity_ViewBinding(TagDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TagDetailActivity_ViewBinding(final TagDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    // The debouncing listener filters rapid repeated taps before forwarding to onClick, which then
    // tells the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewBar = Utils.findRequiredViewAsType(source, R.id.viewBar, "field 'viewBar'", TagBarHeader.class);
    target.rlBar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'rlBar'", RelativeLayout.class);
    target.viewDetail = Utils.findRequiredViewAsType(source, R.id.viewDetail, "field 'viewDetail'", TagDetailHeader.class);
    target.viewTab = Utils.findRequiredViewAsType(source, R.id.viewTab, "field 'viewTab'", MagicIndicator.class);
    target.viewSort = Utils.findRequiredViewAsType(source, R.id.viewSort, "field 'viewSort'", SortView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.mFreshView = Utils.findRequiredViewAsType(source, R.id.mFreshView, "field 'mFreshView'", MyRefresh.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    viewIvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The blur view is bound as a plain View; onApplyWindowInsets resizes it together with the
    // background image.
    target.blurView = Utils.findRequiredView(source, R.id.view_blur, "field 'blurView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TagDetailActivity target = this.target;
    // A null target means bindings were already cleared, so a second unbind fails loudly instead
    // of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind call hits the check above.
    this.target = null;

    target.ivBg = null;
    target.ivLeft = null;
    target.viewBar = null;
    target.rlBar = null;
    target.viewDetail = null;
    target.viewTab = null;
    target.viewSort = null;
    target.appBarLayout = null;
    target.viewPager = null;
    target.mFreshView = null;
    target.ivAdd = null;
    target.blurView = null;

    // Detaching the listeners stops the views from calling back into the activity once its fields
    // are null.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewIvAdd.setOnClickListener(null);
    viewIvAdd = null;
  }
}
