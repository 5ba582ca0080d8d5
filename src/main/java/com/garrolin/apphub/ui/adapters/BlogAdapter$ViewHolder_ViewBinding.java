/*
 * Wires each view of a post row to its field in a BlogAdapter.ViewHolder, looking each one up by
 * resource id in the row view, and clears the same fields again on unbind. The constructor records
 * the holder in target and fills all fifteen fields. unbind empties target before nulling the
 * fields, so a second unbind finds nothing and throws.
 */
package com.garrolin.apphub.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaeger.ninegridimageview.NineGridImageView;
import com.garrolin.apphub.R;
import com.garrolin.apphub.components.BlogImageView;
import com.garrolin.apphub.components.MyTagView;
import com.garrolin.libservice.components.user.HeaderView;
import com.garrolin.libservice.components.user.UserTagView;

public class BlogAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind. Null means the bindings are already cleared.
   */
  private BlogAdapter.ViewHolder target;

  @UiThread
  public BlogAdapter$ViewHolder_ViewBinding(BlogAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view is not of the given class.
    // The quoted field name goes into that error message, so a layout change shows up when the row
    // is created rather than later.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", HeaderView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.viewUserTag = Utils.findRequiredViewAsType(source, R.id.viewUserTag, "field 'viewUserTag'", UserTagView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivOption = Utils.findRequiredViewAsType(source, R.id.iv_option, "field 'ivOption'", ImageView.class);
    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", BlogImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.nglImages = Utils.findRequiredViewAsType(source, R.id.ngl_images, "field 'nglImages'", NineGridImageView.class);
    target.viewTag = Utils.findRequiredViewAsType(source, R.id.viewTag, "field 'viewTag'", MyTagView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.llFrame = Utils.findRequiredViewAsType(source, R.id.ll_frame, "field 'llFrame'", LinearLayout.class);
    target.ivFrame = Utils.findRequiredViewAsType(source, R.id.iv_frame, "field 'ivFrame'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlogAdapter.ViewHolder target = this.target;
    // Guards against a second unbind. Without it, the field clearing below would hit a null
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat call trips the check above even though the clearing
    // below has already run.
    this.target = null;

    // This list must match the constructor's assignments one for one, or a view stays referenced
    // after unbind.
    target.ivHead = null;
    target.tvName = null;
    target.viewUserTag = null;
    target.tvTime = null;
    target.ivOption = null;
    target.ivPoster = null;
    target.tvContent = null;
    target.nglImages = null;
    target.viewTag = null;
    target.tvShare = null;
    target.tvComment = null;
    target.tvLike = null;
    target.tvTop = null;
    target.llFrame = null;
    target.ivFrame = null;
  }
}
