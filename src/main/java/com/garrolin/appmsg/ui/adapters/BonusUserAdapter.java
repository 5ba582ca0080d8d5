/*
 * Fills a ranked list of bonus users, where each row shows avatar, name, bonus amount and a rank
 * marker. The constructor hands the msg_item_bonus layout to BaseAdapter. convertItem copies one
 * BonusUser into a row holder whose view fields ButterKnife.bind set when the holder was built.
 */
package com.garrolin.appmsg.ui.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appmsg.R;
import com.garrolin.appmsg.R2;
import com.garrolin.appmsg.server.entity.BonusUser;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libservice.components.user.HeaderView;

public class BonusUserAdapter extends BaseAdapter<BonusUser, BonusUserAdapter.ViewHolder> {

    public BonusUserAdapter(@NonNull Context context) {
        super(context, R.layout.msg_item_bonus);
    }

    @Override
    protected void convertItem(ViewHolder holder, BonusUser itemData) {
        holder.ivHead.setHeaderInfo(itemData.getImgUrl(), "", String.valueOf(itemData.getCmUserId()), true);
        // The rank marker depends on layout position. Positions 0, 1 and 2 show the rank-1 to
        // rank-3 images in ivTop and hide the count text. Any later position hides the image and
        // shows position plus one, so position 3 shows "4". Every branch sets both views because
        // RecyclerView holders are reused across rows.
        if (holder.getLayoutPosition() == 0) {
            holder.tvCount.setVisibility(View.GONE);
            holder.ivTop.setVisibility(View.VISIBLE);
            holder.ivTop.setImageResource(R.drawable.msg_bonus_rank_1);
        } else if (holder.getLayoutPosition() == 1) {
            holder.tvCount.setVisibility(View.GONE);
            holder.ivTop.setVisibility(View.VISIBLE);
            holder.ivTop.setImageResource(R.drawable.msg_bonus_rank_2);
        } else if (holder.getLayoutPosition() == 2) {
            holder.tvCount.setVisibility(View.GONE);
            holder.ivTop.setVisibility(View.VISIBLE);
            holder.ivTop.setImageResource(R.drawable.msg_bonus_rank_3);
        } else {
            holder.ivTop.setVisibility(View.GONE);
            holder.tvCount.setVisibility(View.VISIBLE);
            holder.tvCount.setText(String.valueOf((holder.getLayoutPosition() + 1)));
        }
        // The amount is followed by the fixed suffix 代币, so a count of 120 becomes "120代币".
        holder.tvBonus.setText(itemData.getCount() + "代币");
        holder.tvName.setText(itemData.getNickName());
    }

    /**
     * The fields are package-visible so the binding class in this package can assign and clear
     * them.
     */
    public static class ViewHolder extends BaseViewHolder {
        @BindView(R2.id.iv_top)
        ImageView ivTop;
        @BindView(R2.id.iv_head)
        HeaderView ivHead;
        @BindView(R2.id.tv_bonus)
        TextView tvBonus;
        @BindView(R2.id.tv_count)
        TextView tvCount;
        @BindView(R2.id.tv_name)
        TextView tvName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding here sets every view field before convertItem can use this holder.
            ButterKnife.bind(this, itemView);
        }
    }
}
