/*
 * Attaches a CircleDetailHeader to its layout views: each required view is found by id and cast to
 * its field type. The cover, the name and the follow button each get a debouncing click listener
 * that forwards to onClick, which tells them apart by id. These views are also kept in private
 * fields so unbind can detach their listeners after nulling the header's fields.
 */
package com.garrolin.apphub.components.headers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.apphub.R;
import com.garrolin.apphub.components.FollowButton;

public class CircleDetailHeader_ViewBinding implements Unbinder {
  private CircleDetailHeader target;

  @UiThread
  public CircleDetailHeader_ViewBinding(CircleDetailHeader target) {
    this(target, target);
  }

  @UiThread
  public CircleDetailHeader_ViewBinding(CircleDetailHeader target, View source) {
    this.target = target;

    View view;
    // The lookup fails with an exception naming the field if the id is absent; the view is kept so
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.view_tag, "field 'viewTag' and method 'onClick'");
    target.viewTag = Utils.castView(view, R.id.view_tag, "field 'viewTag'", ImageView.class);
    viewTagClickSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tag, "field 'tvTag' and method 'onClick'");
    target.tvTag = Utils.castView(view, R.id.tv_tag, "field 'tvTag'", TextView.class);
    tvTagClickSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.follow_button, "field 'followButton' and method 'onClick'");
    target.followButton = Utils.castView(view, R.id.follow_button, "field 'followButton'", FollowButton.class);
    followClickSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  private View viewTagClickSource;

  private View tvTagClickSource;

  private View followClickSource;

  /**
   * Clears target first so a second call throws, then nulls the header's fields and removes the
   * three listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    CircleDetailHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTag = null;
    target.tvTag = null;
    target.followButton = null;
    target.tvDesc = null;

    viewTagClickSource.setOnClickListener(null);
    viewTagClickSource = null;
    tvTagClickSource.setOnClickListener(null);
    tvTagClickSource = null;
    followClickSource.setOnClickListener(null);
    followClickSource = null;
  }
}
