/*
 * Connects a TagBarHeader to its layout. The constructor finds the four views by id in source,
 * stores them in the header's fields, and sends follow_tiny clicks through a debouncing listener
 * to onClick. unbind reverses this and may run only once per binding.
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
import com.garrolin.apphub.components.BarFollowButton;
import com.garrolin.libservice.components.community.TagImageView;

public class TagBarHeader_ViewBinding implements Unbinder {
  private TagBarHeader target;

  private View followTinyView;

  @UiThread
  public TagBarHeader_ViewBinding(TagBarHeader target) {
    // The header is its own root view, so it also serves as the lookup source.
    this(target, target);
  }

  @UiThread
  public TagBarHeader_ViewBinding(final TagBarHeader target, View source) {
    this.target = target;

    target.viewTag = Utils.findRequiredViewAsType(source, R.id.view_tag_bar, "field 'viewTag'", TagImageView.class);
    target.tvTagBar = Utils.findRequiredViewAsType(source, R.id.tv_tag_bar, "field 'tvTagBar'", TextView.class);
    target.tvDescBar = Utils.findRequiredViewAsType(source, R.id.tv_desc_bar, "field 'tvDescBar'", TextView.class);
    View view;
    // findRequiredView throws if the id is absent and puts the description string in the message.
    // The raw view is kept so unbind can still detach its listener after the field is cleared.
    view = Utils.findRequiredView(source, R.id.follow_tiny, "field 'followTiny' and method 'onClick'");
    target.followTiny = Utils.castView(view, R.id.follow_tiny, "field 'followTiny'", BarFollowButton.class);
    followTinyView = view;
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
    TagBarHeader target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTag = null;
    target.tvTagBar = null;
    target.tvDescBar = null;
    target.followTiny = null;

    followTinyView.setOnClickListener(null);
    followTinyView = null;
  }
}
