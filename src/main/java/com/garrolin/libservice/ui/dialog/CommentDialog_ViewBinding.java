/*
 * Looks up CommentDialog's input, send button, picture row, thumbnail group and progress bar. Taps
 * on send, picture and thumbnail-delete all go to the single onClick, which tells them apart by
 * the view. Unbind clears the eight fields and the three listeners, and it throws if called twice.
 */
package com.garrolin.libservice.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garrolin.libservice.R;

public class CommentDialog_ViewBinding implements Unbinder {
  private CommentDialog target;

  private View tvSendView;
  private View ivPicView;
  private View ivThumbDeleteView;

  /**
   * The source is the dialog's own view tree, and every id below must be inside it.
   */
  @UiThread
  public CommentDialog_ViewBinding(final CommentDialog target, View source) {
    this.target = target;

    View view;
    // The text view must be an EditText, or the lookup throws with this description.
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    // A quick second tap is dropped by the debouncing listener rather than sending twice.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onClick'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llPic = Utils.findRequiredViewAsType(source, R.id.ll_pic, "field 'llPic'", LinearLayout.class);
    // The picture button is bound the same way as send; its view is kept so its listener can be
    // removed.
    view = Utils.findRequiredView(source, R.id.iv_pic, "field 'ivPic' and method 'onClick'");
    target.ivPic = Utils.castView(view, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    ivPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlThumb = Utils.findRequiredViewAsType(source, R.id.rl_thumb, "field 'rlThumb'", RelativeLayout.class);
    target.ivThumbnail = Utils.findRequiredViewAsType(source, R.id.iv_thumbnail, "field 'ivThumbnail'", ImageView.class);
    // This is the third and last clickable view; the thumbnail image itself takes no clicks.
    view = Utils.findRequiredView(source, R.id.iv_thumb_delete, "field 'ivThumbDelete' and method 'onClick'");
    target.ivThumbDelete = Utils.castView(view, R.id.iv_thumb_delete, "field 'ivThumbDelete'", ImageView.class);
    ivThumbDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The progress bar must be a ProgressBar; a different type throws here.
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is nulled before the fields, so a repeated unbind is caught by the check.
    CommentDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etComment = null;
    target.tvSend = null;
    target.llPic = null;
    target.ivPic = null;
    target.rlThumb = null;
    target.ivThumbnail = null;
    target.ivThumbDelete = null;
    target.pbProgress = null;

    // Each listener captures the dialog, so all three are removed to stop the views from keeping
    // it reachable.
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    ivPicView.setOnClickListener(null);
    ivPicView = null;
    ivThumbDeleteView.setOnClickListener(null);
    ivThumbDeleteView = null;
  }
}
