/*
 * Finds GiftNumDialog's content layout, number field and send button in the given root view and
 * stores them in the dialog's fields. It wires the send button to the dialog's onClick through a
 * debouncing listener, and unbind undoes all of it.
 */
package com.garrolin.appread.userinterfaces.dialogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garrolin.appread.R;
import com.garrolin.appread.components.NumEditText;

public class GiftNumDialog_ViewBinding implements Unbinder {
  private GiftNumDialog target;

  private View tvSendView;

  @UiThread
  public GiftNumDialog_ViewBinding(final GiftNumDialog target, View source) {
    this.target = target;

    View view;
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", NumEditText.class);
    // The send view is also kept in tvSendView, so unbind can detach its click listener after the
    // dialog's own field has been cleared.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onClick'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendView = view;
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
    GiftNumDialog target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContent = null;
    target.etNum = null;
    target.tvSend = null;

    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
