/*
 * Shows one row per message channel on the msg_item_channel layout, with fallbacks for channels
 * that have no notice yet.
 */
package com.garrolin.appmsg.ui.adapters;

import com.garrolin.libbase.utils.text.DateUtils;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appmsg.R;
import com.garrolin.appmsg.server.entity.MsgChannel;
import com.garrolin.libbase.base.adapter.BaseAdapter;

/**
 * The message centre's channels: name, latest notice with its time, and the unread count (hidden
 * at 0).
 */
public class MsgChannelAdapter extends BaseAdapter<MsgChannel, BaseViewHolder> {

    public MsgChannelAdapter(@NonNull Context context) {
        super(context, R.layout.msg_item_channel);
    }

    @Override
    protected void convertItem(BaseViewHolder holder, MsgChannel item) {
        holder.setText(R.id.tv_name, item.getChannelName());
        // If there is no latest notice, "暂无消息" (no messages yet) is shown instead.
        holder.setText(R.id.tv_content, TextUtils.isEmpty(item.getLastContent()) ? "暂无消息" : item.getLastContent());
        // An empty time shows blank rather than being passed to DateUtils.formatTime.
        holder.setText(R.id.tv_time, TextUtils.isEmpty(item.getLastTime()) ? "" : DateUtils.formatTime(item.getLastTime()));
        holder.setText(R.id.tv_num, String.valueOf(item.getUnreadNum()));
        // A count that is negative is hidden as well as zero. The text is set either way.
        holder.setGone(R.id.tv_num, item.getUnreadNum() <= 0);
    }
}
