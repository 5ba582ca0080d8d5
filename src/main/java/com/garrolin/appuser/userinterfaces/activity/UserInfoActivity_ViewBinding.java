/*
 * Looks up UserInfoActivity's five rows and its refresh layout in a root view, assigns them to its
 * fields and routes a click on any row to the activity's onClick. Each clickable view is also kept
 * here so unbind can remove its listener after clearing the activity's fields. Every lookup is
 * required, so a missing view fails the binding.
 */
package com.garrolin.appuser.userinterfaces.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.garrolin.appuser.R;
import com.garrolin.libbase.widget.refresh.MyRefresh;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  /**
   * Kept only for unbind, which detaches the listener set on this view.
   */
  private View tvIdView;

  private View tvWxView;

  private View tvPhoneView;

  private View tvQqView;

  private View tvUnregisterView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // The window decor view serves as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and then cast, because the same instance gets the click listener
    // and is stored for unbind.
    view = Utils.findRequiredView(source, R.id.tv_id, "field 'tvId' and method 'onClick'");
    target.tvId = Utils.castView(view, R.id.tv_id, "field 'tvId'", SuperTextView.class);
    tvIdView = view;
    // ButterKnife's debouncing listener drops clicks that arrive before the previous one has been
    // dispatched, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wx, "field 'tvWx' and method 'onClick'");
    target.tvWx = Utils.castView(view, R.id.tv_wx, "field 'tvWx'", SuperTextView.class);
    tvWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onClick'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", SuperTextView.class);
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qq, "field 'tvQq' and method 'onClick'");
    target.tvQq = Utils.castView(view, R.id.tv_qq, "field 'tvQq'", SuperTextView.class);
    tvQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unregister, "field 'tvUnregister' and method 'onClick'");
    target.tvUnregister = Utils.castView(view, R.id.tv_unregister, "field 'tvUnregister'", SuperTextView.class);
    tvUnregisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The refresh layout takes no click listener.
    target.mFreshView = Utils.findRequiredViewAsType(source, R.id.mFreshView, "field 'mFreshView'", MyRefresh.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw.
    this.target = null;

    target.tvId = null;
    target.tvWx = null;
    target.tvPhone = null;
    target.tvQq = null;
    target.tvUnregister = null;
    target.mFreshView = null;

    // Removing the listeners drops the views' hold on the activity, which each anonymous listener
    // captures.
    tvIdView.setOnClickListener(null);
    tvIdView = null;
    tvWxView.setOnClickListener(null);
    tvWxView = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    tvQqView.setOnClickListener(null);
    tvQqView = null;
    tvUnregisterView.setOnClickListener(null);
    tvUnregisterView = null;
  }
}
