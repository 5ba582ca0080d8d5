/*
 * Binds UserSuggestActivity's four view fields from its window and routes clicks on the submit
 * view to the activity's no-argument onClick; unbind clears the fields and that listener and may
 * run only once.
 */
package com.garrolin.appuser.userinterfaces.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appuser.R;
import com.garrolin.libbase.widget.LimitEditText;

public class UserSuggestActivity_ViewBinding implements Unbinder {
  private UserSuggestActivity target;

  private View viewTvSubmit;

  @UiThread
  public UserSuggestActivity_ViewBinding(UserSuggestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserSuggestActivity_ViewBinding(final UserSuggestActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws at bind time, naming the field, if the id is missing or the view has
    // another type.
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.etSuggest = Utils.findRequiredViewAsType(source, R.id.et_suggest, "field 'etSuggest'", EditText.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'etContact'", LimitEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the activity's handler takes no argument.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserSuggestActivity target = this.target;
    // Guards against a second unbind, since target is nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCount = null;
    target.etSuggest = null;
    target.etContact = null;
    target.tvSubmit = null;

    // The listener is removed so that the submit view no longer points back to the activity.
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
