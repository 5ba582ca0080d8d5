/*
 * Lists gift options with one highlighted row. Each row shows a price, a name, an image loaded
 * with Glide and an optional ticket bonus. The item whose layout position equals selectedIndex is
 * drawn selected.
 */
package com.garrolin.appread.userinterfaces.adapters;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.appread.server.bean.ItemGift;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libbase.utils.image.GlideApp;
import com.garrolin.libbase.widget.MyImageView;

public class GiftAdapter extends BaseAdapter<ItemGift, GiftAdapter.RewardViewHolder> {

    /**
     * Starts at 0, so the first gift shows as selected until setSelectedIndex is called.
     */
    private int selectedIndex;

    public GiftAdapter(@NonNull Context context) {
        super(context, R.layout.read_item_gift_reward);
    }

    @Override
    protected void convertItem(RewardViewHolder helper, ItemGift item) {
        // Both branches set the state because holders are recycled and would otherwise keep an old
        // highlight.
        if (selectedIndex == helper.getLayoutPosition()) {
            helper.llItem.setSelected(true);
        } else {
            helper.llItem.setSelected(false);
        }
        helper.tvPrice.setText(String.valueOf(item.getPrice()));
        helper.tvGift.setText(item.getGiftName());
        GlideApp.with(context)
                .load(item.getImgUrl())
                .into(helper.ivGift);
        // The bonus text is always written but only shown when the ticket count is above zero.
        helper.tvBonus.setVisibility(item.getTicketCount() > 0 ? View.VISIBLE : View.GONE);
        helper.tvBonus.setText("赠" + item.getTicketCount() + "月票");
    }

    public void setSelectedIndex(int selectIndex) {
        this.selectedIndex = selectIndex;
        // Every row rebinds, so both the old and the new selected rows update.
        notifyDataSetChanged();
    }

    public static class RewardViewHolder extends BaseViewHolder {
        @BindView(R2.id.iv_gift)
        MyImageView ivGift;
        @BindView(R2.id.tv_gift)
        TextView tvGift;
        @BindView(R2.id.tv_bonus)
        TextView tvBonus;
        @BindView(R2.id.tv_price)
        TextView tvPrice;
        @BindView(R2.id.ll_item)
        RelativeLayout llItem;

        public RewardViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
