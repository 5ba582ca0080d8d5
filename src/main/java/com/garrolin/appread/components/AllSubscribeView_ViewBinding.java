/*
 * Binds the subscription panel's views and click handling. The constructor looks up five views in
 * the source view and assigns them to the target's fields. It routes taps on three of them to
 * target.onClick through debouncing listeners. It keeps those three views so unbind can detach
 * their listeners. unbind clears every field it set and may run only once.
 */
package com.garrolin.appread.components;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appread.R;

public class AllSubscribeView_ViewBinding implements Unbinder {
  private AllSubscribeView target;

  /**
   * The three clickable views are kept only so that unbind can remove their listeners.
   */
  private View memberView;

  private View subscribeView;

  private View userView;

  @UiThread
  public AllSubscribeView_ViewBinding(AllSubscribeView target) {
    // The widget is its own view source.
    this(target, target);
  }

  @UiThread
  public AllSubscribeView_ViewBinding(final AllSubscribeView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id. The description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_member, "field 'tvMember' and method 'onClick'");
    target.tvMember = Utils.castView(view, R.id.tv_member, "field 'tvMember'", TextView.class);
    memberView = view;
    // The debouncing listener drops rapid repeat taps before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlMember = Utils.findRequiredViewAsType(source, R.id.rl_member, "field 'rlMember'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_subscribe_all, "field 'tvSubscribe' and method 'onClick'");
    target.tvSubscribe = Utils.castView(view, R.id.tv_subscribe_all, "field 'tvSubscribe'", TextView.class);
    subscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_user, "field 'tvUser' and method 'onClick'");
    target.tvUser = Utils.castView(view, R.id.tv_user, "field 'tvUser'", TextView.class);
    userView = view;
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
    AllSubscribeView target = this.target;
    // A second unbind fails here instead of touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMember = null;
    target.rlMember = null;
    target.tvSubscribe = null;
    target.tvBalance = null;
    target.tvUser = null;

    // Detaching listeners releases the anonymous classes that hold the target.
    memberView.setOnClickListener(null);
    memberView = null;
    subscribeView.setOnClickListener(null);
    subscribeView = null;
    userView.setOnClickListener(null);
    userView = null;
  }
}
