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
 * Binds the six timing markers (in option order 0-5) and routes the six rows to onClick.
 */
public class TimingDialog_ViewBinding implements Unbinder {
  private TimingDialog target;

  private View rlNoneView;

  private View rlQuarterView;

  private View rlHalfView;

  private View rlMostView;

  private View rlHourView;

  private View rlNinetyView;

  @UiThread
  public TimingDialog_ViewBinding(TimingDialog target) {
    this(target, target);
  }

  @UiThread
  public TimingDialog_ViewBinding(final TimingDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_none, "method 'onClick'");
    rlNoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_quarter, "method 'onClick'");
    rlQuarterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_half, "method 'onClick'");
    rlHalfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_most, "method 'onClick'");
    rlMostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_hour, "method 'onClick'");
    rlHourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ninety, "method 'onClick'");
    rlNinetyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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

    target.selects = null;

    rlNoneView.setOnClickListener(null);
    rlNoneView = null;
    rlQuarterView.setOnClickListener(null);
    rlQuarterView = null;
    rlHalfView.setOnClickListener(null);
    rlHalfView = null;
    rlMostView.setOnClickListener(null);
    rlMostView = null;
    rlHourView.setOnClickListener(null);
    rlHourView = null;
    rlNinetyView.setOnClickListener(null);
    rlNinetyView = null;
  }
}
