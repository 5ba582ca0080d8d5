/*
 * Shows consumption records as rows of book name, remark, time and amount, with an indicator shown
 * when a record has detail. convertItem builds each row from a Consume item. The adapter also
 * implements the base library's LoadMoreModule so the list can be extended with more records.
 */
package com.garrolin.appuser.userinterfaces.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appuser.R;
import com.garrolin.appuser.server.entity.result.Consume;
import com.garrolin.libbase.base.adapter.BaseAdapter;

import org.jetbrains.annotations.NotNull;

public class ConsumeAdapter extends BaseAdapter<Consume, ConsumeAdapter.ViewHolder> implements LoadMoreModule {

    public ConsumeAdapter(@NonNull Context context) {
        super(context, R.layout.user_consume);
    }

    @Override
    protected void convertItem(ViewHolder holder, Consume item) {
        holder.tvTitle.setText(item.getBookName());
        holder.tvDesc.setText(item.getRemark());
        holder.tvTime.setText(item.getConsumeTime());
        // Zero amounts become empty strings so they drop out of the combined text.
        String coin = item.getCurrencyCount() == 0 ? "" : item.getCurrencyCount() + "书币";
        String bonus = item.getCouponCount() == 0 ? "" : item.getCouponCount() + "代币";
        // A line break is inserted only when both parts are present. For example, 10 and 5 give
        // 10书币, a newline, then 5代币; 0 and 5 give just 5代币; and both zero leave the text empty.
        holder.tvPrice.setText(coin + (!TextUtils.isEmpty(coin) && !TextUtils.isEmpty(bonus) ? "\n" : "") + bonus);
        if (item.showDetail()) {
            holder.ivMore.setVisibility(View.VISIBLE);
        } else {
            holder.ivMore.setVisibility(View.GONE);
        }
    }

    public static class ViewHolder extends BaseViewHolder {

        @BindView(4608)
        TextView tvTitle;
        @BindView(4515)
        TextView tvDesc;
        @BindView(4606)
        TextView tvTime;
        @BindView(4566)
        TextView tvPrice;
        @BindView(4069)
        ImageView ivMore;

        public ViewHolder(@NotNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
