/*
 * Renders user cards, each with an image, a name and a status line, and highlights the row at
 * selectedIndex. For each item, convertItem chooses between a placeholder row for card id -1 and a
 * real card, and it dims cards the user does not hold. setSelectedIndex moves the highlight and
 * rebinds all rows.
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
import com.garrolin.libbase.utils.image.GlideApp;
import com.garrolin.libbase.utils.image.MyGlideApp;
import com.garrolin.libbase.widget.MyImageView;
import com.garrolin.libservice.server.bean.mine.UserCard;

public class CardAdapter extends BaseAdapter<UserCard, CardAdapter.ViewHolder> {

    /**
     * Defaults to 0, so the first row shows as selected until setSelectedIndex is called.
     */
    private int selectedIndex;

    public CardAdapter(@NonNull Context context) {
        super(context, R.layout.user_item_card);
    }

    @Override
    protected void convertItem(ViewHolder holder, UserCard item) {
        holder.llBg.setSelected(selectedIndex == holder.getLayoutPosition());
        // Card id -1 marks the placeholder entry, which gets a local drawable and fixed text
        // instead of remote data.
        if (item.getCardId() == -1) {
            GlideApp.with(context).load(R.drawable.user_cards_none).into(holder.ivFrame);
            holder.tvItem.setText("无卡片");
            holder.tvDesc.setText("  ");
        } else {
            if (!TextUtils.isEmpty(item.getImgUrl())) {
                MyGlideApp.with(context).loadCorner(item.getImgUrl(), 4).into(holder.ivFrame);
            } else {
                // Clearing matters because holders are reused. Without it, a card with no image
                // URL would keep the previous row's picture.
                GlideApp.with(context).clear(holder.ivFrame);
            }
            holder.tvItem.setText(item.getCardName());
            // The status text has three cases: held forever; held with remaining days, where
            // getDays() 3 gives 剩余：3天; or not held.
            if (item.isGot()) {
                if (item.isForever()) {
                    holder.tvDesc.setText("永久");
                } else {
                    holder.tvDesc.setText("剩余：" + item.getDays() + "天");
                }
            } else {
                holder.tvDesc.setText("未获得");
            }
        }
        // The placeholder and held cards stay fully opaque, while unheld cards drop to half
        // opacity.
        if (item.isGot() || item.getCardId() == -1) {
            holder.llItem.setAlpha(1f);
        } else {
            holder.llItem.setAlpha(0.5f);
        }
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends BaseViewHolder {

        @BindView(4126)
        LinearLayout llItem;
        @BindView(4049)
        MyImageView ivFrame;
        @BindView(4534)
        TextView tvItem;
        @BindView(4515)
        TextView tvDesc;
        @BindView(4114)
        LinearLayout llBg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
