/*
 * Follow button that switches its label, background and selected state between a followed and an
 * unfollowed form through setFollow. It differs from BarFollowButton in its layout, its drawables
 * and its base class.
 */
package com.garrolin.apphub.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.garrolin.apphub.R;
import com.garrolin.libbase.base.view.BaseWidget;

public class FollowButton extends BaseWidget {
    @BindView(4334)
    TextView tvFollow;

    public FollowButton(@NonNull Context context) {
        this(context, null);
    }

    public FollowButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FollowButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.community_item_button_follow;
    }

    @Override
    protected void initView() {
    }

    /**
     * Updating selected alongside the text lets state-dependent resources on tvFollow track the
     * same flag. tvFollow must be bound before this is called.
     */
    public void setFollow(boolean isFollow) {
        tvFollow.setSelected(isFollow);
        if (isFollow) {
            tvFollow.setText("已关注");
            tvFollow.setBackgroundResource(R.drawable.community_followed_15);
        } else {
            tvFollow.setText("关注");
            tvFollow.setBackgroundResource(R.drawable.bg_style_gradient_15);
        }
    }
}
