/*
 * Connects a MsgYYAdapter.ViewHolder to the six views of its row. The constructor finds each view
 * by id under the source view and stores it on the holder, and unbind nulls those fields again.
 * Keeping the holder reference lets unbind reach the same fields, and clearing that reference
 * first makes a repeated call fail.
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

public class MsgYYAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MsgYYAdapter.ViewHolder holder;

  @UiThread
  public MsgYYAdapter$ViewHolder_ViewBinding(MsgYYAdapter.ViewHolder target, View source) {
    this.holder = target;

    // If an id is missing or a view is of another class, the lookup throws, with the quoted field
    // name in the error.
    target.tvMsgTime = Utils.findRequiredViewAsType(source, R.id.tv_msg_time, "field 'tvMsgTime'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", HeaderView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgYYAdapter.ViewHolder target = this.holder;
    // A repeated unbind throws instead of silently doing nothing, because holder was already set
    // to null by the first call.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    target.tvMsgTime = null;
    target.ivHead = null;
    target.tvReason = null;
    target.ivPoster = null;
    target.tvContent = null;
    target.tvAuthor = null;
  }
}
