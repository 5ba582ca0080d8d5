/*
 * Binds a ReportDialog to its layout. The constructor finds the bottom bar, the content list, the
 * close icon, eight option labels and the report button under source, and stores each one in the
 * dialog. Taps on the icon, the options and the button all go to the dialog's one onClick, which
 * tells them apart by the view it is given. The options are also gathered into mOptions in their
 * numbered order. unbind undoes all of it once and throws on a second call.
 */
package com.garrolin.libservice.ui.dialog;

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
import com.garrolin.libservice.R;

public class ReportDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind; unbind reads it first so that it can refuse a
   * second clear.
   */
  private ReportDialog target;

  /**
   * Each clickable view is kept here as well as in the dialog, so unbind can remove its listener
   * after the dialog's fields are nulled.
   */
  private View ivCloseView;
  private View tv1View;
  private View tv2View;
  private View tv3View;
  private View tv4View;
  private View tv5View;
  private View tv6View;
  private View tv7View;
  private View tv8View;
  private View tvReportView;

  @UiThread
  public ReportDialog_ViewBinding(final ReportDialog target, View source) {
    this.target = target;

    View view;
    // These two are looked up without a listener; a missing id or a wrong type makes
    // findRequiredViewAsType throw, naming the field in its message.
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    // The field is cast from the view found once, so the view that gets the listener and the
    // dialog's field are the same object.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // Debounced, so rapid repeat taps are dropped rather than reaching onClick again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Options one to eight follow the same pattern and all share onClick, so the dialog tells
    // which reason was picked by the view it is handed.
    view = Utils.findRequiredView(source, R.id.tv_1, "field 'tv1' and method 'onClick'");
    target.tv1 = Utils.castView(view, R.id.tv_1, "field 'tv1'", TextView.class);
    tv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_2, "field 'tv2' and method 'onClick'");
    target.tv2 = Utils.castView(view, R.id.tv_2, "field 'tv2'", TextView.class);
    tv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_3, "field 'tv3' and method 'onClick'");
    target.tv3 = Utils.castView(view, R.id.tv_3, "field 'tv3'", TextView.class);
    tv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_4, "field 'tv4' and method 'onClick'");
    target.tv4 = Utils.castView(view, R.id.tv_4, "field 'tv4'", TextView.class);
    tv4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_5, "field 'tv5' and method 'onClick'");
    target.tv5 = Utils.castView(view, R.id.tv_5, "field 'tv5'", TextView.class);
    tv5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_6, "field 'tv6' and method 'onClick'");
    target.tv6 = Utils.castView(view, R.id.tv_6, "field 'tv6'", TextView.class);
    tv6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_7, "field 'tv7' and method 'onClick'");
    target.tv7 = Utils.castView(view, R.id.tv_7, "field 'tv7'", TextView.class);
    tv7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_8, "field 'tv8' and method 'onClick'");
    target.tv8 = Utils.castView(view, R.id.tv_8, "field 'tv8'", TextView.class);
    tv8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looks the eight option views up again and lists them in id order, so mOptions.get(0) is tv1
    // and mOptions.get(7) is tv8. Each lookup throws if its view is missing, so the list always
    // holds all eight.
    target.mOptions = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'mOptions'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'mOptions'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'mOptions'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'mOptions'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'mOptions'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'mOptions'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_7, "field 'mOptions'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_8, "field 'mOptions'", TextView.class));
    // The report button shares onClick with the close icon and the eight options.
    view = Utils.findRequiredView(source, R.id.tv_report, "field 'tvReport' and method 'onClick'");
    target.tvReport = Utils.castView(view, R.id.tv_report, "field 'tvReport'", TextView.class);
    tvReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Runs once: the target is cleared first, so a second call hits the null check and throws
   * instead of clearing everything again.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReportDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBottom = null;
    target.llContent = null;
    target.ivClose = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.tv7 = null;
    target.tv8 = null;
    // Dropping the list as well leaves the dialog holding no reference to any bound view.
    target.mOptions = null;
    target.tvReport = null;

    // Detaching the listeners stops their inner classes, which capture target, from keeping the
    // dialog reachable through the views.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tv1View.setOnClickListener(null);
    tv1View = null;
    tv2View.setOnClickListener(null);
    tv2View = null;
    tv3View.setOnClickListener(null);
    tv3View = null;
    tv4View.setOnClickListener(null);
    tv4View = null;
    tv5View.setOnClickListener(null);
    tv5View = null;
    tv6View.setOnClickListener(null);
    tv6View = null;
    tv7View.setOnClickListener(null);
    tv7View = null;
    tv8View.setOnClickListener(null);
    tv8View = null;
    tvReportView.setOnClickListener(null);
    tvReportView = null;
  }
}
