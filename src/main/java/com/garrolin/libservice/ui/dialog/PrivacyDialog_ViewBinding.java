/*
 * Binds a PrivacyDialog to its layout. The constructor finds the privacy text and the cancel and
 * yes labels under source and stores them in the dialog. Taps on both labels go to the dialog's
 * one onClick, which gets the tapped view to tell them apart. unbind reverses this once; a second
 * call throws IllegalStateException.
 */
package com.garrolin.libservice.ui.dialog;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garrolin.libservice.R;

public class PrivacyDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here is how unbind knows the bindings are
   * already gone.
   */
  private PrivacyDialog target;

  /**
   * Kept apart from the dialog's fields so unbind can still detach the listeners after it has
   * nulled those fields.
   */
  private View tvCancelView;
  private View tvYesView;

  @UiThread
  public PrivacyDialog_ViewBinding(final PrivacyDialog target, View source) {
    this.target = target;

    View view;
    target.tvPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // Debounced, so a quick second tap is dropped instead of calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yes, "field 'tvYes' and method 'onClick'");
    target.tvYes = Utils.castView(view, R.id.tv_yes, "field 'tvYes'", TextView.class);
    tvYesView = view;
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
    PrivacyDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrivacy = null;
    target.tvCancel = null;
    target.tvYes = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvYesView.setOnClickListener(null);
    tvYesView = null;
  }
}
