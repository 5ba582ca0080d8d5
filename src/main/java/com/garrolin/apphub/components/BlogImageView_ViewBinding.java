/*
 * Binds BlogImageView's ivBlog from the widget's own view tree and nulls it on unbind.
 */
package com.garrolin.apphub.components;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphub.R;

public class BlogImageView_ViewBinding implements Unbinder {
  private BlogImageView target;

  @UiThread
  public BlogImageView_ViewBinding(BlogImageView target) {
    // Uses the widget as its own lookup root.
    this(target, target);
  }

  @UiThread
  public BlogImageView_ViewBinding(BlogImageView target, View source) {
    this.target = target;

    target.ivBlog = Utils.findRequiredViewAsType(source, R.id.iv_blog, "field 'ivBlog'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlogImageView target = this.target;
    // A second unbind throws rather than silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBlog = null;
  }
}
