/*
 * Connects a MsgLikeAdapter.ViewHolder to the six views of its row. The constructor looks up each
 * view by id under the source view and assigns it to the matching holder field, and unbind later
 * nulls those fields again. The binding keeps its holder reference so that unbind can reach the
 * same fields, and clearing that reference first means each binding can be unbound once.
 */
package com.garrolin.appmsg.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appmsg.R;
import com.garrolin.libservice.components.user.HeaderView;

public class MsgLikeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MsgLikeAdapter.ViewHolder holder;

  @UiThread
  public MsgLikeAdapter$ViewHolder_ViewBinding(MsgLikeAdapter.ViewHolder target, View source) {
    this.holder = target;

    // Each lookup throws if the id is missing or the view is not of the stated class, and the
    // quoted field name appears in that error.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", HeaderView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvOption = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'tvOption'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgLikeAdapter.ViewHolder target = this.holder;
    // A second unbind finds holder already null and throws, so callers must unbind each binding
    // exactly once.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvOption = null;
    target.tvComment = null;
    target.tvTime = null;
    target.ivPoster = null;
  }
}
