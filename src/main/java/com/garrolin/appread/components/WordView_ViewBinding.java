/*
 * Binds WordView's eight view fields by id from a source tree and nulls them on unbind. A lookup
 * throws if an id is missing or the type differs, and a second unbind throws.
 */
package com.garrolin.appread.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appread.R;
import com.garrolin.libservice.components.user.HeaderView;

public class WordView_ViewBinding implements Unbinder {
  private WordView target;

  @UiThread
  public WordView_ViewBinding(WordView target) {
    // The widget itself is the tree to search.
    this(target, target);
  }

  @UiThread
  public WordView_ViewBinding(WordView target, View source) {
    this.target = target;

    target.tvAuthorTitle = Utils.findRequiredViewAsType(source, R.id.tv_author_title, "field 'tvAuthorTitle'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", HeaderView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WordView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.tvAuthorTitle = null;
    target.ivArrow = null;
    target.tvComment = null;
    target.ivHead = null;
    target.tvAuthor = null;
    target.llTop = null;
    target.llItem = null;
    target.tvWord = null;
  }
}
