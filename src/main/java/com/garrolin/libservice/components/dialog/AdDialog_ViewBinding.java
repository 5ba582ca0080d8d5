/*
 * Connects AdDialog's layout views to its fields and click handler, and undoes that link in
 * unbind. The constructor looks up the ad image, the close icon and the content area in the source
 * view. It stores the two images in the dialog's fields and points all three at AdDialog.onClick
 * through debouncing listeners. The found views are kept here so that unbind can detach those
 * listeners later.
 */
package com.garrolin.libservice.components.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.libservice.R;

public class AdDialog_ViewBinding implements Unbinder {
  private AdDialog target;

  private View adView;
  private View closeView;
  private View contentView;

  @UiThread
  public AdDialog_ViewBinding(AdDialog target) {
    this(target, target);
  }

  @UiThread
  public AdDialog_ViewBinding(final AdDialog dialog, View source) {
    this.target = dialog;

    View view;
    // findRequiredView fails when the id is missing from the layout, so dialog_ad must contain all
    // three ids.
    view = Utils.findRequiredView(source, R.id.iv_ad, "field 'ivAd' and method 'onClick'");
    dialog.ivAd = Utils.castView(view, R.id.iv_ad, "", ImageView.class);
    adView = view;
    // The debouncing listener passes the tapped view on to onClick, which tells the three views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        dialog.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    dialog.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        dialog.onClick(p0);
      }
    });
    // The content area gets only a click listener and no field on the dialog.
    view = Utils.findRequiredView(source, R.id.rl_content, "method 'onClick'");
    contentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        dialog.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdDialog target = this.target;
    // Clearing target first means a second unbind throws instead of touching views that are
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAd = null;
    target.ivClose = null;

    // Each listener captures the dialog, so removing them drops those references held by the
    // views.
    adView.setOnClickListener(null);
    adView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    contentView.setOnClickListener(null);
    contentView = null;
  }
}
