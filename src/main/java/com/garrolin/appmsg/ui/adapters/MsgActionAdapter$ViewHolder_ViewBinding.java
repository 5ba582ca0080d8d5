/*
 * Connects the four views of an activity-message row to a MsgActionAdapter.ViewHolder and releases
 * them again. The constructor finds each view by id in source and stores it in the holder. If a
 * required view is absent or has another type, the lookup throws. unbind drops the holder
 * reference and then nulls every field.
 */
package com.garrolin.appmsg.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appmsg.R;
import com.garrolin.libbase.widget.MyImageView;

public class MsgActionAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private MsgActionAdapter.ViewHolder holder;

  @UiThread
  public MsgActionAdapter$ViewHolder_ViewBinding(MsgActionAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    holder.tvMsgTime = Utils.findRequiredViewAsType(source, R.id.tv_msg_time, "field 'tvMsgTime'", TextView.class);
    holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    holder.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    holder.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", MyImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgActionAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference before nulling the fields makes any later unbind fail at the check
    // above.
    this.holder = null;

    holder.tvMsgTime = null;
    holder.tvTitle = null;
    holder.tvTime = null;
    holder.ivPoster = null;
  }
}
