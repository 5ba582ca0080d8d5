/*
 * Connects UserSettingActivity's annotated fields and its click handler to the views in its
 * window. The constructor looks up each id under the root view, stores typed references in the
 * activity's fields, and attaches a debouncing listener that forwards the clicked view to
 * onClick(View). Every view that gets a listener is also kept in a private field here so that
 * unbind can detach it; views that only fill a field get no listener. unbind may run only once,
 * and afterwards the activity's view fields are null.
 */
package com.garrolin.appuser.userinterfaces.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.garrolin.appuser.R;

/**
 * Holds the activity and each clicked view until unbind, so they stay reachable through this
 * object while bound.
 */
public class UserSettingActivity_ViewBinding implements Unbinder {
  private UserSettingActivity target;

  private View viewTvPurchase;

  private View viewTvAbout;

  private View viewTvClear;

  private View viewTvOut;

  private View viewIvPush;

  private View viewTvYoung;

  private View viewIvFollow;

  private View viewTvClearListen;

  private View viewTvPrefer;

  private View viewTvPush;

  private View viewTvClearManga;

  @UiThread
  public UserSettingActivity_ViewBinding(UserSettingActivity target) {
    // The window's decor view is used as the root, so ids are searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserSettingActivity_ViewBinding(final UserSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description when the id is absent from the layout,
    // so a layout that drops this view fails at bind time rather than at the first use.
    view = Utils.findRequiredView(source, R.id.tv_purchase, "field 'tvPurchase' and method 'onClick'");
    // castView checks the type of the found view; a layout that uses another widget class for this
    // id fails here.
    target.tvPurchase = Utils.castView(view, R.id.tv_purchase, "field 'tvPurchase'", SuperTextView.class);
    viewTvPurchase = view;
    // Each listener passes on the clicked view itself so that onClick can branch on its id; the
    // debouncing base ignores a second click that arrives right after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about, "field 'tvAbout' and method 'onClick'");
    target.tvAbout = Utils.castView(view, R.id.tv_about, "field 'tvAbout'", SuperTextView.class);
    viewTvAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onClick'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", SuperTextView.class);
    viewTvClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_out, "field 'tvOut' and method 'onClick'");
    target.tvOut = Utils.castView(view, R.id.tv_out, "field 'tvOut'", TextView.class);
    viewTvOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_push, "field 'ivPush' and method 'onClick'");
    target.ivPush = Utils.castView(view, R.id.iv_push, "field 'ivPush'", ImageView.class);
    viewIvPush = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_push and tvFollow have no click handler, so lookup and type check are done in one call
    // and no view is kept for unbinding.
    target.rl_push = Utils.findRequiredViewAsType(source, R.id.rl_push, "field 'rl_push'", RelativeLayout.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_young, "field 'tvYoung' and method 'onClick'");
    target.tvYoung = Utils.castView(view, R.id.tv_young, "field 'tvYoung'", SuperTextView.class);
    viewTvYoung = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_follow, "field 'ivFollow' and method 'onClick'");
    target.ivFollow = Utils.castView(view, R.id.iv_follow, "field 'ivFollow'", ImageView.class);
    viewIvFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlFollow = Utils.findRequiredViewAsType(source, R.id.rl_follow, "field 'rlFollow'", RelativeLayout.class);
    // tv_clear_listen, tv_prefer, tv_push and tv_clear_manga have no field in the activity, so
    // only the view reference needed for detaching is kept.
    view = Utils.findRequiredView(source, R.id.tv_clear_listen, "method 'onClick'");
    viewTvClearListen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_prefer, "method 'onClick'");
    viewTvPrefer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_push, "method 'onClick'");
    viewTvPush = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear_manga, "method 'onClick'");
    viewTvClearManga = view;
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
    UserSettingActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity no longer holds its views after unbinding.
    target.tvPurchase = null;
    target.tvAbout = null;
    target.tvClear = null;
    target.tvOut = null;
    target.ivPush = null;
    target.rl_push = null;
    target.tvFollow = null;
    target.tvYoung = null;
    target.ivFollow = null;
    target.rlFollow = null;

    // Listeners are removed before the references are dropped, because each listener captures
    // target and would otherwise still call into the activity.
    viewTvPurchase.setOnClickListener(null);
    viewTvPurchase = null;
    viewTvAbout.setOnClickListener(null);
    viewTvAbout = null;
    viewTvClear.setOnClickListener(null);
    viewTvClear = null;
    viewTvOut.setOnClickListener(null);
    viewTvOut = null;
    viewIvPush.setOnClickListener(null);
    viewIvPush = null;
    viewTvYoung.setOnClickListener(null);
    viewTvYoung = null;
    viewIvFollow.setOnClickListener(null);
    viewIvFollow = null;
    viewTvClearListen.setOnClickListener(null);
    viewTvClearListen = null;
    viewTvPrefer.setOnClickListener(null);
    viewTvPrefer = null;
    viewTvPush.setOnClickListener(null);
    viewTvPush = null;
    viewTvClearManga.setOnClickListener(null);
    viewTvClearManga = null;
  }
}
