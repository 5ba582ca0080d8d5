/*
 * Lists recharge options, each with a coin amount, a bonus, an optional sign label and a price,
 * and tracks one selected position. convertItem fills a row from its ChargeItem, and gear type "2"
 * switches the row to a combo layout. setSelectedPosition moves the highlight and rebinds every
 * row. getSelectedItem returns the chosen item, or null when the position is out of range.
 */
package com.garrolin.appuser.userinterfaces.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appuser.R;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libservice.server.bean.pay.ChargeItem;

import org.jetbrains.annotations.NotNull;

public class ChargeAdapter extends BaseAdapter<ChargeItem, ChargeAdapter.ViewHolder> {

    /**
     * Defaults to 0, so the first option is highlighted before any selection is made.
     */
    private int selectedPosition;

    public ChargeAdapter(@NonNull Context context) {
        super(context, R.layout.user_charge);
    }

    @Override
    protected void convertItem(ViewHolder holder, ChargeItem item) {
        holder.tvCoin.setText(String.valueOf(item.getCurrencyCount()));
        holder.tvBonus.setText("送" + item.getCouponCount() + "代币");
        // A zero bonus hides the label with INVISIBLE, which keeps its space in the layout.
        holder.tvBonus.setVisibility(item.getCouponCount() == 0 ? View.INVISIBLE : View.VISIBLE);
        holder.tvFrame.setVisibility(TextUtils.isEmpty(item.getSign()) ? View.INVISIBLE : View.VISIBLE);
        holder.tvFrame.setText(TextUtils.isEmpty(item.getSign()) ? "" : item.getSign());
        holder.llBg.setSelected(selectedPosition == holder.getLayoutPosition());
        // The price is divided by 100 and printed with at most two decimals, with trailing zeros
        // dropped: 650 gives ￥6.5, 600 gives ￥6, and 1999 gives ￥19.99.
        holder.tvPrice.setText("￥" + new java.text.DecimalFormat("0.##").format(item.getPresentPrice() / 100.0));
        // Both branches overwrite the bonus text and visibility set above, so these lines decide
        // what the row finally shows.
        if (TextUtils.equals(item.getGearType(), "2")) {
            holder.tvAll.setVisibility(View.VISIBLE);
            holder.tvCoin.setVisibility(View.GONE);
            holder.tvBonus.setText(TextUtils.isEmpty(item.getComboText()) ? "" : item.getComboText());
            holder.tvBonus.setVisibility(View.VISIBLE);
        } else {
            holder.tvAll.setVisibility(View.GONE);
            holder.tvCoin.setVisibility(View.VISIBLE);
            holder.tvBonus.setVisibility(item.getCouponCount() == 0 ? View.INVISIBLE : View.VISIBLE);
            holder.tvBonus.setText("送" + item.getCouponCount() + "代币");
        }
    }

    public ChargeItem getSelectedItem() {
        // Covers a negative position and an empty or shrunk list. For example, position 3 with
        // three items returns null.
        if (selectedPosition < 0 || selectedPosition >= getData().size()) {
            return null;
        }
        return getItem(selectedPosition);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends BaseViewHolder {

        @BindView(4493)
        TextView tvBonus;
        @BindView(4566)
        TextView tvPrice;
        @BindView(4523)
        TextView tvFrame;
        @BindView(4502)
        TextView tvCoin;
        @BindView(4114)
        LinearLayout llBg;
        @BindView(4486)
        TextView tvAll;

        public ViewHolder(@NotNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
