/*
 * Binds ShelfChildFragment's list, gift and close views from an inflated layout and sends clicks
 * on the gift and close images to the fragment's onClick(View). The constructor finds and casts
 * each view; the two clickable ones are also kept here so unbind can detach their debouncing
 * listeners after nulling the fragment fields, and unbind throws if called twice.
 */
package com.garrolin.appuser.userinterfaces.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appuser.R;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;

/**
 * Keeps the fragment and the two clicked views so unbind can undo exactly what the constructor
 * attached.
 */
public class ShelfChildFragment_ViewBinding implements Unbinder {
  private ShelfChildFragment target;

  private View ivGiftTarget;

  private View ivCloseTarget;

  @UiThread
  public ShelfChildFragment_ViewBinding(final ShelfChildFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
    View view;
    // Found untyped first so the same view can be cast for ivGift, kept in ivGiftTarget and given
    // a listener; a missing id or non-ImageView throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.iv_gift, "field 'ivGift' and method 'onClick'");
    target.ivGift = Utils.castView(view, R.id.iv_gift, "field 'ivGift'", ImageView.class);
    ivGiftTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same onClick, so the fragment distinguishes gift from close by
        // the View passed in.
        target.onClick(p0);
      }
    });
    target.ivDot = Utils.findRequiredViewAsType(source, R.id.iv_dot, "field 'ivDot'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlGift = Utils.findRequiredViewAsType(source, R.id.rl_gift, "field 'rlGift'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShelfChildFragment target = this.target;
    // Rejects a repeated unbind, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.ivGift = null;
    target.ivDot = null;
    target.ivClose = null;
    target.rlGift = null;

    // The listeners hold the fragment through the captured target, so they are removed before the
    // view references are dropped.
    ivGiftTarget.setOnClickListener(null);
    ivGiftTarget = null;
    ivCloseTarget.setOnClickListener(null);
    ivCloseTarget = null;
  }
}
