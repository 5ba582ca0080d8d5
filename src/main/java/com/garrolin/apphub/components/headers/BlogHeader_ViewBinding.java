/*
 * Connects a BlogHeader to the views of its inflated layout. The constructor looks up each view by
 * id, casts it to the field's type and assigns it on the target, and unbind reverses this. A
 * missing or wrongly typed view makes the lookup fail with an exception that names the field, so a
 * layout lacking an id fails at bind time. Only the poster gets a click listener;
 * DebouncingOnClickListener drops rapid repeat taps and forwards the rest to BlogHeader.onClick.
 */
package com.garrolin.apphub.components.headers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaeger.ninegridimageview.NineGridImageView;
import com.garrolin.apphub.R;
import com.garrolin.apphub.components.BlogImageView;
import com.garrolin.apphub.components.FollowStrokeButton;
import com.garrolin.apphub.components.MyTagView;
import com.garrolin.libservice.components.community.SortView;
import com.garrolin.libservice.components.user.HeaderView;
import com.garrolin.libservice.components.user.UserTagView;

public class BlogHeader_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run, which lets a second unbind be detected.
   */
  private BlogHeader target;

  @UiThread
  public BlogHeader_ViewBinding(BlogHeader target) {
    this(target, target);
  }

  @UiThread
  public BlogHeader_ViewBinding(BlogHeader target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", HeaderView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.viewFollow = Utils.findRequiredViewAsType(source, R.id.view_follow, "field 'viewFollow'", FollowStrokeButton.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.nglImages = Utils.findRequiredViewAsType(source, R.id.ngl_images, "field 'nglImages'", NineGridImageView.class);
    target.viewTag = Utils.findRequiredViewAsType(source, R.id.viewTag, "field 'viewTag'", MyTagView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.viewSort = Utils.findRequiredViewAsType(source, R.id.viewSort, "field 'viewSort'", SortView.class);
    View view;
    // The poster view is kept in posterClickSource so unbind can later remove the listener
    // installed here.
    view = Utils.findRequiredView(source, R.id.iv_poster, "field 'ivPoster' and method 'onClick'");
    target.ivPoster = Utils.castView(view, R.id.iv_poster, "field 'ivPoster'", BlogImageView.class);
    posterClickSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewUserTag = Utils.findRequiredViewAsType(source, R.id.viewUserTag, "field 'viewUserTag'", UserTagView.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.ivFrame = Utils.findRequiredViewAsType(source, R.id.iv_frame, "field 'ivFrame'", ImageView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  /**
   * The poster view whose click listener unbind must clear.
   */
  private View posterClickSource;

  /**
   * Runs at most once. It clears the target reference first, then nulls every bound field and
   * detaches the poster listener so the header no longer holds views or gets their clicks; a
   * second call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    BlogHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvTime = null;
    target.viewFollow = null;
    target.tvContent = null;
    target.nglImages = null;
    target.viewTag = null;
    target.tvCount = null;
    target.viewSort = null;
    target.ivPoster = null;
    target.viewUserTag = null;
    target.tvTop = null;
    target.ivFrame = null;
    target.llItem = null;

    posterClickSource.setOnClickListener(null);
    posterClickSource = null;
  }
}
