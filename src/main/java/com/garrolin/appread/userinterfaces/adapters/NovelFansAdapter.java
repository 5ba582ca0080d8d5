/*
 * Lists a book's fans. Each row shows a rank badge, avatar, name, fan value and several user
 * badges taken from one UserFans item, and tapping the name opens that user's page through an
 * ARouter route. convertItem fills a row and hands the same item to openUserPage when the name is
 * tapped.
 */
package com.garrolin.appread.userinterfaces.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.appread.components.FansRankView;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libservice.components.user.HeaderView;
import com.garrolin.libservice.components.user.SmallGender;
import com.garrolin.libservice.components.user.SmallLevel;
import com.garrolin.libservice.components.user.SmallVip;
import com.garrolin.libservice.components.user.SmallYear;
import com.garrolin.libservice.server.bean.hub.UserFans;

public class NovelFansAdapter extends BaseAdapter<UserFans, NovelFansAdapter.ViewHolder> {

    public NovelFansAdapter(@NonNull Context context) {
        super(context, R.layout.read_item_novel_fans);
    }

    @Override
    protected void convertItem(ViewHolder holder, UserFans item) {
        holder.tvName.setText(item.getNickName());
        holder.ivHead.setHeaderInfoWithAuthor(item.getImgUrl(), item.getFrame(),
                String.valueOf(item.getCmUserId()), true, false);
        // The rank badge follows layout position, not data: position 0 gets the first image, 1 the
        // second, and every later position, for example 7, shares the third image.
        if (holder.getLayoutPosition() == 0) {
            holder.ivRank.setImageResource(R.drawable.read_fans_rank_one);
        } else if (holder.getLayoutPosition() == 1) {
            holder.ivRank.setImageResource(R.drawable.read_fans_rank_two);
        } else {
            holder.ivRank.setImageResource(R.drawable.read_fans_rank_three);
        }
        // String.valueOf prints the fan value as it is, without grouping or units.
        holder.tvValue.setText(String.valueOf(item.getFansValue()));
        holder.viewGender.setGender(item.getSex());
        holder.viewVip.setVip(item.getVipLevelCode());
        holder.viewLevel.setLevel(item.getReaderLevelCode());
        holder.viewFans.setLevel(item.getFansLevelName(), item.getFansLevelCode());
        // The listener is replaced on every bind and captures this item, so a recycled row opens
        // the user it shows now rather than a former one.
        holder.tvName.setOnClickListener(v -> openUserPage(item, v));
        holder.viewYear.setYearBadge(item.isVip(), item.getComboType(), true);
    }

    /**
     * Passes the user id as a string under user_id, plus the item's fromAuthor flag under
     * fromAuthor, to the /community/user/page route and starts navigation at once.
     */
    private static void openUserPage(UserFans item, View view) {
        ARouter.getInstance()
                .build("/community/user/page")
                .withString("user_id", String.valueOf(item.getCmUserId()))
                .withBoolean("fromAuthor", item.fromAuthor())
                .navigation();
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R2.id.iv_rank)
        ImageView ivRank;
        @BindView(R2.id.iv_head)
        HeaderView ivHead;
        @BindView(R2.id.tv_name)
        TextView tvName;
        @BindView(R2.id.viewFans)
        FansRankView viewFans;
        @BindView(R2.id.viewGender)
        SmallGender viewGender;
        @BindView(R2.id.viewVip)
        SmallVip viewVip;
        @BindView(R2.id.viewLevel)
        SmallLevel viewLevel;
        @BindView(R2.id.tv_value)
        TextView tvValue;
        @BindView(R2.id.viewYear)
        SmallYear viewYear;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
