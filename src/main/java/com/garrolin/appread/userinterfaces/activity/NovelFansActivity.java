/*
 * Shows one fragment per ranking type in a ViewPager, with three TextViews as tabs kept in sync
 * both ways: a swipe selects the matching tab, and a tab click moves the pager. COUNT_TYPES and
 * TITLES are parallel arrays, so index i in both describes page i, and the order of tvWeek,
 * tvMonth, tvTotal in tabs must match them.
 */
package com.garrolin.appread.userinterfaces.activity;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.libbase.base.activity.BasicActivity;
import com.garrolin.libservice.components.common.BarView;
import com.garrolin.libservice.ui.adapter.FragmentPagerTabAdapter;

/**
 * A book's fans ranking: one page a count type (this week, this month, all time), each the
 * /read/novel/fans_fragment route for the book.
 */
@Route(path = "/read/novel/fans")
public class NovelFansActivity extends BasicActivity {
    /** The count types of the tabs, in tab order. */
    private static final int[] COUNT_TYPES = {3, 2, 1};
    private static final String[] TITLES = {"周榜", "月榜", "总榜"};

    @BindView(R2.id.barView)
    BarView barView;
    @BindView(R2.id.vp_fans)
    ViewPager vpFans;
    @BindView(R2.id.tv_week)
    TextView tvWeek;
    @BindView(R2.id.tv_month)
    TextView tvMonth;
    @BindView(R2.id.tv_total)
    TextView tvTotal;

    @Autowired(name = "novel_id")
    String novelId;
    @Autowired(name = "novel_name")
    String novelName;

    private TextView[] tabs;

    @Override
    protected int getLayoutId() {
        return R.layout.read_activity_novel_fans;
    }

    @Override
    protected void initView() {
        // With no novel_name extra the title is the plain ranking label; otherwise it is the name,
        // a dot and that label.
        barView.setTitle(novelName == null ? "粉丝榜" : novelName + " · 粉丝榜");
        barView.setLeftListener(v -> finish());
        tabs = new TextView[]{tvWeek, tvMonth, tvTotal};
        FragmentPagerTabAdapter<Fragment> adapter = new FragmentPagerTabAdapter<>(getSupportFragmentManager());
        for (int i = 0; i < COUNT_TYPES.length; i++) {
            Fragment fragment = (Fragment) ARouter.getInstance().build("/read/novel/fans_fragment")
                    .withInt("countType", COUNT_TYPES[i])
                    .withString("novel_id", novelId)
                    .navigation();
            adapter.addFragment(fragment, TITLES[i]);
        }
        // A limit equal to the tab count keeps all three page fragments created while switching
        // between them.
        vpFans.setOffscreenPageLimit(COUNT_TYPES.length);
        vpFans.setAdapter(adapter);
        vpFans.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // ViewPager does not call onPageSelected for its initial page, so the first tab is marked
        // by hand; tabs must already be built here.
        selectTab(0);
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == position);
        }
    }

    @OnClick({R2.id.tv_week, R2.id.tv_month, R2.id.tv_total})
    public void onTabClick(TextView view) {
        for (int i = 0; i < tabs.length; i++) {
            // The clicked view is matched by identity against tabs; when the page changes,
            // setCurrentItem fires onPageSelected, which moves the highlight.
            if (tabs[i] == view) vpFans.setCurrentItem(i);
        }
    }
}
