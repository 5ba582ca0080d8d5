/*
 * Hosts two fragment tabs for what a user follows: a users list and a circles-and-tags list. Both
 * are reached by route, and both receive the same user_id. The tab strip is a MagicIndicator whose
 * navigator reads its count and titles from the pager adapter. ViewPagerHelper keeps the strip and
 * the pager in step. userId must be filled from the intent before initView, because it is handed
 * to both fragments there.
 */
package com.garrolin.apphub.ui.activity;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.apphub.R;
import com.garrolin.apphub.R2;
import com.garrolin.libbase.base.activity.BasicActivity;
import com.garrolin.libservice.components.common.BoldTransitionPagerTitleView;
import com.garrolin.libservice.ui.adapter.FragmentPagerTabAdapter;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/** What a user (user_id) follows: the users tab and the circles and tags tab. */
@Route(path = "/community/follow")
public class HubFollowActivity extends BasicActivity {
    @BindView(R2.id.tabFollow)
    MagicIndicator tabFollow;
    @BindView(R2.id.vpFollow)
    ViewPager vpFollow;

    /**
     * Filled from the int extra "user_id"; it stays 0 if the extra is absent.
     */
    @Autowired(name = "user_id")
    int userId;

    private FragmentPagerTabAdapter<Fragment> pagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.community_activity_follow;
    }

    @Override
    protected void initView() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        pagerAdapter = new FragmentPagerTabAdapter<>(getSupportFragmentManager());
        // The cast relies on the route resolving to a Fragment. The order of addFragment calls
        // fixes the tab indexes: users is 0, circles and tags is 1.
        pagerAdapter.addFragment((Fragment) ARouter.getInstance().build("/community/follow/user").withInt("user_id", userId).navigation(), "用户");
        pagerAdapter.addFragment((Fragment) ARouter.getInstance().build("/community/follow/circle").withInt("user_id", userId).navigation(), "圈子/标签");
        vpFollow.setAdapter(pagerAdapter);
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count comes from the pager adapter, so the strip has one title per page.
                return pagerAdapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                BoldTransitionPagerTitleView title = new BoldTransitionPagerTitleView(context);
                // The title comes from the fragment item at the same index, so the strip text
                // matches the pager page.
                title.setText(pagerAdapter.getItems().get(index).getTabTitle());
                title.setTextSize(16);
                title.setNormalColor(ContextCompat.getColor(HubFollowActivity.this, R.color.text_title));
                title.setSelectedColor(ContextCompat.getColor(HubFollowActivity.this, R.color.text_style));
                // Tapping a title moves the pager; the binding below moves the strip when the
                // pager is swiped.
                title.setOnClickListener(v -> vpFollow.setCurrentItem(index));
                return title;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width set below instead of matching the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 22));
                indicator.setColors(Color.parseColor("#0C87FB"));
                return indicator;
            }
        });
        tabFollow.setNavigator(navigator);
        // Comes after setNavigator so that the helper drives the navigator just attached.
        ViewPagerHelper.bind(tabFollow, vpFollow);
    }
}
