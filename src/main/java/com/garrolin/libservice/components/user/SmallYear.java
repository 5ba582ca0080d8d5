/*
 * Badge widget showing a membership-term image; setYearBadge picks the drawable and width from the
 * VIP flag and pay-type code, and can hide the badge on leaderboards.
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

public class SmallYear extends BaseWidget {
  @BindView(R2.id.iv_year)
  ImageView ivYear;

  public SmallYear(@NonNull Context context) {
    super(context);
  }

  public SmallYear(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public SmallYear(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.item_year_small;
  }

  @Override
  protected void initView() {}

  public void setYearBadge(boolean isVip, String vipPayType, boolean isLeaderboard) {
    if (ivYear != null) {
      ViewGroup.LayoutParams layoutParams = ivYear.getLayoutParams();
      // Height is always 14 dp; only the width varies, 35 or 40 dp, to fit each drawable.
      layoutParams.height = SizeUtils.dp2px(14);
      // When isVip is false the badge uses year_none; it is hidden with GONE on leaderboards and
      // shown elsewhere.
      if (!isVip) {
        ivYear.setBackgroundResource(R.drawable.year_none);
        layoutParams.width = SizeUtils.dp2px(40);
        if (isLeaderboard) {
          ivYear.setVisibility(GONE);
        } else {
          ivYear.setVisibility(VISIBLE);
        }
      } else {
        ivYear.setVisibility(VISIBLE);
        // isEmpty also catches null, which keeps the string switch below from throwing.
        if (TextUtils.isEmpty(vipPayType)) {
          ivYear.setBackgroundResource(R.drawable.year_none);
          layoutParams.width = SizeUtils.dp2px(40);
        } else {
          // "101" and "103" map to year_one and year_three at 35 dp, "110" to year_ten at 40 dp,
          // and any other code to year_none at 40 dp; e.g. "103" yields a 35 by 14 dp badge.
          switch (vipPayType) {
            case "101":
              layoutParams.width = SizeUtils.dp2px(35);
              ivYear.setBackgroundResource(R.drawable.year_one);
              break;
            case "103":
              layoutParams.width = SizeUtils.dp2px(35);
              ivYear.setBackgroundResource(R.drawable.year_three);
              break;
            case "110":
              layoutParams.width = SizeUtils.dp2px(40);
              ivYear.setBackgroundResource(R.drawable.year_ten);
              break;
            default:
              layoutParams.width = SizeUtils.dp2px(40);
              ivYear.setBackgroundResource(R.drawable.year_none);
              break;
          }
        }
      }
      // The changed params are set back so the new width and height cause a relayout.
      ivYear.setLayoutParams(layoutParams);
    }
  }
}
