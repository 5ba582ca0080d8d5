/*
 * Abstract slot view for one fans-ranking entry, showing avatar, name, gender, VIP and level
 * badges, and a fans value. setUser switches the slot between a filled state and a placeholder
 * state, and null selects the placeholder.
 */
package com.garrolin.appread.components.rank;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.appread.components.FansRankView;
import com.garrolin.libbase.base.view.BaseWidget;
import com.garrolin.libservice.components.user.HeaderView;
import com.garrolin.libservice.components.user.SmallGender;
import com.garrolin.libservice.components.user.SmallLevel;
import com.garrolin.libservice.components.user.SmallVip;
import com.garrolin.libservice.server.bean.hub.UserFans;

public abstract class BaseRankUserView extends BaseWidget {

    @BindView(R2.id.iv_head)
    HeaderView ivHead;
    @BindView(R2.id.tv_empty_name)
    TextView tvEmptyName;
    @BindView(R2.id.view_rank)
    FansRankView viewRank;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.viewGender)
    SmallGender viewGender;
    @BindView(R2.id.viewVip)
    SmallVip viewVip;
    @BindView(R2.id.viewLevel)
    SmallLevel viewLevel;
    @BindView(R2.id.ll_info)
    LinearLayout llInfo;
    @BindView(R2.id.tv_fans)
    TextView tvFans;
    @BindView(R2.id.tv_value)
    TextView tvValue;

    public BaseRankUserView(@NonNull Context context) {
        this(context, null);
    }

    public BaseRankUserView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRankUserView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {

    }

    public void setUser(UserFans user){
        // The avatar, rank badge and info row become INVISIBLE rather than GONE, so they keep
        // their space and the slot keeps its size. The name shows a dash placeholder, the label is
        // cleared and the value shows fixed placeholder text.
        if (user == null){
            ivHead.setVisibility(INVISIBLE);
            viewRank.setVisibility(INVISIBLE);
            tvName.setText("- - -");
            llInfo.setVisibility(INVISIBLE);
            tvFans.setText("");
            tvValue.setText("虚位以待");
            tvEmptyName.setVisibility(VISIBLE);
        } else {
            // This branch restores every view that the null branch hid and removes tvEmptyName
            // with GONE, so a slot can flip between the two states any number of times.
            ivHead.setVisibility(VISIBLE);
            viewRank.setVisibility(VISIBLE);
            tvName.setText(user.getNickName());
            llInfo.setVisibility(VISIBLE);
            tvFans.setText("粉丝值");
            tvEmptyName.setVisibility(GONE);
            tvValue.setText(String.valueOf(user.getFansValue()));
            ivHead.setHeaderInfo(user.getImgUrl(), user.getFrame(), String.valueOf(user.getCmUserId()), true);
            viewGender.setGender(user.getSex());
            viewVip.setVipNoText(user.getVipLevelCode());
            viewLevel.setLevel(user.getReaderLevelCode());
            viewRank.setLevel(user.getFansLevelName(), user.getFansLevelCode());
        }
    }

    @Override
    protected int getLayoutId() {
        // Every subclass shares this one layout unless it overrides getLayoutId.
        return R.layout.read_rank_user_one;
    }
}
