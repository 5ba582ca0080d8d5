/*
 * Lists per-chapter consumption entries as rows of chapter name and amount, filled by convertItem
 * from each ConsumeDetail. Implementing LoadMoreModule lets the base library append further
 * entries to the list.
 */
package com.garrolin.appuser.userinterfaces.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appuser.R;
import com.garrolin.appuser.server.entity.ConsumeDetail;
import com.garrolin.libbase.base.adapter.BaseAdapter;

import org.jetbrains.annotations.NotNull;

public class ConsumeDetailAdapter extends BaseAdapter<ConsumeDetail, ConsumeDetailAdapter.ViewHolder> implements LoadMoreModule {

    public ConsumeDetailAdapter(@NonNull Context context) {
        super(context, R.layout.user_consume_detail);
    }

    @Override
    protected void convertItem(ViewHolder holder, ConsumeDetail item) {
        holder.tvTitle.setText(item.getChapterName());
        // Either amount is dropped when it is zero, and the newline in the price text appears only
        // when both remain. For example, 8 and 2 give two lines, while 8 and 0 give 8书币 alone.
        String coin = item.getCurrencyCount() == 0 ? "" : item.getCurrencyCount() + "书币";
        String bonus = item.getCouponCount() == 0 ? "" : item.getCouponCount() + "代币";
        holder.tvPrice.setText(coin + (!TextUtils.isEmpty(coin) && !TextUtils.isEmpty(bonus) ? "\n" : "") + bonus);
    }

    public static class ViewHolder extends BaseViewHolder {

        @BindView(4608)
        TextView tvTitle;
        @BindView(4566)
        TextView tvPrice;

        public ViewHolder(@NotNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
