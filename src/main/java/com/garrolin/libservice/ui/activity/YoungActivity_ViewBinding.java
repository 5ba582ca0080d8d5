/*
 * Looks up YoungActivity's two text views and hands taps on the open view to the activity's
 * onClick. Once unbind has run, the binding throws if unbound again.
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

public class YoungActivity_ViewBinding implements Unbinder {
  private YoungActivity target;

  private View tvOpenView;

  /**
   * With no root given, the search starts at the window's decor view, so this must run after the
   * content view is set, or the first lookup throws.
   */
  @UiThread
  public YoungActivity_ViewBinding(YoungActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YoungActivity_ViewBinding(final YoungActivity target, View source) {
    this.target = target;

    View view;
    // This one lookup feeds both the field and the click listener; a missing id throws with this
    // text in the message.
    view = Utils.findRequiredView(source, R.id.tv_open, "field 'tvOpen' and method 'onClick'");
    target.tvOpen = Utils.castView(view, R.id.tv_open, "field 'tvOpen'", TextView.class);
    tvOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YoungActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOpen = null;
    target.tvName = null;

    // The anonymous listener holds the final target, so clearing it stops the view from keeping
    // the activity reachable.
    tvOpenView.setOnClickListener(null);
    tvOpenView = null;
  }
}
