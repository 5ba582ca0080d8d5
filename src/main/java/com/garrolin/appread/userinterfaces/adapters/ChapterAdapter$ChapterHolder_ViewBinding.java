/*
 * Attaches ChapterAdapter.ChapterHolder's six views to a chapter row by id and detaches them
 * again. Each lookup fails when its id is absent from the row, and the typed lookups also fail on
 * a view of the wrong class. viewLine is taken as a plain View, so any view type is accepted
 * there. unbind clears every field and throws if called again.
 */
package com.garrolin.appread.userinterfaces.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appread.R;

public class ChapterAdapter$ChapterHolder_ViewBinding implements Unbinder {
  private ChapterAdapter.ChapterHolder target;

  @UiThread
  public ChapterAdapter$ChapterHolder_ViewBinding(ChapterAdapter.ChapterHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.ivLock = Utils.findRequiredViewAsType(source, R.id.iv_lock, "field 'ivLock'", ImageView.class);
    target.ivDownload = Utils.findRequiredViewAsType(source, R.id.iv_download, "field 'ivDownload'", ImageView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ChapterAdapter.ChapterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the null check above.
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.tvComment = null;
    target.ivLock = null;
    target.ivDownload = null;
    target.viewLine = null;
  }
}
