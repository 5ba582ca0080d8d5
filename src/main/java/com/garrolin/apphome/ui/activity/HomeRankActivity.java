/*
 * Shows the ranking screen as a ViewPager of fragments under a MagicIndicator tab strip. initView
 * chooses the starting tab from the book_type route extra, fills the pager adapter with a ranking
 * fragment built through ARouter from the route extras, then wires the pager and the strip
 * together. selectedIndex is written by both the page listener and the tab-title clicks, so it
 * follows the page last chosen either way. Analytics page timing brackets each span from resume to
 * pause.
 */
package com.garrolin.apphome.ui.activity;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.garrolin.apphome.R;
import com.garrolin.apphome.R2;
import com.garrolin.libbase.base.activity.BasicRxActivity;
import com.garrolin.libservice.components.common.BoldTransitionPagerTitleView;
import com.garrolin.libservice.helpers.manager.UserInfoManager;
import com.garrolin.libservice.ui.adapter.FragmentPagerTabAdapter;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * 排行榜
 */
@Route(path = "/home/rank")
public class HomeRankActivity extends BasicRxActivity {
    @Autowired(name = "rankCode")
    String rankCode;
    @Autowired(name = "countType")
    String countType;
    @Autowired(name = "classifyId")
    String classifyId;
    @Autowired(name = "book_type")
    String bookType;

    @BindView(R2.id.tab)
    MagicIndicator tab;
    @BindView(R2.id.viewPager)
    ViewPager viewPager;

    private FragmentPagerTabAdapter<Fragment> tabAdapter;
    /**
     * Index of the tab to show. It is set from bookType in initView and then updated by swipes and
     * title clicks.
     */
    private int selectedIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.home_activity_rank;
    }

    @Override
    protected void initView() {
        tabAdapter = new FragmentPagerTabAdapter<>(getSupportFragmentManager());
        // Example of the mapping: book_type "2" selects index 2, "1" selects 0 and "4" selects 1.
        // For any other value, or none, index 1 is chosen when isBoy2 returns false and index 0
        // when it returns true.
        if (TextUtils.equals(bookType, "2")) {
            selectedIndex = 2;
        } else if (TextUtils.equals(bookType, "1")) {
            selectedIndex = 0;
        } else if (TextUtils.equals(bookType, "4")) {
            selectedIndex = 1;
        } else {
            selectedIndex = !UserInfoManager.getInstance().isBoy2() ? 1 : 0;
        }
        // The fragments must be loaded before setupViewPager, which sizes the offscreen limit and
        // the tab strip from the adapter's contents.
        loadFragments();
        setupViewPager();
    }

    @Override
    protected void initCommon() {
        super.initCommon();
        // Gives the status bar the colors_trans colour resource with dark status-bar text and
        // icons.
        ImmersionBar.with(this)
                .statusBarColor(R.color.colors_trans)
                .statusBarDarkFont(true)
                .init();
    }

    private void loadFragments() {
        // Clearing first keeps a repeat call from adding the same tab twice.
        tabAdapter.clearFragments();
        // The fragment receives rankCode, countType and classifyId from the route extras, while
        // its bookType argument is the literal "1" rather than the bookType field.
        tabAdapter.addFragment((Fragment) ARouter.getInstance().build("/home/rank/novel").withString("rankCode", rankCode).withString("countType", countType).withString("classifyId", classifyId).withString("bookType", "1").navigation(), "排行榜");
    }

    private void setupViewPager() {
        // The offscreen page limit equals the tab count, so every tab's fragment stays alive while
        // switching tabs.
        viewPager.setOffscreenPageLimit(tabAdapter.getCount());
        viewPager.setAdapter(tabAdapter);

        // The strip is built after the adapter is set, because its count and titles are read from
        // tabAdapter.
        setupIndicator(tab);

        viewPager.setCurrentItem(selectedIndex);
        // Keeps selectedIndex in step with swipes, which do not go through the title click
        // handler.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectedIndex = position;
            }
        });
    }

    private void setupIndicator(MagicIndicator indicator) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.9f);
        commonNavigator.setBackgroundColor(ContextCompat.getColor(this, R.color.colors_trans));
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // Returns 0 when the adapter has no tab list, so the strip shows no titles instead
                // of failing.
                return tabAdapter.getTabs() == null ? 0 : tabAdapter.getTabs().size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 22dp width set below instead of the title
                // width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // The indicator is a white bar 2dp high and 22dp wide with 2dp rounded corners.
                // The sizes are converted to pixels for the current screen density.
                indicator.setLineHeight(UIUtil.dip2px(context, 2.0));
                indicator.setLineWidth(UIUtil.dip2px(context, 22.0));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2.0));
                indicator.setColors(Color.parseColor("#FFFFFF"));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                BoldTransitionPagerTitleView pagerTitleView = new BoldTransitionPagerTitleView(context);
                pagerTitleView.setText(tabAdapter.getTabs().get(index).getTabTitle());
                pagerTitleView.setTextSize(17);
                pagerTitleView.setPadding(SizeUtils.dp2px(27), 0, SizeUtils.dp2px(27), 0);
                // The normal and selected colours are the same resource, so a title's colour does
                // not change when it is selected.
                pagerTitleView.setNormalColor(ContextCompat.getColor(HomeRankActivity.this, R.color.text_title));
                pagerTitleView.setSelectedColor(ContextCompat.getColor(HomeRankActivity.this, R.color.text_title));
                // A title click records its index and moves the pager, and the page listener then
                // receives the same value.
                pagerTitleView.setOnClickListener(v -> {
                    selectedIndex = index;
                    viewPager.setCurrentItem(selectedIndex);
                });
                return pagerTitleView;
            }
        });
        indicator.setNavigator(commonNavigator);
        // Binding forwards the pager's scroll and selection events to the strip, so the indicator
        // line follows the pages.
        ViewPagerHelper.bind(indicator, viewPager);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the analytics page span that onResume starts under the name Rank.
        MobclickAgent.onPageEnd("Rank");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("Rank");
    }

}
