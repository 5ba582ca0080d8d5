/*
 * Binds the activity's option views under a root view and stores each one in its own field. The
 * five line, five space and five page views also go into grouped lists, and the three segment
 * views into a fourth list. Twenty-one option views get a debounced listener that passes the raw
 * clicked View to the activity's single onClick, while llSegment is bound as a field only. Every
 * lookup is required, so a missing id or a view of another type makes construction throw
 * IllegalStateException. unbind may run once: it nulls the lists and fields first, then detaches
 * each listener through the views this binder kept.
 */
package com.garrolin.appread.userinterfaces.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garrolin.appread.R;

public class ReadConfigActivity_ViewBinding implements Unbinder {
  private ReadConfigActivity target;

  /**
   * These copies exist only for unbind, which nulls the activity's fields before it removes
   * listeners and so cannot reach the views through them.
   */
  private View tvLine1View;
  private View tvLine2View;
  private View tvLine3View;
  private View tvLine4View;
  private View tvLine5View;
  private View tvSpace1View;
  private View tvSpace2View;
  private View tvSpace3View;
  private View tvSpace4View;
  private View tvSpace5View;
  private View tvNoneView;
  private View tvCoverView;
  private View tvScrollView;
  private View tvSimulateView;
  private View tvVerticalView;
  private View tvSegHideView;
  private View tvSegEndView;
  private View tvSegRightView;
  private View ivSingleView;
  private View ivKeepView;
  private View ivVolumeView;

