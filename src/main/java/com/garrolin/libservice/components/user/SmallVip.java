package com.garrolin.libservice.components.user;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import butterknife.BindView;

import com.garrolin.libbase.base.view.BaseWidget;
import com.garrolin.libservice.R;
import com.garrolin.libservice.R2;

/**
 * The small VIP icon of fan and rank rows: one icon per member level (1 standard, 2 medium, 3 high,
 * 4 diamond, as VipView); a non-member (0, empty or unknown) shows none.
 */
public class SmallVip extends BaseWidget {
    private static final int[] VIP_ICONS = {R.drawable.icon_vip_standard, R.drawable.icon_vip_medium,
            R.drawable.icon_vip_high, R.drawable.icon_vip_diamond};

    @BindView(R2.id.iv_vip)
    ImageView ivVip;

    public SmallVip(Context context) {
        this(context, null);
    }

    public SmallVip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmallVip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_vip_small;
    }

    @Override
    protected void initView() {
    }

    /** vipLevelCode from the server. */
    public void setVip(String code) {
        int level = UserBadges.parseCode(code);
        if (level < 1 || level > VIP_ICONS.length) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        ivVip.setImageResource(VIP_ICONS[level - 1]);
    }

    /** The rank rows' name for {@link #setVip}: this badge never has a text. */
    public void setVipNoText(String code) {
        setVip(code);
    }
}
