/*
 * Connects a TagNovelHeader to its layout. The four filter views are found by id, and each gets a
 * debouncing click listener that forwards to onClick. The same four are gathered into the header's
 * mViews list. unbind nulls that list, detaches all four listeners, and throws if called a second
 * time.
 */
package com.garrolin.apphub.components.headers;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.apphub.R;

public class TagNovelHeader_ViewBinding implements Unbinder {
  private TagNovelHeader target;

  /**
   * Each clickable view is kept in its own field so unbind can remove its listener.
   */
  private View allView;

  private View boyView;

  private View girlView;

  private View mangaView;

  @UiThread
  public TagNovelHeader_ViewBinding(TagNovelHeader target) {
    this(target, target);
  }

  @UiThread
  public TagNovelHeader_ViewBinding(final TagNovelHeader target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'onClick'");
    allView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_boy, "method 'onClick'");
    boyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_girl, "method 'onClick'");
    girlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_manga, "method 'onClick'");
    mangaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // setCurrent's indices 0 to 3 rely on the list order tv_all, tv_boy, tv_girl, tv_manga.
    // listFilteringNull would drop null entries, but findRequiredViewAsType throws on a missing
    // id, so all four are always present.
    target.mViews = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'mViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_boy, "field 'mViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_girl, "field 'mViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_manga, "field 'mViews'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    TagNovelHeader target = this.target;
    // A second unbind finds target already null and fails here instead of touching the cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViews = null;

    allView.setOnClickListener(null);
    allView = null;
    boyView.setOnClickListener(null);
    boyView = null;
    girlView.setOnClickListener(null);
    girlView = null;
    mangaView.setOnClickListener(null);
    mangaView = null;
  }
}
