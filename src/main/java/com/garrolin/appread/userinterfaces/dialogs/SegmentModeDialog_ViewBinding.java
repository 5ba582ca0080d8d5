/*
 * Binds SegmentModeDialog's check images and row fields to views found by id, and connects the
 * three rows' clicks to the dialog's onClick. It also builds the selects list from the three check
 * images in the order the dialog indexes by mode. unbind nulls every field, removes the row
 * listeners and drops the dialog reference, so a second call throws IllegalStateException.
 */
package com.garrolin.appread.userinterfaces.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appread.R;

public class SegmentModeDialog_ViewBinding implements Unbinder {
  private SegmentModeDialog target;

  /**
   * The three row views are kept so unbind can remove their click listeners.
   */
  private View hideView;

  private View rightView;

  private View endView;

  @UiThread
  public SegmentModeDialog_ViewBinding(SegmentModeDialog target) {
    this(target, target);
  }

  @UiThread
  public SegmentModeDialog_ViewBinding(final SegmentModeDialog target, View source) {
    this.target = target;

    View view;
    // iv_hide, iv_end and iv_right are looked up once as fields and again for selects; each pair
    // refers to the same view.
    target.ivHide = Utils.findRequiredViewAsType(source, R.id.iv_hide, "field 'ivHide'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_hide, "field 'rlHide' and method 'onClick'");
    target.rlHide = Utils.castView(view, R.id.rl_hide, "field 'rlHide'", RelativeLayout.class);
    hideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onClick'");
    target.rlRight = Utils.castView(view, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivEnd = Utils.findRequiredViewAsType(source, R.id.iv_end, "field 'ivEnd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_end, "field 'rlEnd' and method 'onClick'");
    target.rlEnd = Utils.castView(view, R.id.rl_end, "field 'rlEnd'", RelativeLayout.class);
    endView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list order iv_hide, iv_end, iv_right must follow the @BindViews order, because the
    // dialog picks entries by mode index. listFilteringNull drops nulls, but a required lookup
    // throws before a missing view could give one.
    target.selects = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.iv_hide, "field 'selects'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_end, "field 'selects'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'selects'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    SegmentModeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHide = null;
    target.rlHide = null;
    target.ivRight = null;
    target.rlRight = null;
    target.ivEnd = null;
    target.rlEnd = null;
    target.selects = null;

    hideView.setOnClickListener(null);
    hideView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    endView.setOnClickListener(null);
    endView = null;
  }
}
