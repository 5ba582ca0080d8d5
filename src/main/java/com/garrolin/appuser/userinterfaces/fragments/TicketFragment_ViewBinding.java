/*
 * Connects a TicketFragment to its inflated layout by filling each annotated field with its
 * required view. It routes taps on the month tip, recommend tip, vote and user views to
 * TicketFragment.onClick. Those four views are kept here so unbind can detach their listeners
 * after clearing the fragment's fields.
 */
package com.garrolin.appuser.userinterfaces.fragments;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.garrolin.appuser.R;

public class TicketFragment_ViewBinding implements Unbinder {
  private TicketFragment target;

  /**
   * Stored only so unbind can remove the click listener; recTipView, voteView and userView serve
   * the same role.
   */
  private View monthTipView;

  private View recTipView;

  private View voteView;

  private View userView;

  @UiThread
  public TicketFragment_ViewBinding(final TicketFragment target, View source) {
    this.target = target;

    View view;
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    // For clickable views the lookup and the cast are split, so the same View can both fill the
    // field and get a listener; a missing id or a wrong type throws at bind time.
    view = Utils.findRequiredView(source, R.id.tv_month_tip, "field 'tvMonthTip' and method 'onClick'");
    target.tvMonthTip = Utils.castView(view, R.id.tv_month_tip, "field 'tvMonthTip'", TextView.class);
    monthTipView = view;
    // The debouncing listener ignores a click that comes right after one it has just handled, then
    // forwards the tapped view so onClick can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pbProgress, "field 'pbProgress'", ProgressBar.class);
    target.tvRec = Utils.findRequiredViewAsType(source, R.id.tv_rec, "field 'tvRec'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rec_tip, "field 'tvRecTip' and method 'onClick'");
    target.tvRecTip = Utils.castView(view, R.id.tv_rec_tip, "field 'tvRecTip'", TextView.class);
    recTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vote, "field 'tvVote' and method 'onClick'");
    target.tvVote = Utils.castView(view, R.id.tv_vote, "field 'tvVote'", SuperTextView.class);
    voteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user, "field 'tvUser' and method 'onClick'");
    target.tvUser = Utils.castView(view, R.id.tv_user, "field 'tvUser'", SuperTextView.class);
    userView = view;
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
    TicketFragment target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the fragment from referencing views of a destroyed layout.
    target.tvMonth = null;
    target.tvMonthTip = null;
    target.tvMore = null;
    target.tvProgress = null;
    target.pbProgress = null;
    target.tvRec = null;
    target.tvRecTip = null;
    target.tvVote = null;
    target.tvUser = null;

    // Each stored view has its listener removed and its reference dropped, which also releases the
    // listener's hold on the fragment.
    monthTipView.setOnClickListener(null);
    monthTipView = null;
    recTipView.setOnClickListener(null);
    recTipView = null;
    voteView.setOnClickListener(null);
    voteView = null;
    userView.setOnClickListener(null);
    userView = null;
  }
}
