package com.garrolin.apphub.ui.activity;

import androidx.viewpager.widget.ViewPager;
import com.garrolin.apphub.R;
import com.garrolin.libbase.base.activity.BasicActivity;
import net.lucode.hackware.magicindicator.MagicIndicator;

/** Not built yet: its views (from its ViewBinding) and layout only. */
public class HubFollowActivity extends BasicActivity {
    MagicIndicator tabFollow;
    ViewPager vpFollow;

    @Override
    protected int getLayoutId() {
        return R.layout.community_activity_follow;
    }

    @Override
    protected void initView() {
    }
}
