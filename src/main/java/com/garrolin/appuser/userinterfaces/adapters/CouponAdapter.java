/*
 * Binds each coupon's fields to the four text views of user_item_coupon, adding fixed Chinese
 * prefixes or suffixes.
 */
package com.garrolin.appuser.userinterfaces.adapters;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appuser.R;
import com.garrolin.appuser.server.entity.Coupon;
import com.garrolin.libbase.base.adapter.BaseAdapter;

/** Coupons: name, amount, what is left, when it lapses. */
public class CouponAdapter extends BaseAdapter<Coupon, BaseViewHolder> {

    public CouponAdapter(@NonNull Context context) {
        super(context, R.layout.user_item_coupon);
    }

    @Override
    protected void convertItem(BaseViewHolder holder, Coupon coupon) {
        holder.setText(R.id.tv_title, coupon.getCouponName());
        // Number and unit are joined as text, so a count of 50 shows as "50代币".
        holder.setText(R.id.tv_count, coupon.getCouponCount() + "代币");
        holder.setText(R.id.tv_desc, "剩余" + coupon.getBalance());
        // The expiry time is shown as given, with the suffix appended.
        holder.setText(R.id.tv_time, coupon.getExpireTime() + "过期");
    }
}
