/*
 * Connects a SubscribeDialog's fields to views in its layout and sends clicks on six of those
 * views to the dialog's onClick. The constructor finds each id in the source view, casts it to the
 * field's type and assigns it. Clickable views are also saved in private fields, so unbind can
 * remove their listeners after the target's fields are nulled. A second unbind throws.
 */
package com.garrolin.appread.userinterfaces.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appread.R;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;

public class SubscribeDialog_ViewBinding implements Unbinder {
  private SubscribeDialog target;

  private View viewIvClose;

  private View viewTvDownload;

  private View viewLlPay;

  private View viewRlMore;

  private View viewTvBalance;

  private View viewTvUser;

  @UiThread
  public SubscribeDialog_ViewBinding(SubscribeDialog target) {
    // The dialog itself is the root in which every id is looked up.
    this(target, target);
  }

  @UiThread
  public SubscribeDialog_ViewBinding(final SubscribeDialog target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView fail with the quoted description, so the layout must
    // hold every view bound here.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    // The debouncing listener drops a click that arrives before the previous one is handled, so a
    // double tap on close calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views such as the start label and the batch grid are found and cast in one
    // step, and get no listener.
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_download, "field 'tvDownload' and method 'onClick'");
    target.tvDownload = Utils.castView(view, R.id.tv_download, "field 'tvDownload'", TextView.class);
    viewTvDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivPay = Utils.findRequiredViewAsType(source, R.id.iv_pay, "field 'ivPay'", ImageView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    // The pay row, not the pay text inside it, receives the click that onClick resolves by the
    // view's id.
    view = Utils.findRequiredView(source, R.id.ll_pay, "field 'llPay' and method 'onClick'");
    target.llPay = Utils.castView(view, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    viewLlPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_more, "field 'rlMore' and method 'onClick'");
    target.rlMore = Utils.castView(view, R.id.rl_more, "field 'rlMore'", RelativeLayout.class);
    viewRlMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_balance, "field 'tvBalance' and method 'onClick'");
    target.tvBalance = Utils.castView(view, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    viewTvBalance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user, "field 'tvUser' and method 'onClick'");
    target.tvUser = Utils.castView(view, R.id.tv_user, "field 'tvUser'", TextView.class);
    viewTvUser = view;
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
    // Clearing target first turns a repeated unbind into an IllegalStateException instead of a
    // second pass.
    SubscribeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvStart = null;
    target.rvList = null;
    target.tvDownload = null;
    target.ivPay = null;
    target.tvPay = null;
    target.llPay = null;
    target.tvMore = null;
    target.rlMore = null;
    target.tvBalance = null;
    target.tvUser = null;

    // The listeners are removed through the saved references because the fields on the target are
    // already null at this point.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewTvDownload.setOnClickListener(null);
    viewTvDownload = null;
    viewLlPay.setOnClickListener(null);
    viewLlPay = null;
    viewRlMore.setOnClickListener(null);
    viewRlMore = null;
    viewTvBalance.setOnClickListener(null);
    viewTvBalance = null;
    viewTvUser.setOnClickListener(null);
    viewTvUser = null;
  }
}
