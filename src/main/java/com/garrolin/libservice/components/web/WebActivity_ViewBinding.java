/*
 * Binds WebActivity's views from a root view. Two fields are looked up by id. The two privacy
 * buttons, tv_no and tv_yes, both call target.onClick, which must tell them apart by the view it
 * receives. unbind reverses all of this and can run only once.
 */
package com.garrolin.libservice.components.web;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garrolin.libservice.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  private View tvNoView;
  private View tvYesView;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    // Binding from the activity uses its window's decor view as the root, so every id must be
    // inside the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another type, throws an exception naming the field instead of
    // leaving it null.
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.mContentLayout, "field 'mContentLayout'", LinearLayout.class);
    target.rlPrivacy = Utils.findRequiredViewAsType(source, R.id.rlPrivacy, "field 'rlPrivacy'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_no, "method 'onClick'");
    tvNoView = view;
    // The debouncing listener ignores further clicks on any debounced view until the main thread
    // runs its re-enable post. This stops a double tap from calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yes, "method 'onClick'");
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
    WebActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentLayout = null;
    target.rlPrivacy = null;

    tvNoView.setOnClickListener(null);
    tvNoView = null;
    tvYesView.setOnClickListener(null);
    tvYesView = null;
  }
}
