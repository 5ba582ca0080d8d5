/*
 * Binds ticket records into user_item_vote and gives the list its own load-more footer view.
 */
package com.garrolin.appuser.userinterfaces.adapters;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appuser.R;
import com.garrolin.appuser.components.VoteLoadMoreView;
import com.garrolin.appuser.server.entity.VoteRecord;
import com.garrolin.libbase.base.adapter.BaseAdapter;

/** Tickets given to books: the book, how many of which ticket, when. */
public class VoteAdapter extends BaseAdapter<VoteRecord, BaseViewHolder> {

    public VoteAdapter(@NonNull Context context) {
        super(context, R.layout.user_item_vote);
        // Set in the constructor so the custom footer is in place before any page is loaded.
        getLoadMoreModule().setLoadMoreView(new VoteLoadMoreView());
    }

    @Override
    protected void convertItem(BaseViewHolder holder, VoteRecord record) {
        holder.setText(R.id.tv_title, record.getBookName());
        // Count, "张" and the ticket type are joined: 3 with a type T shows as "3张T".
        holder.setText(R.id.tv_count, record.getCount() + "张" + record.getTicketType());
        holder.setText(R.id.tv_time, record.getCreateTime());
    }
}
