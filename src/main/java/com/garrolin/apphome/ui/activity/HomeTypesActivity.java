/*
 * Shows two pages, categories and tags, in a ViewPager under a MagicIndicator tab bar, each page a
 * fragment fetched by route with the current bookType. initView builds the pager adapter, fills it
 * and then wires the tab bar, opening on the route's index, which then follows tab taps and
 * swipes. A SYNC_TYPE_SORT event updates bookType, and the bar's right button opens the book list
 * with whatever bookType is current at that moment.
 */
package com.garrolin.apphome.ui.activity;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.umeng.analytics.MobclickAgent;
import com.garrolin.apphome.R;
import com.garrolin.apphome.R2;
import com.garrolin.libbase.base.activity.BasicRxActivity;
import com.garrolin.libbase.utils.event.MyEvent;
import com.garrolin.libbase.utils.event.MyEventCode;
import com.garrolin.libservice.components.common.BarView;
import com.garrolin.libservice.components.common.BoldTransitionPagerTitleView;
import com.garrolin.libservice.ui.adapter.FragmentPagerTabAdapter;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

@Route(path = "/home/type")
public class HomeTypesActivity extends BasicRxActivity {

    @BindView(R2.id.tab_bar)
    MagicIndicator tabBar;
    @BindView(R2.id.viewPager)
    ViewPager viewPager;
    @BindView(R2.id.barView)
    BarView barView;
    /**
     * Tab to open first: 0 is categories and 1 is tags, matching the add order in
     * loadTabFragments.
     */
    @Autowired(name = "index")
    int index;
    @Autowired(name = "bookType")
    String bookType;
    private FragmentPagerTabAdapter<Fragment> pagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.home_activity_type;
    }

    @Override
    protected void initData() {
        super.initData();
        barView.setRightListener(view -> {
            // Reads bookType at click time, so a value changed by SYNC_TYPE_SORT is what the list
            // screen receives.
            ARouter.getInstance().build("/home/repo").withString("book_type", bookType).navigation();
        });
    }

    @Override
    protected void initView() {
        pagerAdapter = new FragmentPagerTabAdapter<>(getSupportFragmentManager());
        // Order matters: initTabBar sets the offscreen limit and the tab count from the adapter,
        // so the fragments must be added first.
        loadTabFragments();
        initTabBar();
    }

    @Override
    protected void onMyEvent(MyEvent myEvent) {
        super.onMyEvent(myEvent);
        if(myEvent.getCode() == MyEventCode.SYNC_TYPE_SORT) {
            // The cast expects this event's data to be a String. Only this field changes; the
            // fragments created earlier keep the bookType they were built with.
            bookType = (String) myEvent.getData();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("Type");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("Type");
    }

    private void loadTabFragments() {
        pagerAdapter.clear();
        // navigation() on a fragment route returns the fragment instance, which is cast and added
        // with its title; the add order here fixes the tab positions.
        Fragment typeFragment = (Fragment) ARouter.getInstance().build("/home/fragment/type").withString("bookType", bookType).navigation();
        pagerAdapter.addFragment(typeFragment, "分类");
        Fragment tagFragment = (Fragment) ARouter.getInstance().build("/home/fragment/tag").withString("bookType", bookType).navigation();
        pagerAdapter.addFragment(tagFragment, "标签");
    }

    private void initTabBar() {
        // An offscreen limit equal to the tab count keeps both pages alive when switching tabs.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        viewPager.setAdapter(pagerAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // A pivot of 0.9 keeps the selected title near the right edge when the navigator has to
        // scroll.
        commonNavigator.setScrollPivotX(0.9f);
        commonNavigator.setBackgroundColor(ContextCompat.getColor(this, R.color.colors_trans));
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width set below, rather than matching the
                // title width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 2));
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 22));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 2));
                linePagerIndicator.setColors(Color.parseColor("#0C87FB"));
                return linePagerIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                BoldTransitionPagerTitleView titleView = new BoldTransitionPagerTitleView(context);
                // Titles come from the adapter's tab list in the same order as the pages, so index
                // here is also the page index.
                titleView.setText(pagerAdapter.getTabs().get(index).getTabTitle());
                titleView.setTextSize(17);
                titleView.setPadding(SizeUtils.dp2px(22), 0, SizeUtils.dp2px(22), 0);
                titleView.setNormalColor(ContextCompat.getColor(HomeTypesActivity.this, R.color.text_title));
                titleView.setSelectedColor(ContextCompat.getColor(HomeTypesActivity.this, R.color.text_style));
                // Records the tapped tab as index and moves the pager; onPageSelected also sets
                // index, so both paths agree.
                titleView.setOnClickListener(view -> selectTab(index, view));
                return titleView;
            }

            @Override
            public int getCount() {
                // Returns 0 if the adapter has no tab list, which leaves the bar empty.
                return pagerAdapter.getTabs() == null ? 0 : pagerAdapter.getTabs().size();
            }

            private void selectTab(int position, View view) {
                HomeTypesActivity.this.index = position;
                viewPager.setCurrentItem(position);
            }
        });
        tabBar.setNavigator(commonNavigator);
        // ViewPagerHelper forwards pager scrolls and selections to the tab bar so the indicator
        // tracks swipes.
        ViewPagerHelper.bind(tabBar, viewPager);
        // Applied after binding so the tab bar also moves to the starting tab; ViewPager clamps an
        // index outside 0 to 1.
        viewPager.setCurrentItem(index);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                index = position;
            }
        });
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected boolean isEventBusEnabled() {
        // Returns true to turn on the base class's event-bus support for this screen; onMyEvent
        // handles SYNC_TYPE_SORT.
        return true;
    }
}
