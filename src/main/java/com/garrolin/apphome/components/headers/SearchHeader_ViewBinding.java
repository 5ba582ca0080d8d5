/*
 * Connects a SearchHeader to its layout. It stores seven display views and the shelf button in the
 * header's fields, and sends clicks on the shelf button, the read button and the content area to
 * the header's single onClick, which tells them apart by id. unbind clears the fields and detaches
 * all three listeners, and it throws if called twice.
 */
package com.garrolin.apphome.components.headers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;

public class SearchHeader_ViewBinding implements Unbinder {
  private SearchHeader target;

  private View onView;

  private View onView2;

  private View onView3;

  @UiThread
  public SearchHeader_ViewBinding(SearchHeader target) {
    this(target, target);
  }

  @UiThread
  public SearchHeader_ViewBinding(final SearchHeader target, View source) {
    this.target = target;

    View view;
    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvOrigin = Utils.findRequiredViewAsType(source, R.id.tv_origin, "field 'tvOrigin'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.tvRec = Utils.findRequiredViewAsType(source, R.id.tv_rec, "field 'tvRec'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shelf, "field 'tvShelf' and method 'onClick'");
    target.tvShelf = Utils.castView(view, R.id.tv_shelf, "field 'tvShelf'", TextView.class);
    onView = view;
    // Debouncing means a double tap that lands before clicks are re-enabled reaches onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The read button and the content area are click targets only, not fields. They are held here
    // just so unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.tv_read, "method 'onClick'");
    onView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_content, "method 'onClick'");
    onView3 = view;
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
    SearchHeader target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target before the field resets makes a second call throw rather than touch a header
    // that was already released.
    this.target = null;

    target.ivPoster = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.tvInfo = null;
    target.tvOrigin = null;
    target.tvAuthor = null;
    target.tvRec = null;
    target.tvShelf = null;

    onView.setOnClickListener(null);
    onView = null;
    onView2.setOnClickListener(null);
    onView2 = null;
    onView3.setOnClickListener(null);
    onView3 = null;
  }
}
