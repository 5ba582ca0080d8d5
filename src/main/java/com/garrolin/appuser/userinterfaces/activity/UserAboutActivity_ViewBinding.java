/*
 * Finds the about screen's eight views, assigns them to UserAboutActivity's fields and routes
 * clicks on the four SuperTextView rows to its onClick(View), which branches on the view id. The
 * constructor that takes only the activity searches the window's decor view, so the layout must be
 * set first. unbind() nulls the fields, removes the four listeners and can run only once.
 */
package com.garrolin.appuser.userinterfaces.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.garrolin.appuser.R;

public class UserAboutActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind(); a null here makes a second unbind() throw.
   */
  private UserAboutActivity target;

  /**
   * The four ...ClickView fields keep the views that got listeners, so unbind() can detach exactly
   * those.
   */
  private View tvPrivacyClickView;

  private View tvPrivateClickView;

  private View tvCommunityClickView;

  private View tvUpdateClickView;

  @UiThread
  public UserAboutActivity_ViewBinding(UserAboutActivity target) {
    // Delegates with the decor view as the root; any id missing there makes its lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvVersion = null;
    target.tvPrivacy = null;
    target.tvPrivate = null;
    target.tvCommunity = null;
    target.tvUpdate = null;
    target.tvState = null;
    target.ivDot = null;

    // Each listener captures target, so removing it keeps the views from holding on to the
    // activity.
    tvPrivacyClickView.setOnClickListener(null);
    tvPrivacyClickView = null;
    tvPrivateClickView.setOnClickListener(null);
    tvPrivateClickView = null;
    tvCommunityClickView.setOnClickListener(null);
    tvCommunityClickView = null;
    tvUpdateClickView.setOnClickListener(null);
    tvUpdateClickView = null;
  }

  @UiThread
  public UserAboutActivity_ViewBinding(final UserAboutActivity target, View source) {
    this.target = target;

    View view;
    // tvName and tvVersion, like tvState and ivDot at the end, are looked up and cast in one step
    // and get no listener.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    // The description names both the field and onClick, so the exception for a missing tv_privacy
    // reports both uses.
    view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onClick'");
    target.tvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'tvPrivacy'", SuperTextView.class);
    tvPrivacyClickView = view;
    // The debouncing listener drops repeat taps that come before it re-enables, so a quick double
    // tap reaches onClick once.
    view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override
              public void doClick(View p0) {
                target.onClick(p0);
              }
            });
    view = Utils.findRequiredView(source, R.id.tv_private, "field 'tvPrivate' and method 'onClick'");
    target.tvPrivate = Utils.castView(view, R.id.tv_private, "field 'tvPrivate'", SuperTextView.class);
    tvPrivateClickView = view;
    view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override
              public void doClick(View p0) {
                target.onClick(p0);
              }
            });
    view = Utils.findRequiredView(source, R.id.tv_community, "field 'tvCommunity' and method 'onClick'");
    target.tvCommunity = Utils.castView(view, R.id.tv_community, "field 'tvCommunity'", SuperTextView.class);
    tvCommunityClickView = view;
    view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override
              public void doClick(View p0) {
                target.onClick(p0);
              }
            });
    view = Utils.findRequiredView(source, R.id.tv_update, "field 'tvUpdate' and method 'onClick'");
    // castView throws if the view under tv_update is not a SuperTextView.
    target.tvUpdate = Utils.castView(view, R.id.tv_update, "field 'tvUpdate'", SuperTextView.class);
    tvUpdateClickView = view;
    view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override
              public void doClick(View p0) {
                target.onClick(p0);
              }
            });
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.ivDot = Utils.findRequiredViewAsType(source, R.id.iv_dot, "field 'ivDot'", ImageView.class);
  }
}
