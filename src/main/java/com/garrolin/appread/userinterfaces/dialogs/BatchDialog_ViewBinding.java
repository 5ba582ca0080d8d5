/*
 * Connects BatchDialog to its views by looking up each id in a source view and storing the result
 * in the matching dialog field. The close, VIP and confirm views also get debounced click
 * listeners that all forward to the dialog's single onClick, which tells them apart by id. unbind
 * clears those fields, detaches the listeners and may run only once.
 */
package com.garrolin.appread.userinterfaces.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appread.R;

public class BatchDialog_ViewBinding implements Unbinder {
  private BatchDialog target;

  /**
   * Kept with vipView and confirmView so unbind can detach their listeners after the dialog's
   * fields are nulled.
   */
  private View closeView;

  private View vipView;

  private View confirmView;

  @UiThread
  public BatchDialog_ViewBinding(BatchDialog target) {
    // The dialog itself is the root view that the ids are searched in.
    this(target, target);
  }

  @UiThread
  public BatchDialog_ViewBinding(final BatchDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // Looked up as a plain view first so the same reference can be cast into the field and also
    // given a listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeView = view;
    // Repeat taps that come before the first one is handled are dropped, so close, VIP and confirm
    // can each fire only once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    // A missing id or a view of another type throws right away, with the field name in the
    // message.
    target.pbPurchase = Utils.findRequiredViewAsType(source, R.id.pb_purchase, "field 'pbPurchase'", SeekBar.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvReplace = Utils.findRequiredViewAsType(source, R.id.tv_replace, "field 'tvReplace'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_vip, "field 'tvVip' and method 'onClick'");
    target.tvVip = Utils.castView(view, R.id.tv_vip, "field 'tvVip'", TextView.class);
    vipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    confirmView = view;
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
    BatchDialog target = this.target;
    // Calling unbind twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivClose = null;
    target.tvStart = null;
    target.tvCount = null;
    target.tvTotal = null;
    target.pbPurchase = null;
    target.tvBalance = null;
    target.tvReplace = null;
    target.tvVip = null;
    target.tvConfirm = null;

    // Clearing the listeners stops the views from keeping the dialog reachable.
    closeView.setOnClickListener(null);
    closeView = null;
    vipView.setOnClickListener(null);
    vipView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
