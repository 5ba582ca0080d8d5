/*
 * Connects a ShopPlusOneView to its layout. It finds the header, grid, poster, text views and both
 * card containers by id, stores them in the view's fields, and routes clicks on the card container
 * to the view's onClick. unbind undoes all of this: it clears every field and removes the click
 * listener. unbind may be called only once per binding.
 */
package com.garrolin.apphome.components.shop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;
import com.garrolin.libbase.widget.MyImageView;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;

public class ShopPlusOneView_ViewBinding implements Unbinder {
  private ShopPlusOneView target;

  /**
   * Kept apart from target.llOne so unbind can still remove the listener after the target
   * reference has been cleared.
   */
  private View llOneView;

  @UiThread
  public ShopPlusOneView_ViewBinding(ShopPlusOneView target) {
    this(target, target);
  }

  @UiThread
  public ShopPlusOneView_ViewBinding(final ShopPlusOneView target, View source) {
    this.target = target;

    target.viewTitle = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'viewTitle'", ShopTitleView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", MyImageView.class);
    target.tvBook = Utils.findRequiredViewAsType(source, R.id.tv_book, "field 'tvBook'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    View view;
    // The card container is found once as a plain View. That one reference then serves the typed
    // field, the click listener and llOneView.
    view = Utils.findRequiredView(source, R.id.ll_one, "field 'llOne' and method 'onClick'");
    target.llOne = Utils.castView(view, R.id.ll_one, "field 'llOne'", LinearLayout.class);
    llOneView = view;
    // The debouncing listener filters out rapid repeated clicks before passing a click to the
    // view's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopPlusOneView target = this.target;
    // A second call throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTitle = null;
    target.rvList = null;
    target.ivPoster = null;
    target.tvBook = null;
    target.tvDesc = null;
    target.tvTag = null;
    target.tvInfo = null;
    target.llOne = null;
    target.rlContent = null;
    target.llContent = null;

    // The anonymous listener holds the target view. Removing it drops that reference along with
    // the bound fields.
    llOneView.setOnClickListener(null);
    llOneView = null;
  }
}