  @UiThread
  public ReadConfigActivity_ViewBinding(ReadConfigActivity target) {
    // Searches under the window's decor view, so the content must already be set or the first
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadConfigActivity_ViewBinding(final ReadConfigActivity target, View source) {
    this.target = target;

    View view;
    // listFilteringNull drops null entries, but each required lookup throws rather than return
    // null. The list therefore always holds all five views in argument order, with index 0 as
    // tv_line_1 and index 4 as tv_line_5.
    target.viewLines = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_line_1, "field 'viewLines'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_line_2, "field 'viewLines'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_line_3, "field 'viewLines'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_line_4, "field 'viewLines'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_line_5, "field 'viewLines'", TextView.class));
    // Same rule as the line list: five entries, where index n corresponds to tv_space_(n+1).
    target.viewSpaces = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_space_1, "field 'viewSpaces'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_space_2, "field 'viewSpaces'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_space_3, "field 'viewSpaces'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_space_4, "field 'viewSpaces'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_space_5, "field 'viewSpaces'", TextView.class));
    // The argument order fixes each index: tv_none is 0, tv_cover 1, tv_scroll 2, tv_simulate 3
    // and tv_vertical 4. Reordering these arguments changes which view any index-based access
    // reaches.
    target.viewPages = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_none, "field 'viewPages'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_cover, "field 'viewPages'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_scroll, "field 'viewPages'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_simulate, "field 'viewPages'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_vertical, "field 'viewPages'", TextView.class));
    // This list holds only three views, so valid indices run from 0 (tv_seg_hide) to 2
    // (tv_seg_right).
    target.viewSegments = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_seg_hide, "field 'viewSegments'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_seg_end, "field 'viewSegments'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_seg_right, "field 'viewSegments'", TextView.class));
    // tv_line_1 is looked up a second time. findViewById returns the same object, so tvLine1 and
    // the first entry of viewLines are one view.
    view = Utils.findRequiredView(source, R.id.tv_line_1, "field 'tvLine1' and method 'onClick'");
    target.tvLine1 = Utils.castView(view, R.id.tv_line_1, "field 'tvLine1'", TextView.class);
    tvLine1View = view;
    // onClick receives the raw View without any cast. Because all twenty-one listeners share this
    // handler, the activity can tell the options apart only from the view it is given, such as its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_line_2, "field 'tvLine2' and method 'onClick'");
    target.tvLine2 = Utils.castView(view, R.id.tv_line_2, "field 'tvLine2'", TextView.class);
    tvLine2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_line_3, "field 'tvLine3' and method 'onClick'");
    target.tvLine3 = Utils.castView(view, R.id.tv_line_3, "field 'tvLine3'", TextView.class);
    tvLine3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_line_4, "field 'tvLine4' and method 'onClick'");
    target.tvLine4 = Utils.castView(view, R.id.tv_line_4, "field 'tvLine4'", TextView.class);
    tvLine4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_line_5, "field 'tvLine5' and method 'onClick'");
    target.tvLine5 = Utils.castView(view, R.id.tv_line_5, "field 'tvLine5'", TextView.class);
    tvLine5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The space options follow the same pattern as the line options and feed the same onClick.
    view = Utils.findRequiredView(source, R.id.tv_space_1, "field 'tvSpace1' and method 'onClick'");
    target.tvSpace1 = Utils.castView(view, R.id.tv_space_1, "field 'tvSpace1'", TextView.class);
    tvSpace1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_space_2, "field 'tvSpace2' and method 'onClick'");
    target.tvSpace2 = Utils.castView(view, R.id.tv_space_2, "field 'tvSpace2'", TextView.class);
    tvSpace2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_space_3, "field 'tvSpace3' and method 'onClick'");
    target.tvSpace3 = Utils.castView(view, R.id.tv_space_3, "field 'tvSpace3'", TextView.class);
    tvSpace3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_space_4, "field 'tvSpace4' and method 'onClick'");
    target.tvSpace4 = Utils.castView(view, R.id.tv_space_4, "field 'tvSpace4'", TextView.class);
    tvSpace4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_space_5, "field 'tvSpace5' and method 'onClick'");
    target.tvSpace5 = Utils.castView(view, R.id.tv_space_5, "field 'tvSpace5'", TextView.class);
    tvSpace5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each page-mode view is both an entry in viewPages and a field with its own listener, so a
    // tap arrives as the same object stored in the list.
    view = Utils.findRequiredView(source, R.id.tv_none, "field 'tvNone' and method 'onClick'");
    target.tvNone = Utils.castView(view, R.id.tv_none, "field 'tvNone'", TextView.class);
    tvNoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cover, "field 'tvCover' and method 'onClick'");
    target.tvCover = Utils.castView(view, R.id.tv_cover, "field 'tvCover'", TextView.class);
    tvCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scroll, "field 'tvScroll' and method 'onClick'");
    target.tvScroll = Utils.castView(view, R.id.tv_scroll, "field 'tvScroll'", TextView.class);
    tvScrollView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_simulate, "field 'tvSimulate' and method 'onClick'");
    target.tvSimulate = Utils.castView(view, R.id.tv_simulate, "field 'tvSimulate'", TextView.class);
    tvSimulateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vertical, "field 'tvVertical' and method 'onClick'");
    target.tvVertical = Utils.castView(view, R.id.tv_vertical, "field 'tvVertical'", TextView.class);
    tvVerticalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The segment options repeat the pattern; their container llSegment is bound separately at the
    // end.
    view = Utils.findRequiredView(source, R.id.tv_seg_hide, "field 'tvSegHide' and method 'onClick'");
    target.tvSegHide = Utils.castView(view, R.id.tv_seg_hide, "field 'tvSegHide'", TextView.class);
    tvSegHideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_seg_end, "field 'tvSegEnd' and method 'onClick'");
    target.tvSegEnd = Utils.castView(view, R.id.tv_seg_end, "field 'tvSegEnd'", TextView.class);
    tvSegEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_seg_right, "field 'tvSegRight' and method 'onClick'");
    target.tvSegRight = Utils.castView(view, R.id.tv_seg_right, "field 'tvSegRight'", TextView.class);
    tvSegRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three options are cast to ImageView, not TextView, so changing their layout type to
    // something else makes castView throw.
    view = Utils.findRequiredView(source, R.id.iv_single, "field 'ivSingle' and method 'onClick'");
    target.ivSingle = Utils.castView(view, R.id.iv_single, "field 'ivSingle'", ImageView.class);
    ivSingleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_keep, "field 'ivKeep' and method 'onClick'");
    target.ivKeep = Utils.castView(view, R.id.iv_keep, "field 'ivKeep'", ImageView.class);
    ivKeepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the last clickable option; after it, only the container remains to bind.
    view = Utils.findRequiredView(source, R.id.iv_volume, "field 'ivVolume' and method 'onClick'");
    target.ivVolume = Utils.castView(view, R.id.iv_volume, "field 'ivVolume'", ImageView.class);
    ivVolumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llSegment is stored as a field only; no listener is attached here, so no onClick call comes
    // from this view.
    target.llSegment = Utils.findRequiredViewAsType(source, R.id.ll_segment, "field 'llSegment'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadConfigActivity target = this.target;
    // A second call finds target already null and fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the activity's references are cleared here; the views stay in the layout, and the
    // grouped lists are dropped along with the single fields.
    target.viewLines = null;
    target.viewSpaces = null;
    target.viewPages = null;
    target.viewSegments = null;
    // Each single field is nulled even though the same view may still sit in one of the lists
    // cleared above.
    target.tvLine1 = null;
    target.tvLine2 = null;
    target.tvLine3 = null;
    target.tvLine4 = null;
    target.tvLine5 = null;
    target.tvSpace1 = null;
    target.tvSpace2 = null;
    target.tvSpace3 = null;
    target.tvSpace4 = null;
    target.tvSpace5 = null;
    target.tvNone = null;
    target.tvCover = null;
    target.tvScroll = null;
    target.tvSimulate = null;
    target.tvVertical = null;
    target.tvSegHide = null;
    target.tvSegEnd = null;
    target.tvSegRight = null;
    target.ivSingle = null;
    target.ivKeep = null;
    target.ivVolume = null;
    target.llSegment = null;

    // This works after the fields are gone because it goes through the binder's own view copies.
    // Each removed listener had captured the activity.
    tvLine1View.setOnClickListener(null);
    tvLine1View = null;
    tvLine2View.setOnClickListener(null);
    tvLine2View = null;
    tvLine3View.setOnClickListener(null);
    tvLine3View = null;
    tvLine4View.setOnClickListener(null);
    tvLine4View = null;
    tvLine5View.setOnClickListener(null);
    tvLine5View = null;
    tvSpace1View.setOnClickListener(null);
    tvSpace1View = null;
    tvSpace2View.setOnClickListener(null);
    tvSpace2View = null;
    tvSpace3View.setOnClickListener(null);
    tvSpace3View = null;
    tvSpace4View.setOnClickListener(null);
    tvSpace4View = null;
    tvSpace5View.setOnClickListener(null);
    tvSpace5View = null;
    tvNoneView.setOnClickListener(null);
    tvNoneView = null;
    tvCoverView.setOnClickListener(null);
    tvCoverView = null;
    tvScrollView.setOnClickListener(null);
    tvScrollView = null;
    tvSimulateView.setOnClickListener(null);
    tvSimulateView = null;
    tvVerticalView.setOnClickListener(null);
    tvVerticalView = null;
    tvSegHideView.setOnClickListener(null);
    tvSegHideView = null;
    tvSegEndView.setOnClickListener(null);
    tvSegEndView = null;
    tvSegRightView.setOnClickListener(null);
    tvSegRightView = null;
    ivSingleView.setOnClickListener(null);
    ivSingleView = null;
    ivKeepView.setOnClickListener(null);
    ivKeepView = null;
    // Once this runs, the binder holds no views and no activity.
    ivVolumeView.setOnClickListener(null);
    ivVolumeView = null;
  }
}
