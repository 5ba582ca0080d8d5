/*
 * Binds recharge orders into user_item_order and exposes two load-more calls, so a caller can end
 * or complete paging without reaching into the module.
 */
package com.garrolin.appuser.userinterfaces.adapters;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appuser.R;
import com.garrolin.appuser.server.entity.Order;
import com.garrolin.libbase.base.adapter.BaseAdapter;

/** Recharge orders: what was bought, its price (fen shown as yuan), the coins it gave, when. */
public class OrderAdapter extends BaseAdapter<Order, BaseViewHolder> {

    public OrderAdapter(@NonNull Context context) {
        super(context, R.layout.user_item_order);
    }

    @Override
    protected void convertItem(BaseViewHolder holder, Order order) {
        holder.setText(R.id.tv_title, order.getRemark());
        // Dividing by 100f keeps the fraction: 1990 becomes "￥19.9".
        holder.setText(R.id.tv_price, "￥" + order.getPrice() / 100f);
        // The coupon part is added only for a positive count: 600 and 100 give "600书币+100代币",
        // while 600 and 0 give "600书币".
        holder.setText(R.id.tv_coin, order.getCurrencyCount() + "书币" + (order.getCouponCount() > 0 ? "+" + order.getCouponCount() + "代币" : ""));
        holder.setText(R.id.tv_time, order.getCreateTime());
    }

    public void loadMoreEnd() {
        getLoadMoreModule().loadMoreEnd();
    }

    public void loadMoreComplete() {
        getLoadMoreModule().loadMoreComplete();
    }
}
