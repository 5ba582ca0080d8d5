/*
 * Finds the title, time, comment, lock, download and divider views of one chapter row and assigns
 * them to the holder's fields, then clears them on unbind. Construction must come first, and
 * unbind can run only once.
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

public class VolumeAdapter$ChapterHolder_ViewBinding implements Unbinder {
  private VolumeAdapter.ChapterHolder target;

  @UiThread
  public VolumeAdapter$ChapterHolder_ViewBinding(VolumeAdapter.ChapterHolder target, View source) {
    this.target = target;

    // Each typed lookup fails with an error naming the field if the id is absent from the chapter
    // layout or has the wrong view type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.ivLock = Utils.findRequiredViewAsType(source, R.id.iv_lock, "field 'ivLock'", ImageView.class);
    target.ivDownload = Utils.findRequiredViewAsType(source, R.id.iv_download, "field 'ivDownload'", ImageView.class);
    // The divider is held as a plain View, so the lookup only checks that the id exists, with no
    // type check.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    VolumeAdapter.ChapterHolder target = this.target;
    // The target is cleared first, so repeating unbind throws instead of touching the released
    // holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.tvComment = null;
    target.ivLock = null;
    target.ivDownload = null;
    target.viewLine = null;
  }
}
