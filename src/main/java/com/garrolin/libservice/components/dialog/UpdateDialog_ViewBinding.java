/*
 * Connects UpdateDialog's layout views to its seven fields and wires its two buttons to
 * UpdateDialog.onClick. The constructor resolves every view from the source by id and fails if any
 * is missing or of the wrong type. It keeps the two clickable views so that unbind can remove
 * their listeners. unbind then nulls all seven fields on the dialog.
 */
package com.garrolin.libservice.components.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.libservice.R;

public class UpdateDialog_ViewBinding implements Unbinder {
  private UpdateDialog target;

  private View leftView;
  private View rightView;

  @UiThread
  public UpdateDialog_ViewBinding(UpdateDialog target) {
    this(target, target);
  }

  @UiThread
  public UpdateDialog_ViewBinding(final UpdateDialog dialog, View source) {
    this.target = dialog;

    View view;
    // findRequiredViewAsType both finds and casts; it is used for views that need a field but no
    // click handler.
    dialog.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    dialog.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
    dialog.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    leftView = view;
    // The debouncing listener forwards the tap to the dialog, which tells the left and right
    // buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        dialog.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    dialog.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        dialog.onClick(p0);
      }
    });
    // The content and download areas and the progress bar are bound here because updateProgress
    // switches between them.
    dialog.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    dialog.pbUpdate = Utils.findRequiredViewAsType(source, R.id.pb_update, "field 'pbUpdate'", ProgressBar.class);
    dialog.llDownload = Utils.findRequiredViewAsType(source, R.id.ll_download, "field 'llDownload'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateDialog target = this.target;
    // Clearing target first makes a second call throw rather than touch views that are already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.llContent = null;
    target.pbUpdate = null;
    target.llDownload = null;

    // Removing the listeners drops the references they hold to the dialog; only these two views
    // ever got one.
    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
