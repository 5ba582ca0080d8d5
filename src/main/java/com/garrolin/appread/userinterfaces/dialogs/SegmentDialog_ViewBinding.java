/*
 * Binds SegmentDialog's view fields to views found by id in a source view, and sends clicks on the
 * close and comment buttons to the dialog's onClick through debouncing listeners. The one-argument
 * constructor uses the dialog itself as the source. unbind clears every field and listener and
 * drops the dialog reference, so it may run only once; a second call throws IllegalStateException.
 */
package com.garrolin.appread.userinterfaces.dialogs;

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

import com.garrolin.appread.R;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.components.community.SortView;

public class SegmentDialog_ViewBinding implements Unbinder {
  private SegmentDialog target;

  /**
   * Kept so unbind can remove the close button's click listener.
   */
  private View closeView;

  private View commentView;

  @UiThread
  public SegmentDialog_ViewBinding(SegmentDialog target) {
    this(target, target);
  }

  @UiThread
  public SegmentDialog_ViewBinding(final SegmentDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the inflated layout, so the day and
    // night layouts must both contain every id looked up here.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeView = view;
    // The debouncing listener ignores a click that closely follows another, so a double tap
    // reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", MyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onClick'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewSort = Utils.findRequiredViewAsType(source, R.id.viewSort, "field 'viewSort'", SortView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SegmentDialog target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.rvList = null;
    target.tvComment = null;
    target.rlBottom = null;
    target.llContent = null;
    target.tvTitle = null;
    target.viewSort = null;

    closeView.setOnClickListener(null);
    closeView = null;
    commentView.setOnClickListener(null);
    commentView = null;
  }
}
