/*
 * Displays messages about bags sent by other users, showing the sender's avatar and name, the
 * notice text, a receive-status string and the formatted begin time. The constructor gives
 * BaseAdapter the msg_item_bag layout. convertItem copies one MsgBag into a ViewHolder whose
 * fields ButterKnife.bind filled when it was built.
 */
package com.garrolin.appmsg.ui.adapters;

import com.garrolin.libbase.utils.text.DateUtils;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appmsg.R;
import com.garrolin.appmsg.R2;
import com.garrolin.appmsg.server.entity.MsgBag;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libservice.components.user.HeaderView;

public class MsgBagAdapter extends BaseAdapter<MsgBag, MsgBagAdapter.ViewHolder> {

    public MsgBagAdapter(@NonNull Context context) {
        super(context, R.layout.msg_item_bag);
    }

    @Override
    protected void convertItem(ViewHolder holder, MsgBag itemData) {
        // The sender id is converted to text with String.valueOf before it is passed to HeaderView
        // along with the image URL.
        holder.ivHead.setHeaderInfo(itemData.getSendUserImgUrl(), "", String.valueOf(itemData.getSendUserId()), true);
        holder.tvTitle.setText(itemData.getSendUserName());
        holder.tvCall.setText(itemData.getNoticeContent());
        holder.tvGet.setText(itemData.getReceiveString());
        // The row time comes from the bag's begin time.
        holder.tvMsgTime.setText(DateUtils.formatTime(itemData.getBeginTime()));
        // The bag container is fully opaque when canClick() is true and drawn at 65 percent
        // opacity otherwise. Alpha is set on every bind, so a reused holder that last showed a
        // dimmed bag is restored to full opacity.
        holder.rlBag.setAlpha(itemData.canClick()
                ? 1f : 0.65f);
    }

    /**
     * The fields stay package-visible so MsgBagAdapter$ViewHolder_ViewBinding can write and null
     * them.
     */
    public static class ViewHolder extends BaseViewHolder {
        @BindView(R2.id.tv_msg_time)
        TextView tvMsgTime;
        @BindView(R2.id.iv_head)
        HeaderView ivHead;
        @BindView(R2.id.tv_title)
        TextView tvTitle;
        @BindView(R2.id.tv_call)
        TextView tvCall;
        @BindView(R2.id.tv_get)
        TextView tvGet;
        @BindView(R2.id.rl_bag)
        RelativeLayout rlBag;
        @BindView(R2.id.ll_content)
        LinearLayout llContent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
