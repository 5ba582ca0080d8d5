/*
 * Connects TimingDialog to its layout. Each of the six row views found in the source forwards its
 * clicks to the dialog's onClick through a debouncing listener. The six marker images become the
 * dialog's selects list. The row views are kept in fields so unbind can remove their listeners;
 * after that the binding is spent, and a second unbind throws.
 */
package com.garrolin.appread.userinterfaces.dialogs;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appread.R;

/**
 * Binds the six timer rows (each to onClick) and their markers, in option order 0-5.
 */
public class TimingDialog_ViewBinding implements Unbinder {
  private TimingDialog target;

  private View noneView;

  private View quarterView;

  private View halfView;

  private View mostView;

  private View hourView;

  private View ninetyView;

  @UiThread
  public TimingDialog_ViewBinding(TimingDialog target) {
    // The dialog itself is the View that is searched for the rows and markers.
    this(target, target);
  }

  @UiThread
  public TimingDialog_ViewBinding(final TimingDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, so every row id must exist in the layout.
    view = Utils.findRequiredView(source, R.id.rl_none, "method 'onClick'");
    noneView = view;
    // Every row calls the same onClick, so the dialog has to tell the rows apart from the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_quarter, "method 'onClick'");
    quarterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_half, "method 'onClick'");
    halfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_most, "method 'onClick'");
    mostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_hour, "method 'onClick'");
    hourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ninety, "method 'onClick'");
    ninetyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Marker i in selects belongs to the i-th row bound above, from none through quarter, half,
    // most and hour to ninety.
    target.selects = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.iv_none, "field 'selects'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_quarter, "field 'selects'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_half, "field 'selects'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_most, "field 'selects'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_hour, "field 'selects'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_ninety, "field 'selects'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    TimingDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, selects is null, so dialog code that touches it after unbind fails.
    target.selects = null;

    // Listeners are removed so that a click arriving after unbind cannot reach the dialog.
    noneView.setOnClickListener(null);
    noneView = null;
    quarterView.setOnClickListener(null);
    quarterView = null;
    halfView.setOnClickListener(null);
    halfView = null;
    mostView.setOnClickListener(null);
    mostView = null;
    hourView.setOnClickListener(null);
    hourView = null;
    ninetyView.setOnClickListener(null);
    ninetyView = null;
  }
}
