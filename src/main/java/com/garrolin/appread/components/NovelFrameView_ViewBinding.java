/*
 * Binds the book frame's eight views into the target's fields. Each lookup requires its view to
 * exist in the source, and the lookup throws with the field name if it is missing or has the wrong
 * type. unbind clears all eight fields and releases the target.
 */
package com.garrolin.appread.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appread.R;

public class NovelFrameView_ViewBinding implements Unbinder {
  private NovelFrameView target;

  @UiThread
  public NovelFrameView_ViewBinding(NovelFrameView target) {
    this(target, target);
  }

  @UiThread
  public NovelFrameView_ViewBinding(NovelFrameView target, View source) {
    this.target = target;

    // Each call checks both that the id exists and that the view casts to the declared type.
    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", TextView.class);
    target.tvWordNum = Utils.findRequiredViewAsType(source, R.id.tv_word_num, "field 'tvWordNum'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvFame = Utils.findRequiredViewAsType(source, R.id.tv_fame, "field 'tvFame'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NovelFrameView target = this.target;
    // unbind may run only once; a second call throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPoster = null;
    target.tvTitle = null;
    target.tvAuthor = null;
    target.tvWord = null;
    target.tvWordNum = null;
    target.tvType = null;
    target.tvFame = null;
    target.tvCopy = null;
  }
}
