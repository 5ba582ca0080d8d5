/*
 * Connects the five view fields of a chapter row holder to views in its row layout, and clears
 * them again on unbind. The constructor does the lookups and unbind drops the references, so the
 * holder's fields are usable only between those two calls.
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

public class CustomAdapter$ChapterHolder_ViewBinding implements Unbinder {
  private CustomAdapter.ChapterHolder holder;

  @UiThread
  public CustomAdapter$ChapterHolder_ViewBinding(CustomAdapter.ChapterHolder holder, View source) {
    this.holder = holder;

    // Each required lookup throws an exception naming the field if the id is missing or the view
    // is another type. A layout that lacks one of these ids therefore cannot be bound at all.
    holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    holder.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    holder.rlChapter = Utils.findRequiredViewAsType(source, R.id.rl_chapter, "field 'rlChapter'", RelativeLayout.class);
    holder.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    holder.ivChapterSelect = Utils.findRequiredViewAsType(source, R.id.iv_chapter_select, "field 'ivChapterSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomAdapter.ChapterHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tvTitle = null;
    holder.tvState = null;
    holder.rlChapter = null;
    holder.viewLine = null;
    holder.ivChapterSelect = null;
  }
}
