/*
 * Binds a StateView's empty-state views by id and sends taps on its state text and retry text to
 * the view's single onClick. unbind undoes all of it. The constructor runs on the UI thread
 * against views that already exist. unbind may run only once.
 */
package com.garrolin.libservice.components.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garrolin.libservice.R;

public class StateView_ViewBinding implements Unbinder {
  private StateView target;

  /**
   * Both clicked views are kept here so unbind can still remove their listeners after the target's
   * fields have been nulled.
   */
  private View tvStateView;
  private View tvRetryView;

  @UiThread
  public StateView_ViewBinding(final StateView target, View source) {
    this.target = target;

    View view;
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_state, "field 'tvState' and method 'onClick'");
    target.tvState = Utils.castView(view, R.id.tv_state, "field 'tvState'", TextView.class);
    tvStateView = view;
    // The debouncing listener drops rapid repeat taps. Both views reach the same onClick, which
    // gets the tapped view so it can tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_retry, "field 'tvRetry' and method 'onClick'");
    target.tvRetry = Utils.castView(view, R.id.tv_retry, "field 'tvRetry'", TextView.class);
    tvRetryView = view;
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
    StateView target = this.target;
    // Nulling target first means a second unbind finds it null and throws, instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llEmpty = null;
    target.ivState = null;
    target.tvState = null;
    target.tvRetry = null;

    tvStateView.setOnClickListener(null);
    tvStateView = null;
    tvRetryView.setOnClickListener(null);
    tvRetryView = null;
  }
}
