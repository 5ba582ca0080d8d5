/*
 * Attaches a NovelCircleAdapter.TopLineHolder to four views inside its item layout and later
 * detaches them. The constructor looks up each required view in the source view and stores it in
 * the holder's field. unbind clears those fields and the stored target, so a second unbind throws.
 */
package com.garrolin.appread.userinterfaces.adapters.banner;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appread.R;
import com.garrolin.libservice.components.user.HeaderView;

public class NovelCircleAdapter$TopLineHolder_ViewBinding implements Unbinder {
  private NovelCircleAdapter.TopLineHolder target;

  @UiThread
  public NovelCircleAdapter$TopLineHolder_ViewBinding(NovelCircleAdapter.TopLineHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, and the quoted text names the
    // field in that error.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", HeaderView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NovelCircleAdapter.TopLineHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before the fields is what makes a repeated unbind hit the
    // IllegalStateException above.
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvContent = null;
    target.ivPoster = null;
  }
}
