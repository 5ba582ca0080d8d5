/*
 * Shows a paged list of fan ranking entries. Each row gets the user's name, avatar with frame, fan
 * value, rank number and badge views, and tapping the name opens that user's page through the
 * router. Rows come from one row layout, with a custom load-more footer set up in the constructor.
 */
package com.garrolin.appread.userinterfaces.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.appread.components.FansRankView;
import com.garrolin.appread.components.LoadMoreViewProvider;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libservice.components.user.HeaderView;
import com.garrolin.libservice.components.user.SmallGender;
import com.garrolin.libservice.components.user.SmallLevel;
import com.garrolin.libservice.components.user.SmallVip;
import com.garrolin.libservice.components.user.SmallYear;
import com.garrolin.libservice.server.bean.hub.UserFans;

public class FansRankAdapter extends BaseAdapter<UserFans, FansRankAdapter.ViewHolder> implements LoadMoreModule {

    public FansRankAdapter(@NonNull Context context) {
        super(context, R.layout.read_item_rank_fans);
        // Installs the project's own footer view for loading further pages; the module itself
        // comes from implementing LoadMoreModule.
        getLoadMoreModule().setLoadMoreView(new LoadMoreViewProvider());
    }

    @Override
    protected void convertItem(ViewHolder helper, UserFans item) {
        helper.tvName.setText(item.getNickName());
        helper.ivHead.setHeaderInfoWithAuthor(item.getImgUrl(), item.getFrame(), String.valueOf(item.getCmUserId()), true, false);
        helper.tvValue.setText(String.valueOf(item.getFansValue()));
        helper.viewGender.setGender(item.getSex());
        helper.viewLevel.setLevel(item.getReaderLevelCode());
        helper.viewFans.setLevel(item.getFansLevelName(), item.getFansLevelCode());
        // Ranks start at 4: the row at layout position 0 shows 4 and position 1 shows 5.
        helper.tvRank.setText(String.valueOf(helper.getLayoutPosition() + 4));
        // The listener is set again on every bind, so a recycled row opens the user it now shows
        // rather than the one it was first bound to.
        helper.tvName.setOnClickListener((v) -> {
            openUserPage(item, v);
        });
        helper.viewVip.setVip(item.getVipLevelCode());
        helper.viewYear.setYearBadge(item.isVip(), item.getComboType(), true);
    }

    /**
     * 打开用户主页
     *
     * @param userFans 用户信息
     * @param view   被点击的视图
     */
    private static void openUserPage(UserFans userFans, View view) {
        // Passes the user id as a string plus the author flag to the user page route; these keys
        // must match what that page reads.
        ARouter.getInstance().build("/community/user/page").withString("user_id", String.valueOf(userFans.getCmUserId()))
                .withBoolean("fromAuthor", userFans.fromAuthor())
                .navigation();
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R2.id.tv_rank)
        TextView tvRank;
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
        @BindView(R2.id.viewYear)
        SmallYear viewYear;
        @BindView(R2.id.tv_value)
        TextView tvValue;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
