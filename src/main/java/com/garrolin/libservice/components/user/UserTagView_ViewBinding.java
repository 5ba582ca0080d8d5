/*
 * Assigns UserTagView's two tag TextViews by looking up their ids in a source view, and nulls them
 * again in unbind. The one-argument constructor uses the widget itself as the source.
 * ButterKnife's findRequiredViewAsType throws when an id is missing or the view has the wrong
 * type.
 */
package com.garrolin.libservice.components.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.libservice.R;

public class UserTagView_ViewBinding implements Unbinder {
  private UserTagView target;

  @UiThread
  public UserTagView_ViewBinding(UserTagView target) {
    this(target, target);
  }

  @UiThread
  public UserTagView_ViewBinding(UserTagView target, View source) {
    this.target = target;

    target.tvTagOwner = Utils.findRequiredViewAsType(source, R.id.tv_tag_owner, "field 'tvTagOwner'", TextView.class);
    target.tvTagUser = Utils.findRequiredViewAsType(source, R.id.tv_tag_user, "field 'tvTagUser'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserTagView target = this.target;
    // Because target is cleared on the next line, a second unbind call throws instead of silently
    // nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTagOwner = null;
    target.tvTagUser = null;
  }
}
