/*
 * Binds CommentOptionDialog's item row and its report, delete and top text views from the given
 * root view. Clicks on the three texts go to the dialog's onClick through debouncing listeners.
 * unbind clears the dialog's fields and the listeners, and may run only once.
 */
package com.garrolin.apphub.ui.dialogs;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garrolin.apphub.R;

public class CommentOptionDialog_ViewBinding implements Unbinder {
  private CommentOptionDialog target;

  /**
   * Kept so that unbind can detach the listeners from the same views.
   */
  private View tvReportView;
  private View tvDeleteView;
  private View tvTopView;

  @UiThread
  public CommentOptionDialog_ViewBinding(final CommentOptionDialog target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at once if the layout lacks the id or the view has the wrong type.
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_report, "field 'tvReport' and method 'onClick'");
    target.tvReport = Utils.castView(view, R.id.tv_report, "field 'tvReport'", TextView.class);
    tvReportView = view;
    // All three listeners call the same onClick, which receives the clicked view to tell the
    // actions apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_top, "field 'tvTop' and method 'onClick'");
    target.tvTop = Utils.castView(view, R.id.tv_top, "field 'tvTop'", TextView.class);
    tvTopView = view;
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
    CommentOptionDialog target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlItem = null;
    target.tvReport = null;
    target.tvDelete = null;
    target.tvTop = null;

    tvReportView.setOnClickListener(null);
    tvReportView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvTopView.setOnClickListener(null);
    tvTopView = null;
  }
}
