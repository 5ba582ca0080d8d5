/*
 * Links the seven views of a bag-message row to a MsgBagAdapter.ViewHolder and detaches them
 * again. The constructor resolves each id in source with a required, type-checked lookup that
 * throws on a missing or mismatched view. It writes each result into the holder's package-visible
 * fields. unbind reads and clears the stored holder, throws if it was already cleared, and
 * otherwise nulls the same seven fields.
 */
package com.garrolin.appmsg.ui.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appmsg.R;
import com.garrolin.libservice.components.user.HeaderView;

public class MsgBagAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private MsgBagAdapter.ViewHolder holder;

  @UiThread
  public MsgBagAdapter$ViewHolder_ViewBinding(MsgBagAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    holder.tvMsgTime = Utils.findRequiredViewAsType(source, R.id.tv_msg_time, "field 'tvMsgTime'", TextView.class);
    holder.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", HeaderView.class);
    holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    holder.tvCall = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tvCall'", TextView.class);
    holder.tvGet = Utils.findRequiredViewAsType(source, R.id.tv_get, "field 'tvGet'", TextView.class);
    // rlBag is the container whose alpha MsgBagAdapter lowers for bags that cannot be clicked.
    holder.rlBag = Utils.findRequiredViewAsType(source, R.id.rl_bag, "field 'rlBag'", RelativeLayout.class);
    holder.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgBagAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      // A repeated unbind reaches this throw because the first call set holder to null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tvMsgTime = null;
    holder.ivHead = null;
    holder.tvTitle = null;
    holder.tvCall = null;
    holder.tvGet = null;
    holder.rlBag = null;
    holder.llContent = null;
  }
}
