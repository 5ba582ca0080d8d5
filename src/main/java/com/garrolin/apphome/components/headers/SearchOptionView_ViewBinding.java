/*
 * Binds a SearchOptionView to its layout. It stores the tab indicator, the sort and filter buttons
 * and the filter row in the view's fields, and sends clicks on the two buttons to the view's
 * onClick. unbind clears those fields, removes both listeners, and throws if the binding was
 * already cleared.
 */
package com.garrolin.apphome.components.headers;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SearchOptionView_ViewBinding implements Unbinder {
  private SearchOptionView target;

  private View onView;

  private View onView2;

  @UiThread
  public SearchOptionView_ViewBinding(SearchOptionView target) {
    this(target, target);
  }

  @UiThread
  public SearchOptionView_ViewBinding(final SearchOptionView target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the id is missing or the view has another class, so the layout
    // must contain all four views.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'tvSort' and method 'onClick'");
    target.tvSort = Utils.castView(view, R.id.tv_sort, "field 'tvSort'", TextView.class);
    onView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onClick'");
    target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    onView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The filter row is looked up last. It is only shown or hidden and gets no click handler here.
    target.rlFilter = Utils.findRequiredViewAsType(source, R.id.rl_filter, "field 'rlFilter'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchOptionView target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tab = null;
    target.tvSort = null;
    target.tvFilter = null;
    target.rlFilter = null;

    onView.setOnClickListener(null);
    onView = null;
    onView2.setOnClickListener(null);
    onView2 = null;
  }
}
