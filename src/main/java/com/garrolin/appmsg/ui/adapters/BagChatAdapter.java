/*
 * Shows a lucky bag's chat messages, one row each, with the sender's nickname and the message
 * text.
 */
package com.garrolin.appmsg.ui.adapters;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appmsg.R;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libservice.server.bean.main.MessageBody;

/**
 * A lucky bag's chat: who said it and what.
 */
public class BagChatAdapter extends BaseAdapter<MessageBody, BaseViewHolder> {

    public BagChatAdapter(@NonNull Context context) {
        super(context, R.layout.msg_item_chat);
    }

    @Override
    protected void convertItem(BaseViewHolder holder, MessageBody item) {
        // The text is set as given, with no fallback for empty values.
        holder.setText(R.id.tv_name, item.getNickName());
        holder.setText(R.id.tv_content, item.getChatContent());
    }
}
