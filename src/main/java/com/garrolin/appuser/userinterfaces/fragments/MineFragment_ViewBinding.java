/*
 * Connects MineFragment's fields to views in an inflated layout and routes clicks on twenty-four
 * of those views to the fragment's single onClick(View) method. The constructor looks up each id
 * under the source view, casts it to the field's type and stores it on the fragment. For clickable
 * views it also keeps the raw View in a private field of this class and attaches a debouncing
 * listener. unbind reverses that work: it nulls every fragment field the constructor set, detaches
 * each listener and drops the kept views, and it may run only once per binding.
 */
package com.garrolin.appuser.userinterfaces.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.garrolin.appuser.R;
import com.garrolin.libbase.widget.MyRelativeLayout;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefresh;
import com.garrolin.libservice.components.user.HeaderView;
import com.garrolin.libservice.components.user.LevelView;
import com.garrolin.libservice.components.user.VipView;
import com.garrolin.libservice.components.user.YearView;
import com.youth.banner.Banner;

/**
 * Keeps the bound fragment plus one View per click binding, because unbind needs those exact views
 * to detach the listeners it attached.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads it as the "still bound" flag, so it is
   * the only state that tells a first unbind from a repeated one.
   */
  private MineFragment target;

  /**
   * Each xxxTarget field is the same object that was stored on the fragment (or only clicked, for
   * the later ones) and exists so unbind can call setOnClickListener(null) on it.
   */
  private View levelViewTarget;

  private View vipViewTarget;

  private View yearViewTarget;

  private View tvNameTarget;

  private View tvChargeTarget;

  private View rlCodeTarget;

  private View tvSuggestTarget;

  private View tvSafeTarget;

  private View tvSettingTarget;

  private View tvMillionTarget;

  private View rlMsgTarget;

  private View ivEditTarget;

  private View ivModeTarget;

  private View tvHelpTarget;

  private View tvFreshTarget;

  /**
   * tvMore through tvPrefer have no matching fragment field, so these private references are the
   * only way unbind can still reach those views to remove their listeners.
   */
  private View tvMoreTarget;

  private View llRecTarget;

  private View llMonthTarget;

  private View llCoinTarget;

  private View llCouponTarget;

  private View rlInviteTarget;

  private View rlFriendsTarget;

  private View tvRecordTarget;

  private View tvPreferTarget;

  /**
   * Must run on the main thread because it touches views and sets listeners. The order of lookups
   * does not matter to the result, but a missing id or wrong type throws partway through, leaving
   * the fragment with only the fields bound before the failing line.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the view and casts it in one step; if the id is absent it
    // throws IllegalStateException, and if the view is of another type it also throws, quoting the
    // description string so the failing field is named in the message.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", HeaderView.class);
    // One local is reused for every clickable view; its value is copied into the matching
    // xxxTarget field before the next lookup overwrites it.
    View view;
    // Clickable views take two steps instead of findRequiredViewAsType: the untyped view is found
    // first so the same reference can be cast for the field, kept for unbind, and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.levelView, "field 'levelView' and method 'onClick'");
    target.levelView = Utils.castView(view, R.id.levelView, "field 'levelView'", LevelView.class);
    levelViewTarget = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-enables it
    // on the next main-thread pass, so two taps in the same frame, even on different views here,
    // reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor forwards to the same target.onClick, so the fragment
        // must tell the sources apart from the View it receives; target is captured by the
        // anonymous class, which is why the listener is removed in unbind.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vipView, "field 'vipView' and method 'onClick'");
    target.vipView = Utils.castView(view, R.id.vipView, "field 'vipView'", VipView.class);
    vipViewTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yearView, "field 'yearView' and method 'onClick'");
    target.yearView = Utils.castView(view, R.id.yearView, "field 'yearView'", YearView.class);
    yearViewTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onClick'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views: they are stored on the fragment but get no listener and no private
    // reference, so unbind only has to null the fragment field.
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvRec = Utils.findRequiredViewAsType(source, R.id.tv_rec, "field 'tvRec'", TextView.class);
    target.tvCoinUnit = Utils.findRequiredViewAsType(source, R.id.tv_coin_unit, "field 'tvCoinUnit'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.tvCouponUnit = Utils.findRequiredViewAsType(source, R.id.tv_coupon_unit, "field 'tvCouponUnit'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_charge, "field 'tvCharge' and method 'onClick'");
    target.tvCharge = Utils.castView(view, R.id.tv_charge, "field 'tvCharge'", TextView.class);
    tvChargeTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_code, "field 'rlCode' and method 'onClick'");
    // The field is cast to LinearLayout, so the view with id rl_code in the layout must be a
    // LinearLayout or a subclass, whatever its id prefix suggests; otherwise castView throws.
    target.rlCode = Utils.castView(view, R.id.rl_code, "field 'rlCode'", LinearLayout.class);
    rlCodeTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_suggest, "field 'tvSuggest' and method 'onClick'");
    // SuperTextView comes from the com.allen.library package; the setting-style rows tvSuggest,
    // tvSafe, tvSetting, tvMillion, tvHelp and tvFresh all use this type.
    target.tvSuggest = Utils.castView(view, R.id.tv_suggest, "field 'tvSuggest'", SuperTextView.class);
    tvSuggestTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_safe, "field 'tvSafe' and method 'onClick'");
    target.tvSafe = Utils.castView(view, R.id.tv_safe, "field 'tvSafe'", SuperTextView.class);
    tvSafeTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onClick'");
    target.tvSetting = Utils.castView(view, R.id.tv_setting, "field 'tvSetting'", SuperTextView.class);
    tvSettingTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_million, "field 'tvMillion' and method 'onClick'");
    target.tvMillion = Utils.castView(view, R.id.tv_million, "field 'tvMillion'", SuperTextView.class);
    tvMillionTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound only as fields, these views (refresh container, background, message badge parts) are
    // updated by the fragment but never clicked through this binding.
    target.mFreshView = Utils.findRequiredViewAsType(source, R.id.mFreshView, "field 'mFreshView'", MyRefresh.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivMessageMore = Utils.findRequiredViewAsType(source, R.id.iv_message_more, "field 'ivMessageMore'", ImageView.class);
    target.tvMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_msg_num, "field 'tvMsgNum'", TextView.class);
    target.rlMessageNum = Utils.findRequiredViewAsType(source, R.id.rl_message_num, "field 'rlMessageNum'", RelativeLayout.class);
    target.llAccount = Utils.findRequiredViewAsType(source, R.id.ll_account, "field 'llAccount'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_msg, "field 'rlMsg' and method 'onClick'");
    // rlMsg is the clickable message area; the badge views tvMsgNum and rlMessageNum bound just
    // above are plain fields and get no listener of their own.
    target.rlMsg = Utils.castView(view, R.id.rl_msg, "field 'rlMsg'", RelativeLayout.class);
    rlMsgTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'onClick'");
    target.ivEdit = Utils.castView(view, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    ivEditTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivInvite = Utils.findRequiredViewAsType(source, R.id.iv_invite, "field 'ivInvite'", ImageView.class);
    target.tvInvite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'tvInvite'", TextView.class);
    target.ivFriend = Utils.findRequiredViewAsType(source, R.id.iv_friend, "field 'ivFriend'", ImageView.class);
    target.tvFriends = Utils.findRequiredViewAsType(source, R.id.tv_friends, "field 'tvFriends'", TextView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.llAction = Utils.findRequiredViewAsType(source, R.id.ll_action, "field 'llAction'", LinearLayout.class);
    // The recycler and banner are typed to project and library widget classes, so the layout must
    // use exactly these classes or subclasses for rv_rec and bannerRec.
    target.rvRec = Utils.findRequiredViewAsType(source, R.id.rv_rec, "field 'rvRec'", MyRecyclerView.class);
    target.bannerRec = Utils.findRequiredViewAsType(source, R.id.bannerRec, "field 'bannerRec'", Banner.class);
    target.rlFresh = Utils.findRequiredViewAsType(source, R.id.rl_fresh, "field 'rlFresh'", RelativeLayout.class);
    target.tvAvailable = Utils.findRequiredViewAsType(source, R.id.tv_available, "field 'tvAvailable'", TextView.class);
    target.rlBanner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rlBanner'", MyRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_mode, "field 'ivMode' and method 'onClick'");
    target.ivMode = Utils.castView(view, R.id.iv_mode, "field 'ivMode'", ImageView.class);
    ivModeTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llMine = Utils.findRequiredViewAsType(source, R.id.ll_mine, "field 'llMine'", LinearLayout.class);
    target.llOptions = Utils.findRequiredViewAsType(source, R.id.ll_options, "field 'llOptions'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_help, "field 'tvHelp' and method 'onClick'");
    target.tvHelp = Utils.castView(view, R.id.tv_help, "field 'tvHelp'", SuperTextView.class);
    tvHelpTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fresh, "field 'tvFresh' and method 'onClick'");
    target.tvFresh = Utils.castView(view, R.id.tv_fresh, "field 'tvFresh'", SuperTextView.class);
    tvFreshTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredView without a cast, so lineAction is held as a plain View and any view type
    // with id line_action is accepted.
    target.lineAction = Utils.findRequiredView(source, R.id.line_action, "field 'lineAction'");
    target.scContent = Utils.findRequiredViewAsType(source, R.id.sc_content, "field 'scContent'", NestedScrollView.class);
    // Method-only binding: no fragment field is set, so the description names just the method, and
    // the view is reachable later only through tvMoreTarget; the same holds for every lookup that
    // follows.
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onClick'");
    tvMoreTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rec, "method 'onClick'");
    llRecTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_month, "method 'onClick'");
    llMonthTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coin, "method 'onClick'");
    llCoinTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupon, "method 'onClick'");
    llCouponTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_invite, "method 'onClick'");
    rlInviteTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_friends, "method 'onClick'");
    rlFriendsTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_record, "method 'onClick'");
    tvRecordTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_prefer, "method 'onClick'");
    tvPreferTarget = view;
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
    MineFragment target = this.target;
    // A second call, or a call after a failed clear, throws here instead of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any other step, so even if a later step throws, a retry is
    // rejected by the check above rather than repeating partial work.
    this.target = null;

    // Nulling the fragment fields stops the fragment from holding views once its view hierarchy is
    // gone; any fragment code that reads these fields after unbind will see null.
    target.ivHead = null;
    target.levelView = null;
    target.vipView = null;
    target.yearView = null;
    target.tvName = null;
    target.tvCoin = null;
    target.tvMonth = null;
    target.tvRec = null;
    target.tvCoinUnit = null;
    target.tvCoupon = null;
    target.tvCouponUnit = null;
    target.llContent = null;
    target.tvCharge = null;
    target.rlCode = null;
    target.tvSuggest = null;
    target.tvSafe = null;
    target.tvSetting = null;
    target.tvMillion = null;
    target.mFreshView = null;
    target.ivBg = null;
    target.ivMessageMore = null;
    target.tvMsgNum = null;
    target.rlMessageNum = null;
    target.llAccount = null;
    target.rlMsg = null;
    target.ivEdit = null;
    target.ivInvite = null;
    target.tvInvite = null;
    target.ivFriend = null;
    target.tvFriends = null;
    target.ivCode = null;
    target.tvCode = null;
    target.llAction = null;
    target.rvRec = null;
    target.bannerRec = null;
    target.rlFresh = null;
    target.tvAvailable = null;
    target.rlBanner = null;
    target.ivMode = null;
    target.llMine = null;
    target.llOptions = null;
    target.tvHelp = null;
    target.tvFresh = null;
    target.lineAction = null;
    target.scContent = null;

    // Each pair detaches the listener, which captured the fragment, and then drops this object's
    // reference; the kept views are never null here because the constructor assigns all of them or
    // throws before this object exists.
    levelViewTarget.setOnClickListener(null);
    levelViewTarget = null;
    vipViewTarget.setOnClickListener(null);
    vipViewTarget = null;
    yearViewTarget.setOnClickListener(null);
    yearViewTarget = null;
    tvNameTarget.setOnClickListener(null);
    tvNameTarget = null;
    tvChargeTarget.setOnClickListener(null);
    tvChargeTarget = null;
    rlCodeTarget.setOnClickListener(null);
    rlCodeTarget = null;
    tvSuggestTarget.setOnClickListener(null);
    tvSuggestTarget = null;
    tvSafeTarget.setOnClickListener(null);
    tvSafeTarget = null;
    tvSettingTarget.setOnClickListener(null);
    tvSettingTarget = null;
    tvMillionTarget.setOnClickListener(null);
    tvMillionTarget = null;
    rlMsgTarget.setOnClickListener(null);
    rlMsgTarget = null;
    ivEditTarget.setOnClickListener(null);
    ivEditTarget = null;
    ivModeTarget.setOnClickListener(null);
    ivModeTarget = null;
    tvHelpTarget.setOnClickListener(null);
    tvHelpTarget = null;
    tvFreshTarget.setOnClickListener(null);
    tvFreshTarget = null;
    // These views were bound for clicks only, so removing their listeners is the only cleanup they
    // need.
    tvMoreTarget.setOnClickListener(null);
    tvMoreTarget = null;
    llRecTarget.setOnClickListener(null);
    llRecTarget = null;
    llMonthTarget.setOnClickListener(null);
    llMonthTarget = null;
    llCoinTarget.setOnClickListener(null);
    llCoinTarget = null;
    llCouponTarget.setOnClickListener(null);
    llCouponTarget = null;
    rlInviteTarget.setOnClickListener(null);
    rlInviteTarget = null;
    rlFriendsTarget.setOnClickListener(null);
    rlFriendsTarget = null;
    tvRecordTarget.setOnClickListener(null);
    tvRecordTarget = null;
    tvPreferTarget.setOnClickListener(null);
    tvPreferTarget = null;
  }
}
