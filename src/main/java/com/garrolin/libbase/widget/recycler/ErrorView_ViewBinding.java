/*
 * Fills ErrorView's mTextView and mTvOk from the views tvErrorTips and tvOKBtn, and unbind sets
 * them to null again.
 */
package com.garrolin.libbase.widget.recycler;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.libbase.R;

public class ErrorView_ViewBinding implements Unbinder {
  private ErrorView target;

  @UiThread
  public ErrorView_ViewBinding(ErrorView target) {
    // Looks the views up inside the target view itself.
    this(target, target);
  }

  @UiThread
  public ErrorView_ViewBinding(ErrorView target, View source) {
    this.target = target;

    // Throws if either id is absent or not a TextView; the quoted text names the field in that
    // error.
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.tvErrorTips, "field 'mTextView'", TextView.class);
    target.mTvOk = Utils.findRequiredViewAsType(source, R.id.tvOKBtn, "field 'mTvOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorView target = this.target;
    // Unbinding twice throws here rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
    target.mTvOk = null;
  }
}
