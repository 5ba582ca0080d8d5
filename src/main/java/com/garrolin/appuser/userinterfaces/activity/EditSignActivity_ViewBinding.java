/*
 * Binds the save text view and sign input of EditSignActivity from a source view, routes debounced
 * clicks on the save view to onClick, and on unbind clears both fields and the listener.
 */
package com.garrolin.appuser.userinterfaces.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appuser.R;
import com.garrolin.libbase.widget.LimitEditText;

public class EditSignActivity_ViewBinding implements Unbinder {
  private EditSignActivity target;

  private View saveView;

  @UiThread
  public EditSignActivity_ViewBinding(EditSignActivity target) {
    // Searches from the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditSignActivity_ViewBinding(final EditSignActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fails with an exception if the view with this id is missing or is not a LimitEditText.
    target.etSign = Utils.findRequiredViewAsType(source, R.id.etSign, "field 'etSign'", LimitEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditSignActivity target = this.target;
    // A second unbind throws instead of dereferencing the nulled saveView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSave = null;
    target.etSign = null;

    saveView.setOnClickListener(null);
    saveView = null;
  }
}
