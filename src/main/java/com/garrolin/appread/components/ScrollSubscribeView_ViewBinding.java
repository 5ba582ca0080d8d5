/*
 * Wires ScrollSubscribeView to its layout. Each field is looked up by id, and the six tappable
 * views get debouncing listeners that forward to target.onClick. The clickable views are also kept
 * in fields here, so unbind can remove their listeners. unbind then nulls every view field on the
 * target and throws if it is called twice.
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

public class ScrollSubscribeView_ViewBinding implements Unbinder {
  private ScrollSubscribeView target;

  private View autoView;

  private View batchView;

  private View userView;

  private View rewardView;

  private View buttonView;

  private View subscribeView;

  @UiThread
  public ScrollSubscribeView_ViewBinding(ScrollSubscribeView target) {
    // Uses the widget itself as the tree to search.
    this(target, target);
  }

  @UiThread
  public ScrollSubscribeView_ViewBinding(final ScrollSubscribeView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // quoted field in the message.
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    // A clickable view is found once, kept for unbind, then cast to the field's type.
    autoView = Utils.findRequiredView(source, R.id.tv_auto, "field 'tvAuto' and method 'onClick'");
    target.tvAuto = Utils.castView(autoView, R.id.tv_auto, "field 'tvAuto'", TextView.class);
    // DebouncingOnClickListener drops clicks that arrive in quick succession after one is
    // accepted, so a fast double tap reaches onClick once.
    autoView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.tvSubscribe = Utils.findRequiredViewAsType(source, R.id.tv_subscribe, "field 'tvSubscribe'", TextView.class);
    batchView = Utils.findRequiredView(source, R.id.tv_batch, "field 'tvBatch' and method 'onClick'");
    target.tvBatch = Utils.castView(batchView, R.id.tv_batch, "field 'tvBatch'", TextView.class);
    batchView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    userView = Utils.findRequiredView(source, R.id.tv_user, "field 'tvUser' and method 'onClick'");
    target.tvUser = Utils.castView(userView, R.id.tv_user, "field 'tvUser'", TextView.class);
    userView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.tvMember = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'tvMember'", TextView.class);
    target.rlMember = Utils.findRequiredViewAsType(source, R.id.rl_member, "field 'rlMember'", RelativeLayout.class);
    rewardView = Utils.findRequiredView(source, R.id.rl_reward, "field 'rlReward' and method 'onClick'");
    target.rlReward = Utils.castView(rewardView, R.id.rl_reward, "field 'rlReward'", RelativeLayout.class);
    rewardView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    buttonView = Utils.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onClick'");
    target.tvButton = Utils.castView(buttonView, R.id.tv_button, "field 'tvButton'", TextView.class);
    buttonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // rl_subscribe has no field on the widget; only its click listener is bound.
    subscribeView = Utils.findRequiredView(source, R.id.rl_subscribe, "method 'onClick'");
    subscribeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScrollSubscribeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind hits the exception above.
    this.target = null;

    target.tvInfo = null;
    target.tvAuto = null;
    target.tvSubscribe = null;
    target.tvBatch = null;
    target.tvTime = null;
    target.tvUser = null;
    target.tvMember = null;
    target.rlMember = null;
    target.rlReward = null;
    target.tvDiscount = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvButton = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // widget through the anonymous listener classes.
    autoView.setOnClickListener(null);
    autoView = null;
    batchView.setOnClickListener(null);
    batchView = null;
    userView.setOnClickListener(null);
    userView = null;
    rewardView.setOnClickListener(null);
    rewardView = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
    subscribeView.setOnClickListener(null);
    subscribeView = null;
  }
}
