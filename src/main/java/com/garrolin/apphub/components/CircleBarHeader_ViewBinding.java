/*
 * Binds CircleBarHeader's two text views, its follow button and its poster image. Taps on the
 * button and the image reach the header's onClick through debounced listeners. The clickable views
 * are kept in their own fields so that unbind can remove those listeners after clearing the
 * header's fields.
 */
package com.garrolin.apphub.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.apphub.R;

public class CircleBarHeader_ViewBinding implements Unbinder {
  private CircleBarHeader target;

  private View followView;

  private View viewTagView;

  @UiThread
  public CircleBarHeader_ViewBinding(CircleBarHeader target) {
    this(target, target);
  }

  @UiThread
  public CircleBarHeader_ViewBinding(final CircleBarHeader target, View source) {
    this.target = target;

    target.tvTagBar = Utils.findRequiredViewAsType(source, R.id.tv_tag_bar, "field 'tvTagBar'", TextView.class);
    target.tvDescBar = Utils.findRequiredViewAsType(source, R.id.tv_desc_bar, "field 'tvDescBar'", TextView.class);
    View view;
    // One lookup serves as both the field and the click target, and castView throws if the view is
    // not a BarFollowButton.
    view = Utils.findRequiredView(source, R.id.follow_tiny, "field 'followTiny' and method 'onClick'");
    target.followTiny = Utils.castView(view, R.id.follow_tiny, "field 'followTiny'", BarFollowButton.class);
    followView = view;
    // Debouncing suppresses rapid repeat taps, so a double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_tag, "field 'viewTag' and method 'onClick'");
    target.viewTag = Utils.castView(view, R.id.view_tag, "field 'viewTag'", ImageView.class);
    viewTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleBarHeader target = this.target;
    // Guards against a second unbind, when the listener fields below are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTagBar = null;
    target.tvDescBar = null;
    target.followTiny = null;
    target.viewTag = null;

    // Removing the listeners drops the anonymous classes' references to the header.
    followView.setOnClickListener(null);
    followView = null;
    viewTagView.setOnClickListener(null);
    viewTagView = null;
  }
}
