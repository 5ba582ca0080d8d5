/*
 * Fills and clears ThumbDialog's thumbView field: the constructor looks up viewThumb in the source
 * view, which the one-argument form takes to be the dialog itself, and unbind sets the field back
 * to null.
 */
package com.garrolin.libservice.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.libservice.R;
import com.garrolin.libservice.components.community.ThumbView;

public class ThumbDialog_ViewBinding implements Unbinder {
  private ThumbDialog dialog;

  @UiThread
  public ThumbDialog_ViewBinding(ThumbDialog dialog) {
    this(dialog, dialog);
  }

  @UiThread
  public ThumbDialog_ViewBinding(ThumbDialog dialog, View source) {
    this.dialog = dialog;

    // ButterKnife throws here, naming field 'thumbView', if the id is missing from the source view
    // or is not a ThumbView.
    dialog.thumbView = Utils.findRequiredViewAsType(source, R.id.viewThumb, "field 'thumbView'", ThumbView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThumbDialog dialog = this.dialog;
    // The dialog reference is cleared on the first unbind, so a second call throws instead of
    // clearing the field again.
    if (dialog == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.dialog = null;

    dialog.thumbView = null;
  }
}
