/*
 * Compact follow button whose label, background and selected state switch between a followed and a
 * not-followed form through setFollow. Its text view comes from the layout named by getLayoutId.
 */
package com.garrolin.apphub.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.garrolin.apphub.R;
import com.garrolin.libbase.base.view.BaseRxWidget;

public class BarFollowButton extends BaseRxWidget {
    @BindView(4334)
    TextView tvFollow;

    public BarFollowButton(@NonNull Context context) {
        this(context, null);
    }

    public BarFollowButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarFollowButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.community_item_button_follow_bar;
    }

    @Override
    protected void initView() {

    }

    /**
     * Setting selected as well as the text lets state-dependent resources on tvFollow track the
     * same flag. tvFollow must already be bound when this is called.
     */
    public void setFollow(boolean isFollow) {
        tvFollow.setSelected(isFollow);
        if (isFollow) {
            tvFollow.setText("已关注");
            tvFollow.setBackgroundResource(R.drawable.community_followed_13);
        } else {
            tvFollow.setText("关注");
            tvFollow.setBackgroundResource(R.drawable.bg_style_gradient_13);
        }
    }
}
