/*
 * Connects a TagDetailHeader to its layout. The constructor finds the four views by id in source
 * and fills the header's fields. It sends clicks on view_tag and follow_button through debouncing
 * listeners to the same onClick, which tells them apart by id. unbind clears the fields and
 * detaches both listeners, and it throws if called again.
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
import com.garrolin.apphub.components.FollowButton;
import com.garrolin.libservice.components.community.TagImageView;

public class TagDetailHeader_ViewBinding implements Unbinder {
  private TagDetailHeader target;

  /**
   * The clickable views are also held here, so unbind can still reach them after nulling the
   * header's fields.
   */
  private View viewTagView;

  private View followButtonView;

  @UiThread
  public TagDetailHeader_ViewBinding(TagDetailHeader target) {
    this(target, target);
  }

  @UiThread
  public TagDetailHeader_ViewBinding(final TagDetailHeader target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.view_tag, "field 'viewTag' and method 'onClick'");
    target.viewTag = Utils.castView(view, R.id.view_tag, "field 'viewTag'", TagImageView.class);
    viewTagView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables them after
    // the current one, so a rapid repeat tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag_name, "field 'tvTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.follow_button, "field 'followButton' and method 'onClick'");
    target.followButton = Utils.castView(view, R.id.follow_button, "field 'followButton'", FollowButton.class);
    followButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagDetailHeader target = this.target;
    // Fails on a second call instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTag = null;
    target.tvTag = null;
    target.followButton = null;
    target.tvDesc = null;

    viewTagView.setOnClickListener(null);
    viewTagView = null;
    followButtonView.setOnClickListener(null);
    followButtonView = null;
  }
}
