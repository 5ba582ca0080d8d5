/*
 * Looks up YoungCodeActivity's code input and three text views and sends taps on the next view to
 * the activity's onClick. Unbind nulls the fields and removes the one listener; a second unbind
 * throws.
 */
package com.garrolin.libservice.ui.activity;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garrolin.libservice.R;
import com.tuo.customview.VerificationCodeView;

public class YoungCodeActivity_ViewBinding implements Unbinder {
  private YoungCodeActivity target;

  private View tvNextView;

  /**
   * The search root is the decor view, so every id below must be in the layout the activity has
   * already set.
   */
  @UiThread
  public YoungCodeActivity_ViewBinding(YoungCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YoungCodeActivity_ViewBinding(final YoungCodeActivity target, View source) {
    this.target = target;

    View view;
    // The code input must really be a VerificationCodeView, or the lookup throws instead of
    // casting.
    target.codeView = Utils.findRequiredViewAsType(source, R.id.codeview, "field 'codeView'", VerificationCodeView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // Only the next view keeps a reference here, because it is the only one with a listener to
    // remove later.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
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
    // The target is read and then nulled first, so a repeated call fails at the check rather than
    // clearing fields twice.
    YoungCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codeView = null;
    target.tvTip = null;
    target.tvName = null;
    target.tvNext = null;

    // Removing the listener drops its captured reference to the activity.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
