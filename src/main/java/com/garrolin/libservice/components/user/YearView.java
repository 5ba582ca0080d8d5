/*
 * Shows an annual-membership badge whose drawable and width come from a VIP flag and a state code,
 * with a fixed height of 22dp. Codes "101" and "103" give narrower 55dp badges. "110" and every
 * other case give 64dp. initView applies the non-VIP badge, and the ImageView is assigned by
 * YearView_ViewBinding.
 */
package com.garrolin.libservice.components.user;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.garrolin.libbase.base.view.BaseWidget;
import com.garrolin.libservice.R;
import com.garrolin.libservice.R2;

/**
 * 类描述：包年信息view
 */
public class YearView extends BaseWidget {
    @BindView(R2.id.iv_year)
    ImageView ivYear;

    public YearView(@NonNull Context context) {
        super(context);
    }

    public YearView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public YearView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        updateYear(false, "0");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_year;
    }

    public void updateYear(boolean vip, String state) {
        // Skips all work while the binding has not yet assigned ivYear.
        if (null == ivYear) return;
        // The existing params are changed in place and set back at the end, so the new size takes
        // effect.
        ViewGroup.LayoutParams layoutParams = ivYear.getLayoutParams();
        // SizeUtils.dp2px turns dp into pixels for the screen density, so the badge keeps the same
        // physical height on different screens.
        layoutParams.height = SizeUtils.dp2px(22);
        // Without VIP the state is ignored: the badge is year_none at 64dp.
        if (!vip) {
            ivYear.setBackgroundResource(R.drawable.year_none);
            layoutParams.width = SizeUtils.dp2px(64);
        } else {
            // TextUtils.isEmpty also covers null, which keeps a null state away from the String
            // switch below, where it would throw.
            if (TextUtils.isEmpty(state)) {
                layoutParams.width = SizeUtils.dp2px(64);
                ivYear.setBackgroundResource(R.drawable.year_none);
            } else {
                switch (state) {
                    // For example, vip true with "103" gives year_three at 55 by 22 dp. An unknown
                    // state such as "105" falls to the default: year_none at 64dp.
                    case "101":
                        layoutParams.width = SizeUtils.dp2px(55);
                        ivYear.setBackgroundResource(R.drawable.year_one);
                        break;
                    case "103":
                        layoutParams.width = SizeUtils.dp2px(55);
                        ivYear.setBackgroundResource(R.drawable.year_three);
                        break;
                    case "110":
                        layoutParams.width = SizeUtils.dp2px(64);
                        ivYear.setBackgroundResource(R.drawable.year_ten);
                        break;
                    default:
                        layoutParams.width = SizeUtils.dp2px(64);
                        ivYear.setBackgroundResource(R.drawable.year_none);
                        break;
                }
            }
        }
        // Setting the params again makes the view re-lay out with the width and height chosen
        // above.
        ivYear.setLayoutParams(layoutParams);
    }
}
