/*
 * Fills a ChapterHolder's fields from one item view by resource id, checking each view's type, and
 * clears them again in unbind.
 */
package com.garrolin.appread.userinterfaces.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.garrolin.appread.R;

public class ChapterHolder_ViewBinding implements Unbinder {
  private ChapterHolder target;

  /**
   * A missing id or a view of the wrong class throws IllegalStateException during construction,
   * and the fields assigned before the failure stay set.
   */
  @UiThread
  public ChapterHolder_ViewBinding(ChapterHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.rlChapter = Utils.findRequiredViewAsType(source, R.id.rl_chapter, "field 'rlChapter'", RelativeLayout.class);
    // viewLine is checked only against View, so any view type at view_line passes.
    target.viewLine = Utils.findRequiredViewAsType(source, R.id.view_line, "field 'viewLine'", View.class);
    target.ivChapterSelect = Utils.findRequiredViewAsType(source, R.id.iv_chapter_select, "field 'ivChapterSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChapterHolder target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the holder's fields are null, so holder code that runs later must not touch
    // them.
    target.tvTitle = null;
    target.tvState = null;
    target.rlChapter = null;
    target.viewLine = null;
    target.ivChapterSelect = null;
  }
}
